/*
 * Builds request payloads for the AEPS web service and starts the calls. Each method puts the
 * logged-in user's code and session key from AppGlobal.userData into a JSONObject, along with its
 * own arguments. It stores that JSON text under the single parameter "JsonRequest" and hands the
 * table, a service method name and the caller's ApiDataInterface to a new WebAPIConnectionmAeps,
 * then calls execute(). AppGlobal.userData must be set before any call, or reading it throws a
 * NullPointerException. Every exception, including JSONException from put, reaches the caller
 * unchanged, because each catch block only rethrows.
 */
package com.smart.pay.applibrary;

import com.smart.pay.models.UserData;

import java.util.Hashtable;

import org.json.JSONObject;

public class AepsApiMethod {

    /**
     * Keys here are lower case ("usercode", "sessionkey"). JSON keys are case-sensitive, and each
     * method in this class sends its own casing exactly as written.
     */
    public static void ListTxnType_Bank(String reqtype, ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("usercode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            jsObj.put("reqtype", reqtype);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // Hashtable rejects null values, so the request goes in as the text from toString()
            // rather than as the object.
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps webAPIConnection = new WebAPIConnectionmAeps("ListTxnType_Bank",
                    htParam, apiDataInterface);

            webAPIConnection.execute();
        }
        catch (Exception e){

            throw e;
        }

    }


    /**
     * Every argument is a String and goes into the payload unchanged. A null argument makes put
     * drop that key from the JSON instead of sending a null.
     */
    public static void AEPSTransaction(String mobile,String aadhar,String txntypeid,
                                   String bankiinid,String txnamount,String customername,String biometricdata,String devicetype,String dc,
                                    ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("usercode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("mobile", mobile);
            jsObj.put("aadhar", aadhar);
            jsObj.put("txntypeid",txntypeid);
            jsObj.put("bankiinid",bankiinid);
            jsObj.put("txnamount",txnamount);
            jsObj.put("customername",customername);
            jsObj.put("biometricdata", biometricdata);
            jsObj.put("devicetype", devicetype);
            jsObj.put("dc", dc);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps webAPIConnection = new WebAPIConnectionmAeps("AEPSTransaction",
                    htParam, apiDataInterface);

            webAPIConnection.execute();
        }
        catch (Exception e){

            throw e;
        }

    }

    public static void CSPAccountDetails(ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();
        try {

            // This method and the two below send "UserCode" with a capital U, unlike the two
            // methods above.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps webAPIConnection = new WebAPIConnectionmAeps("CSPAccountDetails",
                    htParam, apiDataInterface);

            webAPIConnection.execute();
        }
        catch (Exception e){

            throw e;
        }

    }

    /**
     * TxnAmount is a boxed Double, so put(String, Object) is chosen. A null amount leaves
     * "TxnAmount" out of the request, and a value such as 150.0 is written as a JSON number, not
     * as text.
     */
    public	static void FundTransfer(Double TxnAmount,String TxnType,String Remarks,String AccountNo,String IfscCode,
                                     ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            // The key is "Sessionkey" with a lower-case k, here and in GetTxnFee.
            jsObj.put("Sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("TxnAmount",TxnAmount);
            jsObj.put("TxnType",TxnType);
            jsObj.put("Remarks",Remarks);
            jsObj.put("AccountNo",AccountNo);
            jsObj.put("IfscCode",IfscCode);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps webAPIConnection = new WebAPIConnectionmAeps("FundTransfer",
                    htParam, apiDataInterface);

            webAPIConnection.execute();
        }
        catch (Exception e){

            throw e;
        }


    }
    /**
     * Sends the same amount and type fields as FundTransfer, without the account or IFSC, under
     * the service name "GetTxnFee".
     */
    public	static void GetTxnFee(Double TxnAmount,String TxnType, ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("Sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("TxnAmount",TxnAmount);
            jsObj.put("TxnType",TxnType);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps webAPIConnection = new WebAPIConnectionmAeps("GetTxnFee",
                    htParam, apiDataInterface);

            webAPIConnection.execute();
        }
        catch (Exception e){

            throw e;
        }


    }
}
