/*
 * Builds and sends the money-transfer requests: remitter lookup and registration, recipient
 * verification, registration and deletion with their OTP steps, balance, fees, fund transfer,
 * refund, and two reports. Every method reads UserCode and SessionKey from AppGlobal.userData, so
 * that object must be non-null before any call. Each method adds its own arguments to a
 * json-simple JSONObject, stores the serialized text under "JsonRequest" in a Hashtable, and
 * passes the table, a remote method name and the caller's ApiDataInterface to WebAPIConnectionB.
 * The two report methods use WebAPIConnection instead, and then execute is called. Most methods
 * first write the request to the log through logSafe, and none returns a value.
 */
package com.ns.aeps.applibrary;

import android.util.Log;

import java.util.Hashtable;

import org.json.simple.JSONObject;

/**
 * Stateless holder of static request builders; the only state read is the shared AppGlobal user
 * data.
 */
public class MoneyTransferAPIMethod {
    // Request text for the log, with the session key and OTP masked
    private static String logSafe(JSONObject jsObj) {
        // json-simple's JSONObject is a HashMap, so this copy constructor makes a shallow copy and
        // the masking puts below change only the copy, never the request that is sent.
        JSONObject copy = new JSONObject(jsObj);
        // SessionKey is overwritten unconditionally, so the logged text always shows a masked
        // SessionKey entry, even for a request that had none.
        copy.put("SessionKey", "****");
        // Both spellings are checked because RemitterReg sends "OTP" while RefundRejectedTxn sends
        // "otp"; every other field, such as Name or RecipientAccountNo, is logged as it is.
        if (copy.containsKey("OTP")) {
            copy.put("OTP", "****");
        }
        if (copy.containsKey("otp")) {
            copy.put("otp", "****");
        }
        return copy.toJSONString();
    }

