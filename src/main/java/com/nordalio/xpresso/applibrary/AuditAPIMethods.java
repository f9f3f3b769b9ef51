/*
 * Client calls for audit and sub-user mapping endpoints. Most methods put the global UserId and
 * SessionKey with their arguments into one JSONObject. They wrap it in a one-element JSONArray and
 * send that text as the JsonRequest parameter to a WebAPIConnection named after the endpoint,
 * passing the caller's callback on. Any exception is rethrown as is. The two AuditResponseAdd
 * overloads differ. One sends a caller-built string verbatim. The other rebuilds the payload with
 * the current session key and sends it with a null callback.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditAPIMethods {

    /**
     * CsfId is filled from the logged-in user's own UserId, so the new entry is tied to the
     * caller, and ReqMod is always "MOB". FileByte is sent as the string given, with no encoding
     * applied here.
     */
    public static void addSubCSF(String username, String mob, String email, String aadharno, String remarks
            , String FileName, String FileByte, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", AppGlobal.userData.UserId);
            jsObj.put("ReqMod", "MOB");
            jsObj.put("UserName", username);
            jsObj.put("MobileNo", mob);
            jsObj.put("Email", email);
            jsObj.put("Aadhar", aadharno);
            jsObj.put("Remarks", remarks);
            jsObj.put("FileName", FileName);
            jsObj.put("FileByte", FileByte);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("SubCsfAdd", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }


    /**
     * Arguments come in the order SubCsfId, CsfId, the reverse of ListUnMappedCspToSubCsf, so
     * callers must not swap them. CspId is sent as 0 and Status as an empty string.
     */
    public static void mapSubCSFList(int SubCsfId, int CsfId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("CspId", 0);
            jsObj.put("SubCsfId", SubCsfId);
            jsObj.put("Status", "");

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("ListAssignCspToSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }


    public static void ListUnMappedCspToSubCsf(int CsfId, int SubCsfId, ApiDataInterface apiDataInterface) throws Exception {


        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("SubCsfId", SubCsfId);
            // MerchantId is always the string "1", not taken from any argument.
            jsObj.put("MerchantId", "1");

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("ListUnMappedCspToSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }

    public static void SubCsfCspMapping(int SubCsfId, int CspId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SubCsfId", SubCsfId);
            jsObj.put("CspId", CspId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("SubCsfCspMapping", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }


    public static void ListSubCsf(int CsfId, String status, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("Status", status);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("ListSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }


    /**
     * The caller's string goes out unchanged, so it must already be the full request, session key
     * included.
     */
    public static void AuditResponseAdd(String data, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", data);
        new WebAPIConnection("AuditResponseAdd", htParam, apiDataInterface).execute();

    }


    /**
     * data must be a JSON object holding QuestionResponse and UserDetails arrays with at least one
     * entry in UserDetails; if either is missing, getJSONArray or getJSONObject throws
     * JSONException before anything is sent.
     */
    public static void AuditResponseAdd(String data) throws Exception {
        JSONObject main_obj = new JSONObject(data);
        JSONArray QuestionResponse =  main_obj.getJSONArray("QuestionResponse");
        JSONArray array = main_obj.getJSONArray("UserDetails");
        JSONObject obj = array.getJSONObject(0);
        // The first user entry's SessionKey is replaced by the live one, so a payload built under
        // an earlier session still carries the current key.
        obj.remove("SessionKey");
        obj.put("SessionKey", AppGlobal.userData.SessionKey);
        array.put(0,obj);
        // Only the two arrays are copied into the new object; any other top-level keys in data are
        // dropped.
        JSONObject finalobj = new JSONObject();
        finalobj.putOpt("UserDetails",array);
        finalobj.putOpt("QuestionResponse",QuestionResponse);
        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", finalobj.toString());
        // No callback is passed, so this caller never sees the server's reply.
        new WebAPIConnection("AuditResponseAdd", htParam, null).execute();
    }


    public static void LastMonthTxnPayout(int CspId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CspId", CspId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("LastMonthTxnPayout", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }


    public static void ListLastAuditResponse(int SubCsfId,int CspId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // Keys here are lowercase userid and sessionkey, unlike the capitalised UserId and
            // SessionKey used by the other methods in this class.
            jsObj.put("userid", AppGlobal.userData.UserId);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("CspId", CspId);
            jsObj.put("SubCsfId", SubCsfId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", arr.toString());
            new WebAPIConnection("ListLastAuditResponse", htParam, apiDataInterface).execute();
        } catch (Exception e1) {
            throw e1;
        }
    }
}
