/*
 * Sends transaction requests. Each method copies session fields from AppGlobal.userData and its
 * arguments into a json-simple object, puts the text under the JsonRequest parameter and starts a
 * WebAPIConnection. The reply reaches the ApiDataInterface later on the main thread, and nothing
 * is returned here.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TransactionAPIMethod {

    public static void Transaction(int ServiceTypeId, int AgencyId, int ServiceId, String ServiceCode, String Info1, String Info2, String Info3, double Amount, double TranFee, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // UserId is sent as a string here but as a number in ListTransaction, for example "42"
            // versus 42.
            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId", ServiceTypeId);
            jsObj.put("AgencyId", AgencyId);
            jsObj.put("ServiceId", ServiceId);
            jsObj.put("ServiceCode", ServiceCode);
            jsObj.put("Info1", Info1);
            jsObj.put("Info2", Info2);
            jsObj.put("Info3", Info3);
            // Amount and TranFee are doubles written with Double.toString, so 100 is sent as
            // 100.0.
            jsObj.put("Amount", Amount);
            jsObj.put("TranFee", TranFee);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webAPI = new WebAPIConnection("Transaction", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ListTransaction(int ChannelId, int TransactionId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // UserType comes from the session, while TransactionId and ChannelId are taken from
            // the caller.
            jsObj.put("UserType", AppGlobal.userData.UserType);
            jsObj.put("TransactionId", TransactionId);
            jsObj.put("ChannelId", ChannelId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webAPI = new WebAPIConnection("ListTransaction", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }


}