    /**
     * Looks up a remitter by mobile through the RemitterDetails call; the number is sent exactly
     * as given, with no format check here.
     */
    public static void SerachSender(String mob, ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mob);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // The trailing toString on the already-built String changes nothing; key order in the
            // text follows HashMap iteration, not the order of the puts.
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            // Logged at error level even for a normal request, under a tag equal to the remote
            // method name.
            Log.e("RemitterDetails",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RemitterDetails", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            // Rethrowing unchanged makes this try/catch behave like none: any failure while
            // building, logging or starting the request reaches the caller as is, and the same
            // holds for every method below.
            throw ex;
        }

    }
    /**
     * Asks the server to resend a remitter OTP; reqType is passed through untouched as ReqType, so
     * its allowed values come from the caller and the server.
     */
    public static void RemitterResendOtp(String mob,String reqType, ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mob);
            jsObj.put("ReqType",reqType);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("RemitterResendOtp",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RemitterResendOtp", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Registers a remitter: recName is sent as Name, and the parameter named pincode is sent under
     * the "OTP" key, so callers must pass the OTP there; logSafe masks it in the log.
     */
    public static void RemitterReg(String mobNo,String recName,String pincode,ApiDataInterface myApi) throws Exception {
    JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", mobNo);
            jsObj.put("Name", recName);
            jsObj.put("OTP", pincode);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("RemitterReg",logSafe(jsObj));
        WebAPIConnectionB obCon = new WebAPIConnectionB("RemitterReg", htParam, myApi);
        obCon.execute();
    }
        catch (Exception ex)
    {
        throw ex;
    }

}
    /**
     * Sends only the session credentials, with no other input, to the BankList call.
     */
    public static void getBankList( ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
           jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("BankList",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("BankList", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Verifies a recipient account; RecipientBank is a String, so BankCode goes out as a JSON
     * string, for example "12".
     */
    public static void recipientAccVerify(String RemitterMobile,String RecipientAccountNo,
                                          String RecipientIFSC,String RecipientBank,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // ClientRefId is sent as an empty string here, as it is in fundTransfer.
            jsObj.put("ClientRefId", "");
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);
            jsObj.put("RecipientIFSC", RecipientIFSC);
            jsObj.put("BankCode", RecipientBank);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            // The log tag differs from the remote name RecipientAccVerification, so search logs by
            // the tag as written.
            Log.e("RecipientAcVerification",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientAccVerification", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * RecipientBank is an Integer, so BankCode is serialized as a JSON number: 12 becomes
     * "BankCode":12, while recipientAccVerify would send "12". A null Integer is written as null.
     */
    public static void RecipientReg(Integer RecipientBank,String RecipientName,String RemitterMobile,
                                    String RecipientIFSC,String RecipientAccountNo, ApiDataInterface myApi) throws Exception {

        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("BankCode", RecipientBank);
            jsObj.put("RecipientName", RecipientName);
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientIFSC", RecipientIFSC);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);



            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("RecipientReg",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientReg", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Confirms a recipient registration with an OTP; the remitter is identified by RemitterId
     * rather than mobile, and no log line is written, so the OTP is not printed here.
     */
    public static void benefOtpVerify(String recepId,String otp,String RemitterId,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("RecipientId", recepId);
            jsObj.put("OTP",otp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientRegOTPValidate", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Sends the same RecipientId and RemitterId pair as benefOtpVerify, without an OTP, to the
     * RecipientResendOtp call.
     */
    public static void benefOtpResend(String recepId,String RemitterId,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientResendOtp", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Starts deleting a recipient, keyed by RemitterMobile; benefDeleteVerify sends the OTP for
     * the same RecipientId, but keys the remitter by RemitterId instead.
     */
    public static void benefDelete(String recepId,String RemitterMobile,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterMobile", RemitterMobile);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("RecipientAccDelete",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientAccDelete", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Sends the deletion OTP to RecipientAccDeleteValidate without logging the request.
     */
    public static void benefDeleteVerify(String recepId,String otp,String RemitterId,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RecipientId", recepId);
            jsObj.put("RemitterId", RemitterId);
            jsObj.put("OTP",otp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            WebAPIConnectionB obCon = new WebAPIConnectionB("RecipientAccDeleteValidate", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * The key is sent as "RemiterMobile", spelled differently from the "RemitterMobile" used by
     * the other methods; renaming it changes the request text.
     */
    public static void GetRemitterAvailBal(String RemiterMobile,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemiterMobile", RemiterMobile);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("GetRemitterAvailBal",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("GetRemitterAvailBal", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * TranAmt is an int, so it goes out as a JSON number with no fraction, for example 2500 as
     * "TranAmt":2500. The remote name GetTxnFees differs from the log tag GetTxnFee.
     */
    public static void GetTxnFee(int TranAmt,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("TranAmt", TranAmt);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("GetTxnFee", logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("GetTxnFees", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Requests a refund for a rejected transaction; the OTP goes under lowercase "otp", which is
     * the case logSafe's second check masks.
     */
    public static void RefundRejectedTxn(String RemiterMobile,String TransactionId,String otp,ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RemitterMobile", RemiterMobile);
            jsObj.put("TransactionId", TransactionId);
            jsObj.put("otp", otp);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("RefundRejectedTxn",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("RefundRejectedTxn", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Sends a transfer with an int TransferAmount and both the RecipientId and the account number
     * and IFSC; TransferMode is passed through as given.
     */
    public static void  fundTransfer(int TransferAmount,String RemitterMobile,
                                     String RecipientId,String TransferMode, String RecipientAccountNo,String RecipientIFSC,ApiDataInterface myApi)  throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ClientRefId", "");
            jsObj.put("TransferAmount", TransferAmount);
            jsObj.put("RemitterMobile", RemitterMobile);
            jsObj.put("RecipientId",RecipientId);
            jsObj.put("TransferMode", TransferMode);
            jsObj.put("RecipientAccountNo", RecipientAccountNo);
            jsObj.put("RecipientIFSC", RecipientIFSC);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            Log.e("FundTransfer",logSafe(jsObj));
            WebAPIConnectionB obCon = new WebAPIConnectionB("FundTransfer", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Report requests carry the user code under LoggedUserCode instead of UserCode, use
     * WebAPIConnection rather than WebAPIConnectionB, and are not logged; the date strings are
     * sent in whatever format the caller supplies.
     */
    public static  void ledgerReport(int SearchUserId,
                                     String SearchUserType,
                                     String FromDate,
                                     String ToDate,
                                     ApiDataInterface myApi)  throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {

            jsObj.put("LoggedUserCode",AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId",SearchUserId);
            jsObj.put("SearchUserType",SearchUserType);
            jsObj.put("FromDate",FromDate);
            jsObj.put("ToDate",ToDate);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString().toString());
            WebAPIConnection obCon = new WebAPIConnection("LedgerDetails", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Like ledgerReport, but adds an int FilterType and targets TopinDetails.
     */
    public static  void TopInReport(int SearchUserId,
                                    String SearchUserType,
                                    int FilterType,
                                    String FromDate,
                                    String ToDate,
                                    ApiDataInterface myApi)  throws Exception {

        JSONObject jsObj = new JSONObject();
        try
        {

            jsObj.put("LoggedUserCode",AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("SearchUserId",SearchUserId);
            jsObj.put("SearchUserType",SearchUserType);
            jsObj.put("FilterType",FilterType);
            jsObj.put("FromDate",FromDate);
            jsObj.put("ToDate",ToDate);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // For json-simple, toString returns the same text as toJSONString, so this request is
            // encoded the same way as the others.
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("TopinDetails", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }

}
