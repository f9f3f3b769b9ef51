/*
 * Builds user, session and hierarchy requests for the web API, and turns API list responses into
 * spinner items. Each request method fills an org.json JSONObject with its arguments and with
 * values from AppGlobal.userData or AppGlobal.merchantId. It then puts the JSON text under the key
 * JsonRequest and executes a WebAPIConnection named after the API method with the caller's
 * ApiDataInterface. NewSession and ForgotPassword read no userData, while every other request
 * method sends the stored session key. GetSpinnerAdapter sends nothing; it parses a JSON array
 * string into ServicesProviderData items.
 */
package com.smart.pay.applibrary;

import com.smart.pay.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAPIMethod {

    /**
     * Sends the session user and merchant id. The interface is the only parameter, so every value
     * comes from AppGlobal.
     */
    public static void GetAppVersion(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("GetAppVersion",htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The version code and name are fixed strings written in this method, not read from the
     * installed package, so they stay as written here until edited.
     */
    public static void UpdateAppVersion(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("MerchantId",AppGlobal.merchantId);
            jsObj.put("VersionCode", "30");
            jsObj.put("VersionName", "3.1.3");

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection conn = new WebAPIConnection("UpdateAppVersion",htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Hashes the password with AppUtilities.SHAPass before sending, so only the hash enters the
     * JSON. The user name goes under the key UserCode.
     */
    public static void NewSession(String UserName, String Password, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            String encryptPassword = AppUtilities.SHAPass(Password);
            // A null hash makes the method return without creating a WebAPIConnection and without
            // throwing, so the caller gets no signal from this method.
            if(encryptPassword != null){
                jsObj.put("UserCode", UserName );
                jsObj.put("Password", encryptPassword);
                jsObj.put("MerchantId",AppGlobal.merchantId);

                Hashtable<String, String> htParam = new Hashtable<String, String>();
                htParam.put("JsonRequest", jsObj.toString());

                WebAPIConnection conn = new WebAPIConnection("NewSession",htParam, apiDataInterface);

                conn.execute();
            }

        } catch (Exception ex) {
            throw ex;
        }

    }

    public static void ListUserGroup(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            // UserId goes as a JSON string here, as LoginUserId does in ListUser, while most other
            // methods send it as a number.
            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey",  AppGlobal.userData.SessionKey );

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ListUserGroup", htParam, apiDataInterface);


            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }
    /**
     * Identifies the user by UserCode rather than UserId.
     */
    public static void GetCSPTerminalID(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("GetCSPTerminalID", htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Unlike the other methods, this one takes the interface first. The amount and reference are
     * sent as the given strings, without number parsing.
     */
    public static void PaySwiffVoidNotify(final ApiDataInterface apiDataInterface,String txnamount,String reference) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("txnamount", txnamount );
            jsObj.put("reference", reference);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("PaySwiffVoidNotify", htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }


    /**
     * Sends only the session user id, as a JSON number, and the session key.
     */
    public static void GetAvailableLimit(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId",AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("GetAvailableLimit", htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }



    /**
     * LoginUserId is the session user, while UserId, UserCode and UserType come from the arguments
     * and can differ from it. org.json's put rejects a NaN or infinite double with a
     * JSONException, which reaches the caller.
     */
    public static void ListChannel(double UserId,String UserCode,int UserType, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("UserId", UserId);
            jsObj.put("UserCode", UserCode );
            jsObj.put("UserType", UserType);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ListChannel", htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }


    /**
     * Has no try block, unlike most methods here, but the effect is the same: any JSONException
     * from put or any error from the connection passes out through the throws clause.
     */
    public static void ListCSF(double CsfId,String UserCode,double CmfId,String Status, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("CsfId", CsfId);
            jsObj.put("UserCode", UserCode );
            jsObj.put("CmfId", CmfId);
            jsObj.put("Status", Status);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ListCSF", htParam, apiDataInterface);

            conn.execute();

    }

    /**
     * CspId, CmfId and CsfId are all sent as JSON numbers taken from the double arguments,
     * together with the Status text and the session user as LoginUserId.
     */
    public static void ListCsp(double CspId,String UserCode,double CsfId, double CmfId,String Status, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        jsObj.put("LoginUserId", AppGlobal.userData.UserId);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
        jsObj.put("CspId", CspId);
        jsObj.put("UserCode", UserCode );
        jsObj.put("CmfId", CmfId);
        jsObj.put("CsfId", CsfId);
        jsObj.put("Status", Status);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());

        WebAPIConnection conn = new WebAPIConnection("ListCsp", htParam, apiDataInterface);

        conn.execute();

    }

    /**
     * Like ListCsp, this has no try block, so errors from put or execute go straight to the
     * caller.
     */
    public static void CspRepForMgr(double CspId, double AsmId, double MgrId, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        jsObj.put("LoginUserId", AppGlobal.userData.UserId);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
        jsObj.put("CspId", CspId);
        jsObj.put("AsmId",AsmId );
        jsObj.put("MgrId", MgrId);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());

        WebAPIConnection conn = new WebAPIConnection("CspRepForMgr", htParam, apiDataInterface);

        conn.execute();

    }
    /**
     * Turns a JSON array string into spinner items: an optional placeholder comes first, then one
     * ServicesProviderData per row. Each item is built from the text under TextField and the
     * integer under ValueField, with optional extra values from InfoField1 and InfoField2. For
     * example, lstData [{"N":"A","V":"7"}] with TextField N, ValueField V, blank info fields and
     * FirstItem " Select " yields Select with value 0, then A with value 7.
     */
    public static ArrayList<ServicesProviderData> GetSpinnerAdapter(String lstData, String TextField, String ValueField,String InfoField1, String InfoField2,String FirstItem) throws Exception {
        ArrayList<ServicesProviderData> lstAdapter = new ArrayList<ServicesProviderData>();
        // A blank or all-space FirstItem adds no placeholder, and a null one throws
        // NullPointerException.
        if(!FirstItem.trim().isEmpty())
            lstAdapter.add(new ServicesProviderData(FirstItem.trim(),0));
        ServicesProviderData objItem;
        // Text that is not a JSON array throws JSONException here, outside the per-row try, so the
        // whole call fails. An empty array [] yields only the placeholder, if there is one.
        JSONArray obj = new JSONArray(lstData);
        for (int i = 0; i < obj.length(); i++) {
            // getJSONObject throws JSONException when a row is not an object. It sits outside the
            // try, so such a row aborts the whole list instead of being skipped.
            JSONObject object = obj.getJSONObject(i);
            try {
                // A missing TextField or ValueField skips the row, but a value that is not
                // numeric throws NumberFormatException, which is not caught here.
                objItem = new ServicesProviderData(object.getString(TextField), Integer.parseInt(object.getString(ValueField)));
            }catch(JSONException e){
                continue;
            }
            // Blank info field names skip the setters. A non-blank name that is missing from the
            // row throws, because these calls are outside the try.
            if(!InfoField1.trim().isEmpty())
                objItem.setService_name(object.getString(InfoField1));

            if(!InfoField2.trim().isEmpty())
                objItem.setService_id(Integer.parseInt(object.get(InfoField2).toString()));

            lstAdapter.add(objItem);
        }

        // Rows are added in array order after the placeholder, so when FirstItem is set each list
        // position is the JSON index plus one.
        return lstAdapter;
    }

    /**
     * LoginUserId is sent as a string here, while UserId and ParentId come from the arguments as
     * numbers.
     */
    public static void ListUser(double UserId,double ParentId,int UserType, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoginUserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("UserId", UserId);
            jsObj.put("ParentId", ParentId );
            jsObj.put("UserType", UserType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ListUser", htParam, apiDataInterface);


            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Adds the merchant id to the usual session fields and takes the UserId from the argument.
     */
    public static void ListUserApp(double UserId, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("MerchantId", AppGlobal.merchantId);
            jsObj.put("UserId", UserId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ListUserApp", htParam, apiDataInterface);


            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }


    /**
     * Needs no stored session: only the given user code and email plus AppGlobal.merchantId are
     * sent.
     */
    public static void ForgotPassword(String UserCode,String EmailId,final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", UserCode);
            jsObj.put("EmailId", EmailId);
            jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection conn = new WebAPIConnection("ForgotPassword",htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * NewPassword is sent under the key Password, and the session's UserCode identifies the
     * account.
     */
    public static void ChangePassword(String UserCode,String OldPassword,String NewPassword,String ConfirmPassword, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode );
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("OldPassword", OldPassword);
            jsObj.put("Password", NewPassword);
            jsObj.put("ConfirmPassword", ConfirmPassword);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection conn = new WebAPIConnection("ChangePassword",htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * Status is sent as given, together with the session UserCode and key.
     */
    public static void ListTopinforPendingRejected(String Status, final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("Status", Status);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection conn = new WebAPIConnection("ListTopinforPendingRejected",htParam, apiDataInterface);
            conn.execute();
        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * Identifies the user by UserCode and adds the merchant id.
     */
    public static void ListServiceMarginIndex(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("MerchantId",AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection conn = new WebAPIConnection("ListServiceMarginIndex",htParam, apiDataInterface);
            conn.execute();
        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * TopinAmount is an int here, so only whole amounts can be sent, unlike the double amount in
     * TopInAPIMethod.TopInRequest. UserType and the merchant id come from the session.
     */
    public static void ChannelTopIn(int ChannelId,int TopinAmount,String Remarks,final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

             jsObj.put("UserCode",   AppGlobal.userData.UserCode);
             jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
             jsObj.put("UserType",   AppGlobal.userData.UserType);
             jsObj.put("TopinAmount",TopinAmount);
             jsObj.put("Remarks",Remarks);
             jsObj.put("ChannelId",ChannelId);
             jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("ChannelTopIn",htParam, apiDataInterface);
            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }

    }
}
