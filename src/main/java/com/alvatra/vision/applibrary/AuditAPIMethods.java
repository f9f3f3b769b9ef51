/*
 * Sends audit and mapping requests to a remote service. Most methods put UserData.UserId,
 * UserData.SessionKey and their arguments into one JSONObject and wrap it in a one-element
 * JSONArray. They store that array under JsonRequest and run a new WebAPIConnection with the
 * endpoint name and the caller's callback. The two AuditResponseAdd overloads instead forward a
 * payload the caller built; the one-argument form rewrites its session key and sends it with no
 * callback.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.UserData;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditAPIMethods {

    /**
     * CsfId is taken from the current user's UserId, so a sub-entry is always created under
     * whoever is logged in; ReqMod is fixed to MOB. File content arrives as a string and is
     * embedded in the JSON unchanged.
     */
    public static void addSubCSF(String username, String mob, String email, String aadharno, String remarks, String FileName, String FileByte, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("CsfId", UserData.UserId);
            jsObj.put("ReqMod", "MOB");

            jsObj.put("UserName", username);
            jsObj.put("MobileNo", mob);
            jsObj.put("Email", email);
            jsObj.put("Aadhar", aadharno);
            jsObj.put("Remarks", remarks);
            jsObj.put("FileName", FileName);
            jsObj.put("FileByte", FileByte);


            // The endpoint receives an array even for one record, so the JSON text starts with [.
            JSONArray arr = new JSONArray();
            arr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "SubCsfAdd", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            // Each catch in this class only rethrows, so failures reach the caller unchanged.
            throw e;
        }
    }

    public static void mapSubCSFList(int SubCsfId, int CsfId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("CsfId", CsfId);
            // CspId is fixed at 0 and Status at an empty string; only CsfId and SubCsfId vary per
            // call.
            jsObj.put("CspId", 0);
            jsObj.put("SubCsfId", SubCsfId);
            jsObj.put("Status", "");


            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "ListAssignCspToSubCsf", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUnMappedCspToSubCsf(int CsfId, int SubCsfId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);

            jsObj.put("CsfId", CsfId);
            jsObj.put("SubCsfId", SubCsfId);
            // MerchantId comes from AppGlobal.merchantId and is sent as a string.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "ListUnMappedCspToSubCsf", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void SubCsfCspMapping(int SubCsfId, int CspId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("SubCsfId", SubCsfId);
            jsObj.put("CspId", CspId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "SubCsfCspMapping", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListSubCsf(int CsfId, String status, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("Status", status);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "ListSubCsf", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends data exactly as given, with no session key added and no array wrapping; the caller
     * must supply the full request text.
     */
    public static void AuditResponseAdd(String data, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", data);
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "AuditResponseAdd", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Requires data to be a JSON object holding QuestionResponse and UserDetails arrays, or
     * getJSONArray throws JSONException; UserDetails must hold at least one object. The first
     * entry's SessionKey is replaced with the current UserData.SessionKey. A new object is then
     * built from just those two arrays, which drops any other top-level keys. It is sent unwrapped
     * with a null callback, so no response reaches the caller.
     */
    public static void AuditResponseAdd(String data) throws Exception {

        JSONObject main_obj = new JSONObject(data);

        JSONArray QuestionResponse = main_obj.getJSONArray("QuestionResponse");
        JSONArray array = main_obj.getJSONArray("UserDetails");
        JSONObject obj = array.getJSONObject(0);
        // Only entry 0 is updated; any later UserDetails entries keep their original SessionKey.
        obj.remove("SessionKey");
        obj.put("SessionKey", UserData.SessionKey);
        array.put(0, obj);

        JSONObject finalobj = new JSONObject();

        // putOpt skips null values; both arrays are non-null here, since getJSONArray would
        // already have thrown.
        finalobj.putOpt("UserDetails", array);
        finalobj.putOpt("QuestionResponse", QuestionResponse);

        Hashtable<String, String> htParam = new Hashtable<>();
        htParam.put("JsonRequest", finalobj.toString());
        WebAPIConnection completeAPI = new WebAPIConnection(
                "AuditResponseAdd", htParam, null);
        completeAPI.execute();
    }

    /**
     * Unlike mapSubCSFList, no CsfId is sent; the request carries the CspId alone with the
     * caller's credentials.
     */
    public static void LastMonthTxnPayout(int CspId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("CspId", CspId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "LastMonthTxnPayout", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListLastAuditResponse(int SubCsfId, int CspId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            // Keys here are lowercase userid and sessionkey, unlike the UserId and SessionKey used
            // by the other methods; JSON keys are case-sensitive, so the two forms are distinct
            // fields.
            jsObj.put("userid", UserData.UserId);
            jsObj.put("sessionkey", UserData.SessionKey);
            jsObj.put("CspId", CspId);
            jsObj.put("SubCsfId", SubCsfId);

            JSONArray arr = new JSONArray();
            arr.put(jsObj);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", arr.toString());
            WebAPIConnection completeAPI = new WebAPIConnection(
                    "ListLastAuditResponse", htParam, apiDataInterface);
            completeAPI.execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
