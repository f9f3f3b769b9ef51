/*
 * Builds and sends the request for two AEPS web calls: one fetches lists of transaction types or
 * banks, the other submits a biometric transaction. Each method puts the logged-in user's code and
 * session key from AppGlobal.userData into a flat JSONObject with lowercase keys, next to the
 * caller's values. It sends the JSON text as the single JsonRequest parameter to a
 * WebAPIConnectionmAeps named after the endpoint. The caller's ApiDataInterface goes to that
 * connection, and any exception is rethrown unchanged.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class AepsApiMethod {

    /**
     * reqtype is passed through untouched and chooses which list the endpoint returns;
     * AppGlobal.userData must already be set, or reading UserCode fails before any request is
     * built.
     */
    public static void ListTxnType_Bank(String reqtype, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("usercode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("reqtype", reqtype);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionmAeps("ListTxnType_Bank", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }

    /**
     * Every value, including the amount, goes out as a string exactly as given; nothing here
     * checks the format of the Aadhaar number, the amount or the biometric data.
     */
    public static void AEPSTransaction(String mobile, String aadhar, String txntypeid, String bankiinid, String txnamount
            , String customername, String biometricdata, String devicetype, String dc, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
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
        } catch (Exception e1) {
            throw e1;
        }
    }

}
