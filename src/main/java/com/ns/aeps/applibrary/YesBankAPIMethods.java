/*
 * Builds a JSON object from UserData's UserId, SessionKey and UserCode and starts the
 * "GetYBLDMTURL" SOAP call through WebAPIConnection, with that object as the single "JsonRequest"
 * parameter. The method returns at once, and the reply or an "Error: " text reaches the callback
 * later on the main thread.
 */
package com.ns.aeps.applibrary;

import com.ns.aeps.models.UserData;

import java.util.Hashtable;

import org.json.JSONObject;

public class YesBankAPIMethods {

    public static void yesBnakRedirectURL(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserCode", UserData.UserCode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webapiconn = new WebAPIConnection("GetYBLDMTURL", htParam, apiDataInterface);
            // AsyncTask requires execute() to run on the main thread.
            webapiconn.execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
