/*
 * Builds request bodies for login, version, password, user-hierarchy and listing calls, and
 * converts JSON arrays into spinner items. Most methods put session fields from the static
 * UserData class, and where needed AppGlobal.merchantId, into an org.json JSONObject together with
 * their arguments. They wrap its text in a Hashtable under the key JsonRequest and start a new
 * WebAPIConnection for the named endpoint with the caller's ApiDataInterface. NewSession and
 * ForgotPassword send no SessionKey; every other request method reads it from UserData at call
 * time. GetSpinnerAdapter makes no request at all and only turns a JSON array string into
 * ServicesProviderData items.
 */
package com.ns.aeps.applibrary;

import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMethod {

    public static void GetAppVersion(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            // MerchantId comes from the shared static AppGlobal value, not from the session.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetAppVersion", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void UpdateAppVersion(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            // The version code and name are fixed string literals, so this call reports the same
            // values until they are edited here.
            jsObj.put("VersionCode", "30");
            jsObj.put("VersionName", "3.1.3");

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("UpdateAppVersion", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void NewSession(String UserName, String Password, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // The password is hashed by AppUtilities.SHAPass before sending, so only its result,
            // never the plain text, enters the request body.
            Password = AppUtilities.SHAPass(Password);

            // If hashing yields null, no request is made and no exception is raised, so this call
            // never reaches the callback and the caller sees nothing happen.
            if (Password != null) {
                jsObj.put("UserCode", UserName);
                jsObj.put("Password", Password);
                jsObj.put("MerchantId", AppGlobal.merchantId);

                htParam = new Hashtable<>();
                htParam.put("JsonRequest", jsObj.toString());
                new WebAPIConnection("NewSession", htParam, apiDataInterface).execute();
            }

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUserGroup(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // UserId is sent as a string here, as in ListUser's LoginUserId, whereas GetAppVersion
            // and GetAvailableLimit send it as a number.
            jsObj.put("UserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUserGroup", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void GetCSPTerminalID(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // This call identifies the user by UserCode rather than UserId.
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetCSPTerminalID", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Void or Reverse  */
    public static void PaySwiffVoidNotify(final ApiDataInterface apiDataInterface, String txnamount,String reference) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // Amount and reference are sent as the caller's strings; txnamount is neither parsed
            // nor formatted here.
            jsObj.put("txnamount", txnamount);
            jsObj.put("reference", reference);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("PaySwiffVoidNotify", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }


    public static void GetAvailableLimit(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("GetAvailableLimit", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }



    public static void ListChannel(final double UserId, final String UserCode, final int UserType, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // LoginUserId identifies the session owner, while UserId, UserCode and UserType come
            // from the arguments, so the two users can differ.
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserId", UserId);
            jsObj.put("UserCode", UserCode);
            jsObj.put("UserType", UserType);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListChannel", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }

    }

    public static void ListCSF(final double CsfId, final String UserCode, final double CmfId, final String Status, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        // There is no try block here; a JSONException from put or any failure in WebAPIConnection
        // propagates directly, which behaves the same as the catch-and-rethrow elsewhere.
        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CsfId", CsfId);
        jsObj.put("UserCode", UserCode);
        jsObj.put("CmfId", CmfId);
        jsObj.put("Status", Status);

        htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("ListCSF", htParam, apiDataInterface).execute();

    }

    //User Filter Data Information

    public static void ListCsp(final double CspId, final String UserCode, final double CsfId, final double CmfId, final String Status, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("UserCode", UserCode);
        // Every filter value is sent as given, with no check for zero ids or an empty Status.
        jsObj.put("CmfId", CmfId);
        jsObj.put("CsfId", CsfId);
        jsObj.put("Status", Status);

        htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("ListCsp", htParam, apiDataInterface).execute();

    }

    public static void CspRepForMgr(final double CspId, final double AsmId, final double MgrId, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        // As in ListCSF, there is no try block, so any exception from building or dispatching the
        // request reaches the caller directly.
        jsObj.put("LoginUserId", UserData.UserId);
        jsObj.put("SessionKey", UserData.SessionKey);
        jsObj.put("CspId", CspId);
        jsObj.put("AsmId", AsmId);
        jsObj.put("MgrId", MgrId);

        htParam = new Hashtable<>();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("CspRepForMgr", htParam, apiDataInterface).execute();

    }



    /**
     * Parses lstData as a JSON array and returns one ServicesProviderData per usable row, taking
     * text from the TextField key and an int parsed from the string under ValueField. For example,
     * [{"N":"A","V":"3"}] with TextField N, ValueField V, empty info fields and FirstItem "Select"
     * yields (Select, 0) then (A, 3). Invalid JSON in lstData throws JSONException before any row
     * is read.
     */
    public static ArrayList<ServicesProviderData> GetSpinnerAdapter(final String lstData, String TextField, String ValueField, String InfoField1, String InfoField2, String FirstItem) throws Exception {

        ArrayList<ServicesProviderData> lstAdapter = new ArrayList<>();
        // A non-blank FirstItem becomes a leading placeholder with value 0; FirstItem, InfoField1
        // and InfoField2 must not be null, since trim is called on each.
        if (!FirstItem.trim().isEmpty()) {
            lstAdapter.add(new ServicesProviderData(FirstItem.trim(), 0));
        }

        JSONArray obj = new JSONArray(lstData);
        for (int i = 0; i < obj.length(); i++) {
            JSONObject object = obj.getJSONObject(i);

            ServicesProviderData objItem;

            // A row missing the text or value key is skipped and the list goes on, but a
            // non-numeric value throws NumberFormatException, which is not caught and ends the
            // whole call.
            try {
                objItem = new ServicesProviderData(object.getString(TextField), Integer.parseInt(object.getString(ValueField)));
            } catch (JSONException e) {
                continue;
            }

            // These lookups sit outside the try, so a row lacking the InfoField1 or InfoField2 key
            // throws JSONException and ends the whole call instead of being skipped.
            if (!InfoField1.trim().isEmpty()) {
                objItem.setService_name(object.getString(InfoField1));
            }

            if (!InfoField2.trim().isEmpty()) {
                // The value is converted with toString before parsing, so a JSON number 4 and a
                // string "4" both give 4, while 4.5 throws NumberFormatException.
                objItem.setService_id(Integer.parseInt(object.get(InfoField2).toString()));
            }

            lstAdapter.add(objItem);
        }

        return lstAdapter;
    }

    public static void ListUser(final double UserId, final double ParentId, final int UserType, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // LoginUserId is sent as text here, while UserId and ParentId, being doubles, go in as
            // JSON numbers.
            jsObj.put("LoginUserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserId", UserId);
            jsObj.put("ParentId", ParentId);
            jsObj.put("UserType", UserType);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUser", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUserApp(final double UserId, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // Unlike ListUser, LoginUserId goes in as a number here.
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);
            jsObj.put("UserId", UserId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListUserApp", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ForgotPassword(final String UserCode, final String EmailId, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserCode);
            // This call reads nothing from UserData, so it does not need a stored session;
            // MerchantId still comes from AppGlobal.
            jsObj.put("EmailId", EmailId);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ForgotPassword", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ChangePassword(final String UserCode, final String OldPassword, final String NewPassword, final String ConfirmPassword, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // The old, new and confirmation passwords go out as given; unlike NewSession, no
            // hashing is applied here, and no check that the new and confirmation values match
            // happens before sending.
            jsObj.put("OldPassword", OldPassword);
            jsObj.put("Password", NewPassword);
            jsObj.put("ConfirmPassword", ConfirmPassword);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ChangePassword", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListTopinforPendingRejected(final String Status, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // Status is sent as given; its values are interpreted only by the server.
            jsObj.put("Status", Status);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListTopinforPendingRejected", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }


    public static void ListServiceMarginIndex(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListServiceMarginIndex", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }


    //TopIn/Global
    public static void ChannelTopIn(int ChannelId, int TopinAmount, String Remarks, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // UserType comes from the session, while ChannelId, the whole-number TopinAmount and
            // Remarks come from the caller.
            jsObj.put("UserType", UserData.UserType);
            jsObj.put("TopinAmount", TopinAmount);
            jsObj.put("Remarks", Remarks);
            jsObj.put("ChannelId", ChannelId);
            jsObj.put("MerchantId", AppGlobal.merchantId);


            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ChannelTopIn", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }
}
