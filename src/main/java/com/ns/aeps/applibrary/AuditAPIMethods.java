/*
 * Builds requests for the audit and sub-CSF remote methods. Unlike the AEPS helpers, most methods
 * identify the user by AppGlobal.userData.UserId with the session key and wrap their single JSON
 * object in a one-element JSON array. They start a WebAPIConnection rather than
 * WebAPIConnectionmAeps, with the array's string form as the only "JsonRequest" parameter. The two
 * AuditResponseAdd overloads skip the wrapping and send a prepared payload instead. userData must
 * be set before any call.
 */
package com.ns.aeps.applibrary;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditAPIMethods {

    /**
     * The logged-in UserId is sent both as UserId and as CsfId, so a sub-CSF is always added under
     * the current user. ReqMod is fixed to "MOB", and FileByte is sent as the given string.
     */
    public static void addSubCSF(String username, String mob, String email, String aadharno, String remarks, String FileName, String FileByte, ApiDataInterface apiDataInterface) throws Exception {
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

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("SubCsfAdd", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            // Rethrows any failure unchanged, like every try block in this class.
            throw ex;
        }
    }

    /**
     * The argument order is SubCsfId then CsfId, the reverse of ListUnMappedCspToSubCsf. CspId is
     * always 0 and Status always empty.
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

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("ListAssignCspToSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void ListUnMappedCspToSubCsf(int CsfId, int SubCsfId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("SubCsfId", SubCsfId);
            // MerchantId comes from AppGlobal.merchantId as a string, while the ids are ints.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("ListUnMappedCspToSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void SubCsfCspMapping(int SubCsfId, int CspId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SubCsfId", SubCsfId);
            jsObj.put("CspId", CspId);

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("SubCsfCspMapping", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * status goes through unchanged under the same "Status" key that mapSubCSFList sends as empty.
     */
    public static void ListSubCsf(int CsfId, String status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CsfId", CsfId);
            jsObj.put("Status", status);

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("ListSubCsf", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends data verbatim as JsonRequest, with no session key added and no array wrapping, so the
     * caller must supply the full payload.
     */
    public static void AuditResponseAdd(String data, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", data);
        new WebAPIConnection("AuditResponseAdd", htParam, apiDataInterface).execute();
    }

    /**
     * Expects data to be a JSON object holding "UserDetails" and "QuestionResponse" arrays; if
     * either is missing or UserDetails is empty, org.json throws a JSONException. Only the first
     * UserDetails entry gets the current session key, so a payload built earlier goes out with the
     * key that is current at send time. Any other top-level keys in data are dropped from the
     * rebuilt object, and the connection gets a null callback.
     */
    public static void AuditResponseAdd(String data) throws Exception {
        JSONObject main_obj = new JSONObject(data);
        JSONArray QuestionResponse = main_obj.getJSONArray("QuestionResponse");
        JSONArray array = main_obj.getJSONArray("UserDetails");
        JSONObject obj = array.getJSONObject(0);
        // Replace the stored session key with the current one
        obj.remove("SessionKey");
        obj.put("SessionKey", AppGlobal.userData.SessionKey);
        array.put(0, obj);
        JSONObject finalobj = new JSONObject();
        finalobj.putOpt("UserDetails", array);
        finalobj.putOpt("QuestionResponse", QuestionResponse);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", finalobj.toString());
        new WebAPIConnection("AuditResponseAdd", htParam, null).execute();
    }

    public static void LastMonthTxnPayout(int CspId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("CspId", CspId);

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("LastMonthTxnPayout", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Uses lowercase "userid" and "sessionkey" keys, unlike the capitalized UserId and SessionKey
     * of the other methods here.
     */
    public static void ListLastAuditResponse(int SubCsfId, int CspId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("userid", AppGlobal.userData.UserId);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            jsObj.put("CspId", CspId);
            jsObj.put("SubCsfId", SubCsfId);

            JSONArray jArr = new JSONArray();
            jArr.put(jsObj);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jArr.toString());

            new WebAPIConnection("ListLastAuditResponse", htParam, apiDataInterface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }


}
