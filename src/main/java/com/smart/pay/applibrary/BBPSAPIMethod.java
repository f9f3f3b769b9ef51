/*
 * Sends bill-payment requests. Each static method builds an org.json object that starts with the
 * logged-in user's UserCode and session key from AppGlobal.userData, adds its own fields, and puts
 * the serialized text into a one-entry Hashtable under the key JsonRequest. It then hands that
 * table, an operation name and the caller's ApiDataInterface to a new WebAPIConnectionBBPS and
 * calls execute. The class keeps no state of its own, so methods can be called in any order once
 * AppGlobal.userData holds a session.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class BBPSAPIMethod {

    /**
     * Sends only the two session fields. Builders with no arguments, such as ListCircle and
     * ListDisposition, follow the same shape.
     */
    public static void ListBillerCategory(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // AppGlobal.userData is read when the method is called, so it must already be set; if
            // it is null, a NullPointerException is thrown before any connection is created.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<>();
            // The whole request body travels as one string under a single key. The operation name
            // is passed separately as the connection's first argument, so the two must be changed
            // together.
            htParam.put("JsonRequest", jsObj.toString());

            new WebAPIConnectionBBPS("ListBillerCategory", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            // The same exception is rethrown unchanged, so a JSONException from put or any
            // exception from the connection's constructor or execute reaches the caller.
            throw ex;
        }
    }

    public static void ListCircle(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            new WebAPIConnectionBBPS("ListCircle", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Adds the caller's category string to the session fields before sending the BillerList
     * operation.
     */
    public static void BillerList(String BillerCategory,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("BillerCategory",BillerCategory);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            new WebAPIConnectionBBPS("BillerList", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void GetBillerDetails(String BillerName,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // The BillerName argument is sent under the key BillerId.
            jsObj.put("BillerId", BillerName);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("GetBillerDetails", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The five ParamName arguments are sent under ParamNameValue1 to ParamNameValue5, in order.
     * With org.json, putting a null value removes the key, so any null argument is left out of the
     * request rather than sent as null.
     */
    public static void BillFetch(String PayerName,String PayerMobileNo,String PayerEmail,String ParamName1,String ParamName2,
                                 String ParamName3,String ParamName4,String ParamName5,String BillerId,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("PayerName", PayerName);
            jsObj.put("PayerMobileNo", PayerMobileNo);
            jsObj.put("PayerEmail", PayerEmail);
            jsObj.put("ParamNameValue1", ParamName1);
            jsObj.put("ParamNameValue2", ParamName2);
            jsObj.put("ParamNameValue3", ParamName3);
            jsObj.put("ParamNameValue4", ParamName4);
            jsObj.put("ParamNameValue5", ParamName5);
            jsObj.put("BillerId", BillerId);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("BillFetch", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void GetTransactionFees(Double TxnAmount,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // A null TxnAmount leaves the key out. A NaN or infinite value makes put throw
            // JSONException, which is rethrown, so no connection is created.
            jsObj.put("TxnAmount", TxnAmount);
            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("GetTransactionFees", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends the payment in one request: RelatedRef goes out as ReferenceNo, and the bill dates and
     * period are passed through as the caller's strings without parsing or formatting.
     */
    public static void BillPayment(String RelatedRef,String PayerName,String PayerMobileNo,String PayerEmail,String ParamName1,
                                   String ParamName2,String ParamName3,String ParamName4,String ParamName5,String QuickPay,
                                   String BillerId,String BillerName,String BillNumber,String BillPeriod,String BillDueDate,String BillDate,
                                   Double TxnAmount,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            // JSON keys are case-sensitive. This request spells the key SessionKey, while the
            // other builders here use sessionkey, so keep each spelling as it stands.
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ReferenceNo", RelatedRef);
            jsObj.put("PayerName", PayerName);
            jsObj.put("PayerMobileNo", PayerMobileNo);
            jsObj.put("PayerEmail", PayerEmail);
            jsObj.put("ParamNameValue1", ParamName1);
            jsObj.put("ParamNameValue2", ParamName2);
            jsObj.put("ParamNameValue3", ParamName3);
            jsObj.put("ParamNameValue4", ParamName4);
            jsObj.put("ParamNameValue5", ParamName5);
            jsObj.put("QuickPay", QuickPay);
            jsObj.put("BillerId", BillerId);
            jsObj.put("BillerName", BillerName);
            jsObj.put("BillNumber", BillNumber);
            jsObj.put("BillPeriod",BillPeriod);
            jsObj.put("BillDueDate", BillDueDate);
            jsObj.put("BillDate", BillDate);
            jsObj.put("TxnAmount", TxnAmount);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("BillPayment", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The enquiry type and the reference or mobile value are passed through as given. Nothing here
     * checks that they match each other.
     */
    public static void TransactionStatus(String EnquiryType,String TxnRefMobileNo,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("EnquiryType", EnquiryType);
            jsObj.put("TxnRefMobileNo", TxnRefMobileNo);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("TransactionStatus", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void ListDisposition(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("ListDisposition", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The operation name string is spelled CompaintStatus, and it must stay the same as the name
     * the connection is given.
     */
    public static void CompaintStatus(String ComplaintRef_Mob,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("ComplaintRef_Mob", ComplaintRef_Mob);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("CompaintStatus", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Only the reference number, description, reason and biller name come from the caller. The
     * registration type and complaint type are fixed below.
     */
    public static void RaiseComplaint(String ComplaintTransactionRefNo,String ComplaintDescription,String RaiseComplaintReason,String ComplaintServiceBaseBillerName,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // ComplaintRegistrationType is always T and ComplaintServiceBasedComplaintType is
            // always B, so callers cannot choose other values through this method.
            jsObj.put("ComplaintRegistrationType", "T");
            jsObj.put("ComplaintTransactionRefNo", ComplaintTransactionRefNo);
            jsObj.put("ComplaintDescription", ComplaintDescription);
            jsObj.put("RaiseComplaintReason", RaiseComplaintReason);
            jsObj.put("ComplaintServiceBasedComplaintType", "B");
            jsObj.put("ComplaintServiceBaseBillerName", ComplaintServiceBaseBillerName);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("RaiseComplaint", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }
}
