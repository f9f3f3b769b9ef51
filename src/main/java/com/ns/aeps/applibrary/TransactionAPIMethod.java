/*
 * Builds and dispatches transaction requests. Each method puts the static UserData session fields
 * and its arguments into a json-simple JSONObject and stores the serialised text under JsonRequest
 * in a Hashtable. It hands that table, an endpoint name and the caller's callback to a new
 * WebAPIConnection, then calls execute.
 */
package com.ns.aeps.applibrary;

import com.ns.aeps.models.UserData;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TransactionAPIMethod {

    public static void Transaction(int ServiceTypeId, int AgencyId, int ServiceId, String ServiceCode, String Info1, String Info2, String Info3, double Amount, double TranFee, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            // UserId goes out as a string here, but as a JSON number in ListTransaction.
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
            // Amount and TranFee are sent exactly as passed; no rounding or range check happens
            // before the request is built.
            jsObj.put("TranFee", TranFee);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("Transaction", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }



    public static void ListTransaction(int ChannelId, int TransactionId, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            // UserType comes from the session rather than an argument, so a caller cannot request
            // the list under another user type.
            jsObj.put("UserType", UserData.UserType);
            jsObj.put("TransactionId", TransactionId);
            jsObj.put("ChannelId", ChannelId);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListTransaction", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

}
