/*
 * Sends transaction requests to the web API. Session fields from AppGlobal.userData and the call's
 * arguments go into a json-simple JSONObject, its JSON text is placed under the key JsonRequest,
 * and a WebAPIConnection named after the API method is executed with the caller's
 * ApiDataInterface. Exceptions are rethrown to the caller.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TransactionAPIMethod {

    /**
     * Each argument is sent under its own name without checks. Amount and TranFee go as JSON
     * numbers, and UserId goes as a string, unlike in ListTransaction.
     */
    public static void Transaction(int ServiceTypeId,int AgencyId,int ServiceId,String ServiceCode,String Info1,String Info2,String Info3,double Amount,double TranFee,
                                    final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey",  AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId", ServiceTypeId);
            jsObj.put("AgencyId", AgencyId);
            jsObj.put("ServiceId", ServiceId);
            jsObj.put("ServiceCode", ServiceCode);
            jsObj.put("Info1", Info1);
            jsObj.put("Info2", Info2);
            jsObj.put("Info3", Info3);
            jsObj.put("Amount", Amount);
            jsObj.put("TranFee", TranFee);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection conn = new WebAPIConnection("Transaction",htParam, apiDataInterface);

            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Adds the session user's UserType next to the ChannelId and TransactionId arguments, and
     * sends UserId as a number.
     */
    public static void ListTransaction(int ChannelId,int TransactionId,final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId",  AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey );
            jsObj.put("UserType", AppGlobal.userData.UserType );
            jsObj.put("TransactionId", TransactionId);
            jsObj.put("ChannelId", ChannelId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnection conn = new WebAPIConnection("ListTransaction",htParam, apiDataInterface);
            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

}
