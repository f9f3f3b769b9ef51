/*
 * Builds requests for login, passwords, app versions, user, channel and hierarchy lists, top-ins
 * and limits, and turns a JSON list reply into spinner items. Each request method fills an
 * org.json object from the static UserData session fields, AppGlobal.merchantId and its arguments,
 * then sends its text as the "JsonRequest" parameter through WebAPIConnection. Replies reach the
 * caller only through the ApiDataInterface passed in. NewSession and ForgotPassword send no
 * session key, so they can run before one exists; the rest read UserData.SessionKey.
 * GetSpinnerAdapter works on reply text the caller already holds and makes no network call.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMethod {

    public static void GetAppVersion(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            // The version check identifies the caller by numeric UserId and the merchant, not by
            // UserCode.
            jsObj.put("MerchantId", AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetAppVersion", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void UpdateAppVersion(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            // VersionCode "30" and VersionName "3.1.3" are literals, so they are reported as
            // written whatever build is running.
            jsObj.put("VersionCode", "30");
            jsObj.put("VersionName", "3.1.3");
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("UpdateAppVersion", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void NewSession(String UserName, String Password, ApiDataInterface apiDataInterface) throws
            Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // Only the hash from AppUtilities.SHAPass leaves the device. If it returns null, no
            // connection is created and the callback is never invoked, so a caller waiting on it
            // gets no reply at all.
            String encryptPassword = AppUtilities.SHAPass(Password);
            if (encryptPassword != null) {
                // The user code comes from the argument rather than UserData, because this request
                // is what opens the session.
                jsObj.put("UserCode", UserName);
                jsObj.put("Password", encryptPassword);
                jsObj.put("MerchantId", AppGlobal.merchantId);

                Hashtable<String, String> htParam = new Hashtable<>();
                htParam.put("JsonRequest", jsObj.toString());
                new WebAPIConnection("NewSession", htParam, apiDataInterface).execute();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUserGroup(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // UserId goes out as a string here, for example "42".
            jsObj.put("UserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUserGroup", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void GetCSPTerminalID(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetCSPTerminalID", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The callback comes first in this signature, and the amount and reference are sent as the
     * strings given, with no number parsing.
     */
    public static void PaySwiffVoidNotify(ApiDataInterface apiDataInterface, String txnamount, String reference) throws Exception
    {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("txnamount", txnamount);
            jsObj.put("reference", reference);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("PaySwiffVoidNotify", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void GetAvailableLimit(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetAvailableLimit", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListChannel(double UserId, String UserCode, int UserType, ApiDataInterface apiDataInterface)
            throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // LoginUserId names the logged-in user, while UserId, UserCode and UserType name the
            // user whose channels are listed. org.json writes a whole double like 12.0 as 12.
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);

            jsObj.put("UserId", UserId);
            jsObj.put("UserCode", UserCode);
            jsObj.put("UserType", UserType);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListChannel", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    //CSF List
    public static void ListCSF(double CsfId, String UserCode, double CmfId, String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        // Unlike most methods here there is no try block, but any JSONException still reaches the
        // caller through the throws clause. With org.json, putting a null Status removes the key,
        // so the request simply lacks "Status".
        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CsfId", CsfId);
        jsObj.put("UserCode", UserCode);
        jsObj.put("CmfId", CmfId);
        jsObj.put("Status", Status);
        Hashtable<String, String> htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("ListCSF", htParam, apiDataInterface).execute();
    }

    //CSP List
    public static void ListCsp(double CspId, String UserCode, double CsfId, double CmfId, String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        // Same shape as ListCSF with CspId added, so a null UserCode or Status is likewise left
        // out of the payload.
        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("UserCode", UserCode);
        jsObj.put("CmfId", CmfId);
        jsObj.put("CsfId", CsfId);
        jsObj.put("Status", Status);
        Hashtable<String, String> htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("ListCsp", htParam, apiDataInterface).execute();
    }

    //CspRep For Manager
    public static void CspRepForMgr(double CspId, double AsmId, double MgrId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        // Only the three ids and the session fields are sent; no user code or status filter is
        // added.
        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("AsmId", AsmId);
        jsObj.put("MgrId", MgrId);

        Hashtable<String, String> htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("CspRepForMgr", htParam, apiDataInterface).execute();

    }

    /*API method outside*/
    public static ArrayList<ServicesProviderData> GetSpinnerAdapter(String lstData
            , String TextField, String ValueField
            , String InfoField1, String InfoField2, String FirstItem) throws Exception {
        JSONObject object;
        ServicesProviderData objItem;
        ArrayList<ServicesProviderData> lstAdapter = new ArrayList<>();
        // A non-blank FirstItem becomes item 0 with value 0, so a list with prompt "Select" and
        // two rows ends up with three items. A null FirstItem throws NullPointerException before
        // any parsing.
        if (!FirstItem.trim().isEmpty()) {
            lstAdapter.add(new ServicesProviderData(FirstItem.trim(), 0));
        }

        // lstData must be the text of a JSON array; anything else throws JSONException before a
        // single item is added.
        JSONArray obj = new JSONArray(lstData);
        for (int i = 0; i < obj.length(); i++) {
            object = obj.getJSONObject(i);
            try {
                // The value field is read as text and parsed, so "15" gives 15. Text like "1.5"
                // throws NumberFormatException, which this catch does not handle, and it ends the
                // whole call.
                objItem = new ServicesProviderData(object.getString(TextField), Integer.parseInt(object.getString(ValueField)));
            } catch (JSONException e) {
                // A row without the text or value field is skipped rather than shown as a blank item.
                continue;
            }

            // A blank InfoField1 skips this step. A named field missing from the row throws
            // JSONException outside the try, so it aborts the list instead of skipping the row.
            if (!InfoField1.trim().isEmpty()) {
                objItem.setService_name(object.getString(InfoField1));
            }

            if (!InfoField2.trim().isEmpty()) {
                // Using get().toString() accepts the field as a JSON number 7 or a string "7",
                // since both print as 7 before parsing.
                objItem.setService_id(Integer.parseInt(object.get(InfoField2).toString()));
            }
            lstAdapter.add(objItem);
        }

        return lstAdapter;
    }

    public static void ListUser(double UserId, double ParentId, int UserType, ApiDataInterface apiDataInterface)
            throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // LoginUserId is sent as a string here, whereas ListUserApp sends it as a number.
            jsObj.put("LoginUserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);

            jsObj.put("UserId", UserId);
            jsObj.put("ParentId", ParentId);
            jsObj.put("UserType", UserType);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUser", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUserApp(double UserId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            jsObj.put("UserId", UserId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUserApp", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ForgotPassword(String UserCode, String EmailId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // Only the user's code, email and merchant are sent; there is no session key, so this
            // works while logged out.
            jsObj.put("UserCode", UserCode);
            jsObj.put("EmailId", EmailId);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ForgotPassword", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ChangePassword(String UserCode, String OldPassword, String NewPassword, String ConfirmPassword, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // The code sent is the logged-in UserData.UserCode. The three passwords go out exactly
            // as typed, with no hashing, unlike NewSession, and with no comparison of the new and
            // confirm values here.
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);

            jsObj.put("OldPassword", OldPassword);
            jsObj.put("Password", NewPassword);
            jsObj.put("ConfirmPassword", ConfirmPassword);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ChangePassword", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListTopinforPendingRejected(String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // The Status text is passed through as given to choose which top-in records are
            // listed.
            jsObj.put("Status", Status);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListTopinforPendingRejected", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListServiceMarginIndex(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListServiceMarginIndex", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ChannelTopIn(int ChannelId, int TopinAmount, String Remarks, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserType", UserData.UserType);
            // TopinAmount is an int, so only whole amounts can be requested. UserType comes from
            // the session, not from the caller.
            jsObj.put("TopinAmount", TopinAmount);
            jsObj.put("Remarks", Remarks);
            jsObj.put("ChannelId", ChannelId);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ChannelTopIn", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
