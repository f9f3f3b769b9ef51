/*
 * Sends the signed-in user's id, session key and code, taken from the static fields of UserData,
 * as one JSON string under the parameter "JsonRequest" to the GetYBLDMTURL operation. The call
 * runs through an asynchronous WebAPIConnection, whose callback later receives the reply or an
 * error text.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.UserData;

import java.util.Hashtable;

import org.json.JSONObject;

public class YesBankAPIMethods {

    public static void yesBnakRedirectURL(ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserCode", UserData.UserCode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            // execute returns at once; the reply reaches apiDataInterface later on the main
            // thread.
            new WebAPIConnection("GetYBLDMTURL", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            // Rethrows any error from building the JSON or starting the task, without changing it.
            throw e;
        }
    }
}
