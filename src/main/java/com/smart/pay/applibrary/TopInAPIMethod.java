/*
 * Sends top-in related requests to the web API. Each static method puts session values from
 * AppGlobal.userData and its own arguments into a json-simple JSONObject, stores the JSON text
 * under the single key JsonRequest, and executes a new WebAPIConnection with an API method name
 * and the caller's ApiDataInterface. Nothing is kept between calls, and AppGlobal.userData is read
 * at call time, so it has to be set before any method here runs. Exceptions are rethrown to the
 * caller unchanged.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class TopInAPIMethod {
    /**
     * Sends only the user id and session key. The id goes as a JSON string here, while ListUnits
     * and ListBank send it as a number.
     */
    public static void ListManagerForUser(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserId", Integer.toString(AppGlobal.userData.UserId));
            jsObj.put("SessionKey",  AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnection conn = new WebAPIConnection("ListManagerForUser",htParam, apiDataInterface);
            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void ListUnits(final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId",  AppGlobal.userData.UserId);
            jsObj.put("UserCode", AppGlobal.userData.UserCode );
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // UnitTypeId is fixed at 2 for every call, so callers cannot ask for another unit type
            // through this method.
            jsObj.put("UnitTypeId", 2 );

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnection conn = new WebAPIConnection("ListUnits",htParam, apiDataInterface);
            conn.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * MethodName picks the API method, so one body serves several bank lists, and only the name
     * ListBeneBank adds a MerchantId field. A null MethodName throws NullPointerException at the
     * equals check.
     */
    public static void ListBank(String MethodName, int BankType,final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId",  AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankType", BankType );

            if(MethodName.equals("ListBeneBank")){
                // UserType 1 sends the literal string "1" as MerchantId, while any other type,
                // such as 2, sends AppGlobal.merchantId.
                if(AppGlobal.userData.UserType == 1)
                    jsObj.put("MerchantId", "1");
                else
                    jsObj.put("MerchantId", AppGlobal.merchantId);
            }

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnection conn = new WebAPIConnection(MethodName,htParam, apiDataInterface);
            conn.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Each argument is sent under a key of the same name, together with the session fields and a
     * generated FileName. FileByte travels as a string inside the JSON text.
     */
    public static void TopInRequest(double TopInFromId,int KioskId,double  TopInAmount,int TopInMode,String BeneAccount,
                                    int BeneBank,String BeneBankName ,String BeneBankCode,String RemitterName,int RemitterBank,String RemitterBankName,String InstrumentRef,
                                    String InstrumentDate,String BranchName,String BranchCode,String Remarks,String FileByte,
                                    final ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId",AppGlobal.userData.UserId);
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("UserName",AppGlobal.userData.UserName);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("TopInFromId", TopInFromId);
            jsObj.put("KioskId", KioskId);
            jsObj.put("TopInAmount", TopInAmount);
            jsObj.put("TopInMode", TopInMode);
            jsObj.put("BeneAccount",BeneAccount);
            jsObj.put("BeneBank", BeneBank );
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
            // The file name is the user code, then the current date-time text from AppUtilities,
            // then a .jpg suffix.
            jsObj.put("FileName", AppGlobal.userData.UserCode+  AppUtilities.getCurrentDatetimefileNmae()+".jpg");
            jsObj.put("FileByte", FileByte);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            // Kiosk top-ins go to a separate API method
            String strMethodName = KioskId>0?"KioskTopInRequest":"TopInRequest";
            // Only the method name depends on KioskId: 0 or any negative value gives TopInRequest
            // and a value such as 4 gives KioskTopInRequest, while the JSON payload is the same in
            // both cases.
            WebAPIConnection conn = new WebAPIConnection( strMethodName,htParam, apiDataInterface);
            conn.execute();
        } catch (Exception ex) {
            throw ex;
        }

    }

}
