/*
 * Builds requests for the AEPS-side remote methods. Each static method fills a new JSON object
 * with the logged-in user's code and session key from AppGlobal.userData, adds its own arguments,
 * and stores the object's string form as the only "JsonRequest" entry of a parameter table. It
 * then starts a WebAPIConnectionmAeps named after the remote method and hands it the caller's
 * ApiDataInterface. None of the methods returns a value. AppGlobal.userData must be set
 * beforehand, because reading its fields through a null reference throws a NullPointerException.
 */
package com.ns.aeps.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class AepsApiMethod {

    /**
     * reqtype goes through unchanged as the "reqtype" field, and the session pair is the only
     * other data sent.
     */
    public static void ListTxnType_Bank(String reqtype,ApiDataInterface apiDataInterface)throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("usercode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("reqtype", reqtype);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            new WebAPIConnectionmAeps("ListTxnType_Bank", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            // Any failure while building the JSON or starting the connection reaches the caller
            // unchanged, because the catch only rethrows; every method below does the same.
            throw ex;
        }
    }

    /**
     * Every argument, the amount included, is sent as the string it arrives as, under the
     * lowercase key beside it; nothing is checked here.
     */
    public static void AEPSTransaction(String mobile, String aadhar, String txntypeid, String bankiinid,String txnamount,String customername,String biometricdata,String devicetype,String dc,ApiDataInterface apiDataInterface)throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("usercode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            jsObj.put("mobile", mobile);
            jsObj.put("aadhar", aadhar);
            jsObj.put("txntypeid", txntypeid);
            jsObj.put("bankiinid", bankiinid);
            jsObj.put("txnamount", txnamount);
            jsObj.put("customername", customername);
            jsObj.put("biometricdata", biometricdata);
            jsObj.put("devicetype", devicetype);
            jsObj.put("dc", dc);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionmAeps("AEPSTransaction", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void CSPAccountDetails(ApiDataInterface apiDataInterface)throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            // Key casing differs between methods: here it is "UserCode" with a lowercase
            // "sessionkey", the first two methods use "usercode", and the last two use
            // "Sessionkey". Keep each spelling exactly as it stands when editing.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionmAeps("CSPAccountDetails", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void FundTransfer(Double TxnAmount,String TxnType,String Remarks,String AccountNo,String IfscCode,ApiDataInterface apiDataInterface)throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("Sessionkey", AppGlobal.userData.SessionKey);

            // TxnAmount is a boxed Double, so it is stored as a JSON number; a null amount removes
            // the key rather than sending a null value.
            jsObj.put("TxnAmount", TxnAmount);
            jsObj.put("TxnType", TxnType);
            jsObj.put("Remarks", Remarks);
            jsObj.put("AccountNo", AccountNo);
            jsObj.put("IfscCode", IfscCode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionmAeps("FundTransfer", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void GetTxnFee(Double TxnAmount,String TxnType,ApiDataInterface apiDataInterface)throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("Sessionkey", AppGlobal.userData.SessionKey);

            jsObj.put("TxnAmount", TxnAmount);
            jsObj.put("TxnType", TxnType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionmAeps("GetTxnFee", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

}
