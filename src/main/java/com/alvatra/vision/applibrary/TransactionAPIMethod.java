/*
 * Builds the JSON requests for submitting a service transaction and for listing past ones. It uses
 * the static UserData session fields and json-simple serialisation, then hands the method name,
 * the "JsonRequest" parameter and the callback to WebAPIConnection.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.UserData;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TransactionAPIMethod {

    /**
     * Every caller value is copied into the payload unchanged; the only session data added is
     * UserId (sent as a string) and SessionKey. Amount and TranFee are doubles, so 250 and 5 go
     * out as 250.0 and 5.0.
     */
    public static void Transaction(int ServiceTypeId, int AgencyId, int ServiceId, String ServiceCode, String Info1
            , String Info2, String Info3, double Amount, double TranFee, ApiDataInterface apiDataInterface)
            throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("ServiceTypeId", ServiceTypeId);
            jsObj.put("AgencyId", AgencyId);
            jsObj.put("ServiceId", ServiceId);
            jsObj.put("ServiceCode", ServiceCode);
            jsObj.put("Info1", Info1);
            jsObj.put("Info2", Info2);
            jsObj.put("Info3", Info3);
            jsObj.put("Amount", Amount);
            jsObj.put("TranFee", TranFee);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("Transaction", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListTransaction(int ChannelId, int TransactionId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("UserType", UserData.UserType);
            // Besides the caller's TransactionId and ChannelId, the request carries UserType from
            // the session, and UserId goes out as a number here rather than a string.
            jsObj.put("TransactionId", TransactionId);
            jsObj.put("ChannelId", ChannelId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListTransaction", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }
}
