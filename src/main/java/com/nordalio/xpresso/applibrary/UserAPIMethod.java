/*
 * Builds the user, session and hierarchy requests, plus one helper that turns a JSON array reply
 * into a list of ServicesProviderData for a picker. Each request method writes session fields from
 * AppGlobal.userData and its arguments into an org.json object. It puts the object's text under
 * the JsonRequest parameter and starts a WebAPIConnection, whose reply arrives later on the main
 * thread through the ApiDataInterface. NewSession and ForgotPassword read nothing from
 * AppGlobal.userData, so they can run before a session exists; the other request methods need it
 * filled. GetSpinnerAdapter only parses and makes no network call.
 */
package com.nordalio.xpresso.applibrary;

import com.nordalio.xpresso.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMethod {

    public static void GetAppVersion(ApiDataInterface apiDataInterface) throws Exception {
        // org.json put throws the checked JSONException, for example for a NaN or infinite double,
        // and the throws clause lets it reach the caller.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("GetAppVersion", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void UpdateAppVersion(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // MerchantId, VersionCode and VersionName are literals, so the values sent are the
            // ones written here, not read from the installed package.
            jsObj.put("MerchantId", 1);
            jsObj.put("VersionCode", "30");
            jsObj.put("VersionName", "3.1.3");

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("UpdateAppVersion", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void NewSession(String UserName, String Password, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            // The password is hashed by AppUtilities.SHAPass before it is sent. If that returns
            // null, nothing is built or sent and apiDataInterface is never called, so the caller
            // gets no reply at all.
            String encryptPassword = AppUtilities.SHAPass(Password);
            if (encryptPassword != null) {
                // UserName is sent under the UserCode key.
                jsObj.put("UserCode", UserName);
                jsObj.put("Password", encryptPassword);
                Hashtable<String, String> htParam = new Hashtable<String, String>();
                htParam.put("JsonRequest", jsObj.toString());

                WebAPIConnection webAPI = new WebAPIConnection("NewSession", htParam, apiDataInterface);
                webAPI.execute();
            }
        }
        catch (Exception e) {
            throw e;
        }


    }

    public static void ListUserGroup(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // The id is sent as a decimal string here, as in ListUser, where other methods send
            // the number.
            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListUserGroup", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void GetCSPTerminalID(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("GetCSPTerminalID", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    /**
     * Here the callback is the first argument rather than the last.
     */
    public static void PaySwiffVoidNotify(ApiDataInterface apiDataInterface, String txnamount, String reference) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // The amount and reference are passed through as strings with no formatting or checks.
            jsObj.put("txnamount", txnamount);
            jsObj.put("reference", reference);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("PaySwiffVoidNotify", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void GetAvailableLimit(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("GetAvailableLimit", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ListChannel(double UserId, String UserCode, int UserType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // LoginUserId is the caller from the session, while UserId, UserCode and UserType
            // describe the account being listed, which can be a different user.
            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // org.json writes a whole double without a trailing .0, so 42.0 goes out as 42.
            jsObj.put("UserId", UserId);
            jsObj.put("UserCode", UserCode);
            jsObj.put("UserType", UserType);
            jsObj.put("MerchantId", 1);
            Hashtable<String, String> htParam = new Hashtable<String, String>();

            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListChannel", htParam, apiDataInterface);
            webAPI.execute();

        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ListCSF(double CsfId, String UserCode, double CmfId, String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        // This method, ListCsp and CspRepForMgr have no try block, so a JSONException from put, or
        // a failure while starting the task, passes straight to the caller.
        jsObj.put("LoginUserId", AppGlobal.userData.UserId);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("CsfId", CsfId);
        jsObj.put("UserCode", UserCode);
        jsObj.put("CmfId", CmfId);
        // A null Status is not sent as JSON null, because org.json put with a null value removes
        // the key, so the request simply has no Status.
        jsObj.put("Status", Status);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());
        WebAPIConnection webAPI = new WebAPIConnection("ListCSF", htParam, apiDataInterface);
        webAPI.execute();

    }

    public static void ListCsp(double CspId, String UserCode, double CsfId, double CmfId, String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        jsObj.put("LoginUserId", AppGlobal.userData.UserId);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("UserCode", UserCode);
        jsObj.put("CmfId", CmfId);
        jsObj.put("CsfId", CsfId);
        jsObj.put("Status", Status);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());
        WebAPIConnection webAPI = new WebAPIConnection("ListCsp", htParam, apiDataInterface);
        webAPI.execute();
    }

    public static void CspRepForMgr(double CspId, double AsmId, double MgrId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        jsObj.put("LoginUserId", AppGlobal.userData.UserId);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("AsmId", AsmId);
        jsObj.put("MgrId", MgrId);
        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());
        WebAPIConnection webAPI = new WebAPIConnection("CspRepForMgr", htParam, apiDataInterface);
        webAPI.execute();
    }

    /**
     * Builds a picker list from JSON array text. It starts with an optional entry from FirstItem
     * with value 0, then adds one ServicesProviderData per element that has both TextField and
     * ValueField. For example, [{"Name":"Cash","Id":"3"}] with TextField Name, ValueField Id,
     * FirstItem Select and empty info fields gives (Select,0) then (Cash,3). FirstItem must not be
     * null, and neither may the info field names once any row is kept, since trim() is called on
     * each.
     */
    public static ArrayList<ServicesProviderData> GetSpinnerAdapter(String lstData, String TextField, String ValueField, String InfoField1, String InfoField2, String FirstItem) throws Exception {
        JSONObject object;
        ArrayList<ServicesProviderData> lstAdapter = new ArrayList<ServicesProviderData>();

        if (!FirstItem.trim().isEmpty()) {
            // A blank or whitespace FirstItem adds no leading entry, and a non-blank one is
            // trimmed.
            lstAdapter.add(new ServicesProviderData(FirstItem.trim(), 0));
        }
        // Text that is not a JSON array throws JSONException out of the method. So does an element
        // that is not an object, at getJSONObject.
        JSONArray obj = new JSONArray(lstData);

        for (int i = 0; i < obj.length(); i++) {
            object = obj.getJSONObject(i);
            ServicesProviderData objItem;

            try {
                // getString turns a number into text, so Id 3 and "3" both parse to 3. A value
                // like 3.5 or a non-number makes parseInt throw NumberFormatException, which this
                // catch does not take, so the whole call fails.
                objItem = new ServicesProviderData(object.getString(TextField), Integer.parseInt(object.getString(ValueField)));
            }
            catch (JSONException e) {
                // A row without the text or value field is skipped rather than shown as a blank item.
                continue;
            }

            // The info fields are read for each kept item, so a row missing InfoField1 throws
            // here.
            if (!InfoField1.trim().isEmpty()) {
                objItem.setService_name(object.getString(InfoField1));
            }

            if (!InfoField2.trim().isEmpty()) {
                // InfoField2 is read through get().toString(), so numbers and numeric strings both
                // work. A missing key throws JSONException, and text that is not an integer throws
                // NumberFormatException.
                objItem.setService_id(Integer.parseInt(object.get(InfoField2).toString()));
            }
            lstAdapter.add(objItem);
        }
        return lstAdapter;
    }

    public static void ListUser(double UserId, double ParentId, int UserType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // LoginUserId is the session user, sent as a string, while UserId and ParentId are the
            // caller's filter values, sent as numbers.
            jsObj.put("LoginUserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserId", UserId);
            jsObj.put("ParentId", ParentId);
            jsObj.put("UserType", UserType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListUser", htParam, apiDataInterface);
            webAPI.execute();

        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ListUserApp(double UserId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserId", UserId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListUserApp", htParam, apiDataInterface);
            webAPI.execute();

        }
        catch (Exception e) {
            throw e;
        }
    }

    /**
     * Reads nothing from the session, so it can run before anyone is logged in; only the code and
     * the e-mail address go out.
     */
    public static void ForgotPassword(String UserCode, String EmailId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", UserCode);
            jsObj.put("EmailId", EmailId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ForgotPassword", htParam, apiDataInterface);
            webAPI.execute();


        }
        catch (Exception e) {
            throw e;
        }


    }

    public static void ChangePassword(String UserCode, String OldPassword, String NewPassword, String ConfirmPassword, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // The session's UserCode and SessionKey identify the user. The three password values
            // are sent as passed, without the SHAPass hashing that NewSession applies.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("OldPassword", OldPassword);
            jsObj.put("Password", NewPassword);
            jsObj.put("ConfirmPassword", ConfirmPassword);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ChangePassword", htParam, apiDataInterface);
            webAPI.execute();


        }
        catch (Exception e) {
            throw e;
        }


    }

    public static void ListTopinforPendingRejected(String Status, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // Status is passed through unchecked, and a null Status drops the key, as in ListCSF.
            jsObj.put("Status", Status);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListTopinforPendingRejected", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }


    }

    public static void ListServiceMarginIndex(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ListServiceMarginIndex", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ChannelTopIn(int ChannelId, int TopinAmount, String Remarks, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // UserType comes from the session and ChannelId names the target channel. TopinAmount
            // is an int, so a fractional amount cannot be sent.
            jsObj.put("UserType", AppGlobal.userData.UserType);
            jsObj.put("TopinAmount", TopinAmount);
            jsObj.put("Remarks", Remarks);
            jsObj.put("ChannelId", ChannelId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("ChannelTopIn", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }
}
