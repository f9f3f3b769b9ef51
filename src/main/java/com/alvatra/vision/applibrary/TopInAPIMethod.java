/*
 * Builds and sends the JSON requests for the top-in screens: listing managers, units and banks,
 * and submitting a top-in. Each method reads the logged-in user's id, code and session key from
 * the static UserData fields, so those must be set before any call. It adds the caller's values,
 * serialises the object with json-simple, and puts it under the single form parameter
 * "JsonRequest". It then passes the server method name, the parameters and the callback to
 * WebAPIConnection. The methods return nothing, so any reply has to arrive through the
 * ApiDataInterface handed in.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.UserData;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TopInAPIMethod {

    /**
     * UserId is sent as a JSON string (for example "42"), while the other methods in this class
     * send it as a number.
     */
    public static void ListManagerForUser(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListManagerForUser", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListUnits(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // UnitTypeId is always the fixed value 2; callers cannot ask for another type.
            jsObj.put("UnitTypeId", 2);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListUnits", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void ListBank(String MethodName, int BankType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("BankType", BankType);
            // MerchantId is added only when the server method is "ListBeneBank"; any other name
            // sends just the user id, session key and bank type. A null MethodName throws
            // NullPointerException here, and the catch passes it on unchanged.
            if (MethodName.equals("ListBeneBank")) {
                // A UserType of 1 gets the literal string "1" as MerchantId; every other type gets
                // AppGlobal.merchantId.
                if (UserData.UserType == 1) {
                    jsObj.put("MerchantId", "1");
                } else {
                    jsObj.put("MerchantId", AppGlobal.merchantId);
                }
            }
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection(MethodName, htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }
    }

    public static void TopInRequest(double TopInFromId, int KioskId, double TopInAmount, int TopInMode
            , String BeneAccount, int BeneBank, String BeneBankName, String BeneBankCode, String RemitterName
            , int RemitterBank, String RemitterBankName, String InstrumentRef, String InstrumentDate
            , String BranchName, String BranchCode, String Remarks, String FileByte, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("UserName", UserData.UserName);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("TopInFromId", TopInFromId);
            jsObj.put("KioskId", KioskId);
            // json-simple writes a double with Double.toString, so an amount of 500 goes out as
            // 500.0.
            jsObj.put("TopInAmount", TopInAmount);
            jsObj.put("TopInMode", TopInMode);
            jsObj.put("BeneAccount", BeneAccount);
            jsObj.put("BeneBank", BeneBank);
            jsObj.put("BeneBankName", BeneBankName);
            jsObj.put("BeneBankCode", BeneBankCode);
            jsObj.put("RemitterName", RemitterName);
            jsObj.put("RemitterBank", RemitterBank);
            jsObj.put("RemitterBankName", RemitterBankName);
            jsObj.put("InstrumentRef", InstrumentRef);
            jsObj.put("InstrumentDate", InstrumentDate);
            jsObj.put("BranchName", BranchName);
            jsObj.put("BranchCode", BranchCode);
            jsObj.put("Remarks", Remarks);
            // The file name is built here, not by the caller: UserCode "AB12" plus the current
            // date-time text plus ".jpg" gives one name per second-stamp, so two uploads at the
            // same timestamp share a name.
            jsObj.put("FileName", UserData.UserCode + AppUtilities.getCurrentDatetimefileNmae()+".jpg");
            jsObj.put("FileByte", FileByte);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            // A KioskId above zero goes to "KioskTopInRequest" and zero or below goes to
            // "TopInRequest". KioskId 7 picks the kiosk method, KioskId 0 the plain one, and both
            // receive the same payload including KioskId.
            new WebAPIConnection((KioskId>0)? "KioskTopInRequest" : "TopInRequest", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }
}
