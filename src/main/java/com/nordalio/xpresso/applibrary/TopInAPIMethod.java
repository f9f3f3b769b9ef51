/*
 * Builds and sends the top-in requests. Each method copies the session fields from
 * AppGlobal.userData and its own arguments into a json-simple object. It puts that object's text
 * under the single JsonRequest parameter and starts a new WebAPIConnection named after the server
 * method. The call returns once the task starts, and the reply arrives later on the main thread
 * through the ApiDataInterface passed in. Every method reads AppGlobal.userData, so it must be
 * filled first, or a NullPointerException is thrown before anything is sent.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TopInAPIMethod {

    public static void ListManagerForUser(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // UserId goes out as a string here, so user 42 is sent as "42", while ListUnits and
            // ListBank send the number 42.
            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webAPI = new WebAPIConnection("ListManagerForUser", htParam, apiDataInterface);
            // execute() only starts the background work, so a network failure is not thrown from
            // here. When apiDataInterface is non-null, it is told later with text that starts with
            // "Error: ".
            webAPI.execute();

        }
        catch (Exception e) {
            throw e;
        }
    }

    public static void ListUnits(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // The unit type is a fixed value in code, so callers cannot ask for another.
            jsObj.put("UnitTypeId", 2);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webAPI = new WebAPIConnection("ListUnits", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }

    }

    /**
     * MethodName picks the server method, so one builder serves any bank-list call that takes
     * these same three fields.
     */
    public static void ListBank(String MethodName, int BankType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankType", BankType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webAPI = new WebAPIConnection(MethodName, htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }

    }

    /**
     * The arguments map one to one onto JSON keys of the same name. Swapping two of the same type,
     * such as BeneBank and RemitterBank, still compiles but sends the wrong data.
     */
    public static void TopInRequest(double TopInFromId, int KioskId, double TopInAmount, int TopInMode, String BeneAccount, int BeneBank, String BeneBankName,
                                    String BeneBankCode, String RemitterName, int RemitterBank, String RemitterBankName, String InstrumentRef, String InstrumentDate, String BranchName,
                                    String BranchCode, String Remarks, String FileByte, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("UserName", AppGlobal.userData.UserName);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("TopInFromId", TopInFromId);
            jsObj.put("KioskId", KioskId);
            // json-simple writes a double with Double.toString, so an amount of 250 goes out as
            // 250.0 and TopInFromId 7 as 7.0.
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
            // The file name is the user code, then the current date-time text, then .jpg, so it is
            // tied to the moment of the call. FileByte is sent as passed.
            jsObj.put("FileName", AppGlobal.userData.UserCode + AppUtilities.getCurrentDatetimefileNmae() + ".jpg");
            jsObj.put("FileByte", FileByte);
            Hashtable<String, String> htParam = new Hashtable<String, String>();

            htParam.put("JsonRequest", jsObj.toString());
            // A positive KioskId routes to KioskTopInRequest and anything else to TopInRequest,
            // with the same payload either way. For example, KioskId 12 picks the kiosk method and
            // 0 picks the plain one.
            WebAPIConnection webAPI = new WebAPIConnection(KioskId > 0 ? "KioskTopInRequest" : "TopInRequest", htParam, apiDataInterface);
            webAPI.execute();
        }
        catch (Exception e) {
            throw e;
        }
    }
}
