/*
 * Builds the JSON request bodies for the money-transfer calls and hands each one to a web
 * connection object, along with an operation name and the caller's ApiDataInterface. Every method
 * follows the same path: it copies the signed-in user's UserCode and SessionKey from
 * AppGlobal.userData, adds the call-specific fields, serialises the object into a single
 * JsonRequest form parameter, and calls execute on a new connection. The methods return nothing,
 * so a response can only reach the caller through the interface passed in. Most calls go through
 * WebAPIConnectionB. The two report calls use WebAPIConnection and send the user code under
 * LoggedUserCode.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class MoneyTransferAPIMethod {

    /**
     * Looks up a remitter by mobile number. The mobile string is sent as given, with no format or
     * null check here.
     */
    public static void SerachSender(String RemitterMob, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // AppGlobal.userData must be set before any method here runs; otherwise this field
            // access throws NullPointerException, which the catch below passes straight on.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemitterMob);
            // Hashtable rejects null values, but toJSONString always returns a string, so the
            // single JsonRequest entry is always stored.
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            // The first constructor argument names the server operation, and execute starts the
            // call. The reply is handled through apiDataInteface, not returned here.
            new WebAPIConnectionB("RemitterDetails", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            // Rethrows unchanged, so an exception raised while building or starting the request
            // reaches the caller with its original type and stack trace.
            throw ex;
        }
    }

    /**
     * Asks for a remitter OTP to be sent again. ReqType is forwarded untouched, so its allowed
     * values are not checked here.
     */
    public static void RemitterResendOtp(String RemitterMob, String ReqType, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("ReqType", ReqType);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RemitterResendOtp", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Registers a remitter, sending the name and an OTP value together in one request.
     */
    public static void RemitterReg(String RemitterMob, String name, String otp, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("Name", name);
            jsObj.put("OTP", otp);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RemitterReg", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Needs only the session fields, so it can be called before any remitter mobile is known.
     */
    public static void getBankList(ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("BankList", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * BankCode goes out as a String here, while RecipientReg sends it as an Integer. The same key
     * therefore carries different JSON types: "12" quoted here, 12 bare there.
     */
    public static void recipientAccVerify(String RemitterMob, String accNo, String ifsc, String Bankcode, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ClientRefId", "");
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("RecipientAccountNo", accNo);
            jsObj.put("RecipientIFSC", ifsc);
            jsObj.put("BankCode", Bankcode);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientAccVerification", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Bankcode is an Integer object, so a null passes the signature and json-simple writes it as
     * JSON null.
     */
    public static void RecipientReg(Integer Bankcode, String reciName, String RemitterMob, String ifsc, String accNo, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankCode", Bankcode);
            jsObj.put("RecipientName", reciName);
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("RecipientIFSC", ifsc);
            jsObj.put("RecipientAccountNo", accNo);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientReg", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Confirms a recipient registration with an OTP, identifying the remitter by RemitterId rather
     * than by mobile number.
     */
    public static void benefOtpVerify(String recepId, String otp, String RemitterId, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("RecipientId", recepId);
            jsObj.put("OTP", otp);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientRegOTPValidate", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Uses the same RecipientId and RemitterId pair as benefOtpVerify, sent to RecipientResendOtp.
     */
    public static void benefOtpResend(String recepId, String RemitterId, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientResendOtp", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends RecipientAccDelete. Its companion benefDeleteVerify sends the same RecipientId with an
     * OTP to RecipientAccDeleteValidate.
     */
    public static void benefDelete(String recepId, String RemitterId, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterMobile", RemitterId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientAccDelete", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * This call carries the remitter value under the RemitterId key, where benefDelete uses
     * RemitterMobile.
     */
    public static void benefDeleteVerify(String recepId, String otp, String RemitterId, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("OTP", otp);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RecipientAccDeleteValidate", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The key here is RemiterMobile, as spelled, not the RemitterMobile used elsewhere. Renaming
     * either one changes what the server receives.
     */
    public static void GetRemitterAvailBal(String RemiterMobile, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemiterMobile", RemiterMobile);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("GetRemitterAvailBal", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Amt is a primitive int, autoboxed and serialised as a JSON number; for example, 500 becomes
     * "TranAmt":500.
     */
    public static void GetTxnFee(int Amt, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("TranAmt", Amt);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("GetTxnFees", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The OTP goes under lower-case otp here, unlike the OTP key in the remitter and recipient
     * calls, and JSON keys are case-sensitive.
     */
    public static void RefundRejectedTxn(String RemitterMob, String txnId, String otp, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("TransactionId", txnId);
            jsObj.put("otp", otp);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("RefundRejectedTxn", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends the recipient's account number and IFSC alongside RecipientId. Because amt is an int,
     * fractional amounts cannot be expressed through this method.
     */
    public static void fundTransfer(int amt, String RemitterMob, String RecipId, String TranMode, String accNo, String ifsc, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ClientRefId", "");
            jsObj.put("TransferAmount", amt);
            jsObj.put("RemitterMobile", RemitterMob);
            jsObj.put("RecipientId", RecipId);
            jsObj.put("TransferMode", TranMode);
            jsObj.put("RecipientAccountNo", accNo);
            jsObj.put("RecipientIFSC", ifsc);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnectionB("FundTransfer", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Requests entries for a user given by SearchUserId and SearchUserType. The dates pass through
     * as strings, so their format is set by the caller and the server, not checked here.
     */
    public static void ledgerReport(int UserId, String UserType, String FromDt, String UpToDt, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", UserId);
            jsObj.put("SearchUserType", UserType);
            jsObj.put("FromDate", FromDt);
            jsObj.put("ToDate", UpToDt);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("LedgerDetails", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Same body as ledgerReport plus FilterType. It serialises with toString, which in json-simple
     * yields the same text as toJSONString.
     */
    public static void TopInReport(int UserId, String UserType, int FilterType, String FromDt, String UpToDt, ApiDataInterface apiDataInteface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", UserId);
            jsObj.put("SearchUserType", UserType);
            jsObj.put("FilterType", FilterType);
            jsObj.put("FromDate", FromDt);
            jsObj.put("ToDate", UpToDt);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("TopinDetails", htParam, apiDataInteface).execute();
        } catch (Exception ex) {
            throw ex;
        }
    }
}
