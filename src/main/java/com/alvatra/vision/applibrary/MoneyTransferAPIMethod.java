/*
 * Builds and sends the money-transfer requests, one static method per server operation, from
 * remitter lookup and registration through recipient handling, balance and fee lookups, refunds,
 * transfers and two reports. Every method follows the same steps: fill a JSON object with the
 * logged-in user's code and session key from AppGlobal.userData plus its own arguments, put that
 * JSON text under the single form parameter JsonRequest, and start a connection object named after
 * the server operation. The methods return nothing; the caller's ApiDataInterface is handed to the
 * connection unchanged. AppGlobal.userData must already be set, since each method reads its fields
 * first and a null there throws before any request starts.
 */
package com.alvatra.vision.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

/**
 * Holds only static methods and no fields, so no call here depends on state left by another call
 * in this class.
 */
public class MoneyTransferAPIMethod {

    /**
     * Sends the mobile number under RemitterMobile to the RemitterDetails operation. The catch
     * block rethrows the same exception, so a failure while building the JSON or creating or
     * starting the connection reaches the caller unchanged; every method below behaves the same
     * way.
     */
    public static void SerachSender(String mobile, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mobile);

            Hashtable<String, String> htParam = new Hashtable<>();
            // The whole request travels as one JSON string under JsonRequest rather than as
            // separate form fields.
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RemitterDetails", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * ReqType is copied into the JSON as given; nothing here checks its value.
     */
    public static void RemitterResendOtp(String mobile,String ReqType, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mobile);
            jsObj.put("ReqType", ReqType);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RemitterResendOtp", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * The third argument, named pincode, is written under the key OTP; the JSON carries no
     * separate pin code field.
     */
    public static void RemitterReg(String mobile,String name,String pincode, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mobile);
            jsObj.put("Name", name);
            jsObj.put("OTP", pincode);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RemitterReg", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Sends only the session credentials; this request takes no other input.
     */
    public static void getBankList(ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("BankList", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void recipientAccVerify(String RemitterMobile,String RecipientAccountNo,String RecipientIFSC,String RecipientBank, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode",  AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // ClientRefId is sent as an empty string both here and in fundTransfer; no caller can
            // supply one through these methods.
            jsObj.put("ClientRefId", "");
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);
            jsObj.put("RecipientIFSC", RecipientIFSC);
            // RecipientBank is a String written under BankCode, while RecipientReg writes BankCode
            // from an Integer, so the same key carries a JSON string in one request and a JSON
            // number in the other.
            jsObj.put("BankCode", RecipientBank);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientAccVerification", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Argument order differs from recipientAccVerify: the bank code comes first and is an Integer,
     * then name, remitter mobile, IFSC and account number; swapping two of the String arguments
     * still compiles but sends them under the wrong keys.
     */
    public static void RecipientReg(Integer RecipientBank,String RecipientName,String RemitterMobile,String RecipientIFSC, String RecipientAccountNo, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankCode", RecipientBank);
            jsObj.put("RecipientName", RecipientName);
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientIFSC", RecipientIFSC);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientReg", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Names the remitter by RemitterId rather than by mobile number; recepId goes under
     * RecipientId and otp under OTP.
     */
    public static void benefOtpVerify(String recepId,String otp,String RemitterId, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("RecipientId", recepId);
            jsObj.put("OTP", otp);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientRegOTPValidate", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Sends the same two identifiers as benefOtpVerify, without the OTP field.
     */
    public static void benefOtpResend(String recepId,String RemitterId,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientResendOtp", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Unlike benefDeleteVerify, this request names the remitter by mobile number under
     * RemitterMobile, not by RemitterId.
     */
    public static void benefDelete(String recepId,String RemitterMobile,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterMobile", RemitterMobile);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientAccDelete", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    /**
     * Carries the same three fields as benefOtpVerify but targets the RecipientAccDeleteValidate
     * operation.
     */
    public static void benefDeleteVerify(String recepId,String otp,String RemitterId,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("OTP", otp);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RecipientAccDeleteValidate", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void GetRemitterAvailBal(String RemiterMobile,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // The key is spelled RemiterMobile here while the other requests use RemitterMobile;
            // renaming it changes the JSON sent.
            jsObj.put("RemiterMobile", RemiterMobile);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("GetRemitterAvailBal", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void GetTxnFee(int TranAmt,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // TranAmt is an int, so it is written as a JSON number with no fractional part; a
            // fractional amount cannot be passed through this method.
            jsObj.put("TranAmt", TranAmt);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("GetTxnFees", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void RefundRejectedTxn(String RemiterMobile,String TransactionId,String otp, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemiterMobile);
            jsObj.put("TransactionId", TransactionId);
            // The key is lower-case otp here, unlike the OTP key used by the registration and
            // recipient requests.
            jsObj.put("otp", otp);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("RefundRejectedTxn", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

  public static void fundTransfer(int TransferAmount,String RemitterMobile,String RecipientId,String TransferMode,String RecipientAccountNo,String RecipientIFSC, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ClientRefId", "");
            // TransferAmount is an int written as a JSON number, and TransferMode is passed
            // through as text with no check on its value.
            jsObj.put("TransferAmount", TransferAmount);
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientId", RecipientId);
            jsObj.put("TransferMode", TransferMode);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);
            jsObj.put("RecipientIFSC", RecipientIFSC);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB MobAppCon = new WebAPIConnectionB("FundTransfer", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void ledgerReport(int SearchUserId, String SearchUserType , String FromDate, String ToDate, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            // Both report requests identify the caller under LoggedUserCode instead of UserCode
            // and use WebAPIConnection rather than WebAPIConnectionB; the date strings are sent as
            // given, with no format check here.
            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", SearchUserId);
            jsObj.put("SearchUserType", SearchUserType);
            jsObj.put("FromDate", FromDate);
            jsObj.put("ToDate", ToDate);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnection MobAppCon = new WebAPIConnection("LedgerDetails", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    public static void TopInReport(int SearchUserId, String SearchUserType ,int FilterType, String FromDate, String ToDate, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", SearchUserId);
            jsObj.put("SearchUserType", SearchUserType);
            // FilterType is an int sent as a JSON number alongside the search user and the date
            // range.
            jsObj.put("FilterType", FilterType);
            jsObj.put("FromDate", FromDate);
            jsObj.put("ToDate", ToDate);

            Hashtable<String, String> htParam = new Hashtable<>();
            // Uses toString instead of toJSONString; for a json-simple JSONObject both give the
            // same JSON text.
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("TopinDetails", htParam, apiDataInterface);
            MobAppCon.execute();

        }
        catch (Exception e){
            throw e;
        }


    }

}
