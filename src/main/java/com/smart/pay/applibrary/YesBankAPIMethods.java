/*
 * Builds a JSON request from the logged-in user's id, session key and user code. It sends that
 * JSON as the single JsonRequest parameter of a GetYBLDMTURL call through WebAPIConnection.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class YesBankAPIMethods {
    public static void yesBnakRedirectURL(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj=new JSONObject();
        try {
            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserCode", AppGlobal.userData.UserCode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            // execute returns at once, and the reply reaches apiDataInterface later on the main
            // thread.
            new WebAPIConnection("GetYBLDMTURL", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
