/*
 * Packs the current user id, session key and user code from UserData into one JSON string and
 * hands it, with the caller's apiDataInterface, to a WebAPIConnection for the GetYBLDMTURL method.
 */
package com.nordalio.xpresso.applibrary;

import com.nordalio.xpresso.models.UserData;

import java.util.Hashtable;

import org.json.JSONObject;

public class YesBankAPIMethods {

    public static void yesBnakRedirectURL(ApiDataInterface apiDataInterface)throws Exception{
        JSONObject jsObj = new JSONObject();
        try{
            jsObj.put("LoginUserId", UserData.UserId);
            jsObj.put("SessionKey",UserData.SessionKey);
            jsObj.put("UserCode",UserData.UserCode);

            Hashtable<String, String> htParam = new Hashtable<>();
            // All three values travel in a single parameter named JsonRequest as JSON text.
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPIConnection = new WebAPIConnection("GetYBLDMTURL",htParam,apiDataInterface);
            webAPIConnection.execute();
        }catch (Exception ex){
            throw ex;
        }
    }
}
