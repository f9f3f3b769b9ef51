/*
 * Builds and sends requests for a remote service's transaction endpoints. Each static method puts
 * the logged-in user's code and session key from UserData into a JSONObject, adds its own
 * arguments, and stores the serialized object under the single form key JsonRequest. It then hands
 * that table, an endpoint name and the caller's ApiDataInterface to a new WebAPIConnectionmAeps
 * and calls execute(). No state is kept between calls; the only shared input is the static session
 * data in UserData, which must be filled before any method runs.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.UserData;

import java.util.Hashtable;

import org.json.JSONObject;

public class AepsApiMethod {


    /**
     * reqtype is passed through unchanged; a null reqtype is left out of the JSON, because
     * org.json's put removes a key whose value is null.
     */
    public static void ListTxnType_Bank(String reqtype, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("usercode", UserData.UserCode);
            jsObj.put("sessionkey", UserData.SessionKey);
            jsObj.put("reqtype", reqtype);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps completeAPI = new WebAPIConnectionmAeps(
                    "ListTxnType_Bank", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            // The catch only rethrows, so a JSONException from put, or any failure building or
            // starting the connection, reaches the caller unchanged.
            throw e;
        }
    }

    /**
     * Every argument, the amount included, is forwarded as a string field under a lowercase key;
     * JSON keys are case-sensitive, so renaming a key changes what the server receives.
     */
    public static void AEPSTransaction(String mobile, String aadhar, String txntypeid, String bankiinid,
                                       String txnamount, String customername, String biometricdata, String devicetype,
                                       String dc, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("usercode", UserData.UserCode);
            jsObj.put("sessionkey", UserData.SessionKey);
            jsObj.put("mobile", mobile);
            jsObj.put("aadhar", aadhar);
            jsObj.put("txntypeid", txntypeid);
            jsObj.put("bankiinid", bankiinid);
            jsObj.put("txnamount", txnamount);
            jsObj.put("customername", customername);
            jsObj.put("biometricdata", biometricdata);
            jsObj.put("devicetype", devicetype);
            jsObj.put("dc", dc);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps completeAPI = new WebAPIConnectionmAeps(
                    "AEPSTransaction", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends only credentials, under UserCode with a capital U but sessionkey in lowercase; this
     * casing differs from ListTxnType_Bank and is sent exactly as written.
     */
    public static void CSPAccountDetails(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("sessionkey", UserData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps completeAPI = new WebAPIConnectionmAeps(
                    "CSPAccountDetails", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * TxnAmount goes into the JSON as a number, so a NaN or infinite amount makes put throw
     * JSONException and no request is sent.
     */
    public static void FundTransfer(Double TxnAmount, String TxnType, String Remarks, String AccountNo,
                                    String IfscCode, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("Sessionkey", UserData.SessionKey);
            jsObj.put("TxnAmount", TxnAmount);
            jsObj.put("TxnType", TxnType);
            jsObj.put("Remarks", Remarks);
            jsObj.put("AccountNo", AccountNo);
            jsObj.put("IfscCode", IfscCode);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps completeAPI = new WebAPIConnectionmAeps(
                    "FundTransfer", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Uses the same UserCode, Sessionkey, TxnAmount and TxnType keys as FundTransfer, so a caller
     * can send identical values to both endpoints.
     */
    public static void GetTxnFee(Double TxnAmount, String TxnType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("Sessionkey", UserData.SessionKey);
            jsObj.put("TxnAmount", TxnAmount);
            jsObj.put("TxnType", TxnType);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionmAeps completeAPI = new WebAPIConnectionmAeps(
                    "GetTxnFee", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
