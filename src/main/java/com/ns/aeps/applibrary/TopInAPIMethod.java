/*
 * Builds request bodies for top-in and bank-listing calls and dispatches them. Each method fills a
 * json-simple JSONObject with session identity from the static UserData fields plus its own
 * arguments. It stores the serialised text in a Hashtable under the single key JsonRequest. It
 * then passes that table, an endpoint name and the caller's ApiDataInterface to a new
 * WebAPIConnection, whose execute call starts the exchange. Nothing is validated locally; the
 * session fields are read at call time, so they carry whatever UserData holds then.
 */
package com.ns.aeps.applibrary;

import com.ns.aeps.models.UserData;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TopInAPIMethod {

    /**
     * UserId goes out as a decimal string here, for example "5", but as a JSON number in the other
     * methods of this class.
     */
    public static void ListManagerForUser(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", Integer.toString(UserData.UserId));
            jsObj.put("SessionKey", UserData.SessionKey);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListManagerForUser", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            // The catch only rethrows, so callers receive the original exception unchanged.
            throw e;
        }
    }

    public static void ListUnits(final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("SessionKey", UserData.SessionKey);
            // UnitTypeId is always 2; callers cannot choose it.
            jsObj.put("UnitTypeId", 2);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("ListUnits", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }



    //TopIN/Bank Management API

    public static void ListBank(final String MethodName, int BankType, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("BankType", BankType);

            // MerchantId is added only for the ListBeneBank endpoint; a null MethodName throws
            // NullPointerException here, which the catch rethrows.
            if (MethodName.equals("ListBeneBank")) {
                // User type 1 sends the literal string "1"; any other type sends
                // AppGlobal.merchantId.
                if (UserData.UserType == 1) {
                    jsObj.put("MerchantId", "1");
                } else {
                    jsObj.put("MerchantId", AppGlobal.merchantId);
                }
            }

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection(MethodName, htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

    public static void TopInRequest(double TopInFromId, int KioskId, double TopInAmount, int TopInMode, String BeneAccount, int BeneBank, String BeneBankName, String BeneBankCode, String RemitterName, int RemitterBank, String RemitterBankName, String InstrumentRef, String InstrumentDate, String BranchName, String BranchCode, String Remarks, String FileByte, final ApiDataInterface apiDataInterface) throws Exception {
        Hashtable<String, String> htParam;
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserData.UserId);
            jsObj.put("UserCode", UserData.UserCode);
            jsObj.put("UserName", UserData.UserName);
            jsObj.put("SessionKey", UserData.SessionKey);
            jsObj.put("TopInFromId", TopInFromId);
            jsObj.put("KioskId", KioskId);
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
            // The file name is generated here from UserCode, the result of
            // AppUtilities.getCurrentDatetimefileNmae() and a .jpg suffix, independent of what
            // FileByte holds.
            jsObj.put("FileName", UserData.UserCode + AppUtilities.getCurrentDatetimefileNmae() + ".jpg");
            jsObj.put("FileByte", FileByte);

            htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            // KioskId 7 routes to KioskTopInRequest, while 0 or any negative value routes to
            // TopInRequest; KioskId stays in the body either way.
            new WebAPIConnection(KioskId > 0 ? "KioskTopInRequest" : "TopInRequest", htParam, apiDataInterface).execute();

        } catch (Exception e) {
            throw e;
        }
    }

}
