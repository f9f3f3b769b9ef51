/*
 * Builds and sends the money-transfer requests: remitter lookup and registration, recipient
 * verification, registration and deletion, balance, fees, transfers, refunds and two reports. Each
 * method puts the logged-in user's code and SessionKey from AppGlobal.userData, plus its own
 * arguments, into a json-simple object. It serializes that object into a one-entry Hashtable under
 * the key JsonRequest, then passes the table, an endpoint name and the caller's ApiDataInterface
 * to a connection object and calls execute. No method returns a value, so the callback object is
 * the only thing handed on for the outcome. AppGlobal.userData must be set before any call,
 * otherwise reading it throws a NullPointerException.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class MoneyTransferAPIMethod {
    /**
     * Looks up a remitter by mobile number through the RemitterDetails endpoint; the mobile is
     * sent exactly as given, with no format check here.
     */
    public static void SerachSender(String remitterMobile, final ApiDataInterface apiData) throws Exception {

        final JSONObject jsObj = new JSONObject();
        try {

            // The session pair is read when the method runs, so the request carries whatever
            // AppGlobal.userData holds at that moment, not at login time.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", remitterMobile);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // The server gets one field, JsonRequest, whose value is the whole JSON text, such as
            // {"UserCode":...,"SessionKey":...,"RemitterMobile":"..."}; key order in that text is
            // not fixed because a json-simple object is a HashMap.
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RemitterDetails", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            // Any failure while building or starting the request reaches the caller unchanged, so
            // callers must handle the declared Exception.
            throw ex;
        }
    }

    /**
     * ReqType is copied into the request untouched; no value is checked or defaulted here.
     */
    public static void RemitterResendOtp(String remitterMobile, String ReqType,final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", remitterMobile);
            jsObj.put("ReqType", ReqType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RemitterResendOtp", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Mobile, name and OTP all travel in one request, under the keys RemitterMobile, Name and OTP.
     */
    public static void RemitterReg(String remitterMobile, String RemitterName, String otp, final ApiDataInterface apiData) throws Exception {

        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", remitterMobile);
            jsObj.put("Name", RemitterName);
            jsObj.put("OTP", otp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RemitterReg", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Only the session pair is sent, so the list depends on nothing but the logged-in user.
     */
    public static void getBankList(final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "BankList", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * bankCode is a String here and is serialized as a JSON string, e.g. "BankCode":"12", whereas
     * RecipientReg takes an Integer and sends "BankCode":12.
     */
    public static void recipientAccVerify(String remitterMobile, String AccountNumber, String bankIFSC, String bankCode, final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // ClientRefId is always sent as an empty string, here and in fundTransfer.
            jsObj.put("ClientRefId", "");
            jsObj.put("RemitterMobile", remitterMobile);
            jsObj.put("RecipientAccountNo", AccountNumber);
            jsObj.put("RecipientIFSC", bankIFSC);
            jsObj.put("BankCode", bankCode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RecipientAccVerification", htParam, apiData);
            APIRequest.execute();

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The argument order differs from recipientAccVerify: the bank code comes first and the
     * account number last, and the string arguments can be swapped without a compile error, so
     * positional callers must follow this order.
     */
    public static void RecipientReg(Integer bankCode,String recipientName,String remitterMobile,String bankIFSC,String accNumber,final ApiDataInterface apiInterface) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankCode", bankCode);
            jsObj.put("RecipientName",recipientName);
            jsObj.put("RemitterMobile",remitterMobile);
            jsObj.put("RecipientIFSC",bankIFSC);
            jsObj.put("RecipientAccountNo",accNumber);



            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RecipientReg", htParam, apiInterface);
            APIRequest.execute();
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * The remitter is identified by RemitterId rather than mobile here; recepId and RemitterId are
     * both strings, so passing them in the wrong order compiles and sends swapped ids.
     */
    public static void benefOtpVerify(String recepId, String strOtp, String RemitterId, final ApiDataInterface apiData) throws Exception {
         final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("RecipientId",recepId);
            jsObj.put("OTP",strOtp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RecipientRegOTPValidate", htParam, apiData);
            APIRequest.execute();
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * Sends the same two identifiers as benefOtpVerify, without an OTP.
     */
    public static void benefOtpResend(String recepId, String RemitterId, final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId",RemitterId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnectionB APIRequest = new WebAPIConnectionB("RecipientResendOtp", htParam, apiData);
            APIRequest.execute();
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * Deletion identifies the remitter by RemitterMobile, while benefDeleteVerify uses RemitterId,
     * so a caller needs both identifiers across the two steps.
     */
    public static void benefDelete(String recepId, String RemitterMobile, final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterMobile",RemitterMobile);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RecipientAccDelete", htParam, apiData);
            APIRequest.execute();
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * Completes a deletion with the OTP, keyed by RecipientId and RemitterId like benefOtpVerify
     * but sent to RecipientAccDeleteValidate.
     */
    public static void benefDeleteVerify(String recepId, String strOtp, String RemitterId, final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId",RemitterId);
            jsObj.put("OTP",strOtp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RecipientAccDeleteValidate", htParam, apiData);
            APIRequest.execute();
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * The mobile is sent under the key RemiterMobile as spelled here, which differs from the
     * RemitterMobile key used by the other methods in this class.
     */
    public static void GetRemitterAvailBal(String senderMobileOrNum, final ApiDataInterface apiData) throws Exception {

        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemiterMobile", senderMobileOrNum);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "GetRemitterAvailBal", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * amount is an int, so only whole units can be quoted; 250 is sent as the JSON number
     * "TranAmt":250, not as a string.
     */
    public static void GetTxnFee(int amount, final ApiDataInterface apiData) throws Exception {

        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("TranAmt", amount);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "GetTxnFees", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The OTP key here is lower-case otp, unlike OTP in the registration and recipient calls.
     */
    public static void RefundRejectedTxn(String senderMobile,String tnxId,String otp, final ApiDataInterface apiData) throws Exception {

        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", senderMobile);
            jsObj.put("TransactionId", tnxId);
            jsObj.put("otp", otp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "RefundRejectedTxn", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends both RecipientId and the account number with IFSC; type goes into TransferMode
     * unchecked, and amount is a whole-unit int as in GetTxnFee.
     */
    public static void fundTransfer(int amount, String remitterMobile, String recepId, String type, String bankAccount, String bankIFSC, final ApiDataInterface apiData) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ClientRefId", "");
            jsObj.put("TransferAmount", amount);
            jsObj.put("RemitterMobile", remitterMobile);
            jsObj.put("RecipientId", recepId);
            jsObj.put("TransferMode", type);
            jsObj.put("RecipientAccountNo", bankAccount);
            jsObj.put("RecipientIFSC", bankIFSC);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());

            WebAPIConnectionB APIRequest = new WebAPIConnectionB(
                    "FundTransfer", htParam, apiData);
            APIRequest.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }
    /**
     * The session user goes under LoggedUserCode, while the loggedInUserCode argument fills
     * SearchUserId; for example, ledgerReport(42, ...) asks about user 42. The date strings are
     * passed through without parsing.
     */
    public static void ledgerReport(int loggedInUserCode, String createdFor, String fromDate, String toDate,
                                    ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", loggedInUserCode);
            jsObj.put("SearchUserType", createdFor);
            jsObj.put("FromDate", fromDate);
            jsObj.put("ToDate", toDate);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            // Both report methods use WebAPIConnection, while every other method in this class
            // uses WebAPIConnectionB.
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "LedgerDetails", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Same request shape as ledgerReport, plus FilterType taken from transactionType.
     */
    public static void TopInReport(int loggedInUserCode, String createdFor, int transactionType,
                                   String fromDate, String toDate, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put("LoggedUserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId", loggedInUserCode);
            jsObj.put("SearchUserType", createdFor);
            jsObj.put("FilterType", transactionType);
            jsObj.put("FromDate", fromDate);
            jsObj.put("ToDate", toDate);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // toString on a json-simple object yields the same JSON text as the toJSONString used
            // in the other methods.
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "TopinDetails", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }
}
