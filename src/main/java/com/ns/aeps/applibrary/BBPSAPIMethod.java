/*
 * Builds and sends bill-payment service requests. Each static method packs the signed-in user's
 * code and session key from AppGlobal.userData, plus its own arguments, into an org.json object.
 * It stores the serialized text under the single form key JsonRequest in a Hashtable, hands that
 * table with a server method name and the caller's ApiDataInterface to a new WebAPIConnectionBBPS,
 * and calls execute. The methods return nothing and keep no state of their own, so
 * AppGlobal.userData must be filled before any call.
 */
package com.ns.aeps.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class BBPSAPIMethod {

    /**
     * Sends only the credentials. Any exception from building the JSON or from the connection
     * reaches the caller unchanged through the catch below.
     */
    public static void ListBillerCategory(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null UserCode or SessionKey leaves
            // that key out of the request rather than sending null. A null AppGlobal.userData
            // throws NullPointerException instead.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // The server gets the whole JSON text as one string parameter, e.g.
            // {"UserCode":"U1","sessionkey":"K1"}. Key order in org.json output follows its
            // internal map, not the order of the put calls.
            htParam.put("JsonRequest", jsObj.toString());
            // The connection receives the server method name, the parameter table and the
            // callback. This method neither waits for nor reads a result, so any outcome can only
            // reach the caller through apiDataInterface.
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("ListBillerCategory", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }
    /**
     * Same shape as ListBillerCategory; only the server method name differs.
     */
    public static void ListCircle(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("ListCircle", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * A null BillerCategory is omitted from the JSON rather than sent as null.
     */
    public static void BillerList(String BillerCategory, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("BillerCategory", BillerCategory);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("BillerList", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The BillerName argument is sent under the key BillerId. The key, not the parameter name,
     * decides how the server reads the value, so pass what the server expects as a biller id.
     */
    public static void GetBillerDetails(String BillerName, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("BillerId", BillerName);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("GetBillerDetails", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The five generic values go out as ParamNameValue1 to ParamNameValue5 in argument order. A
     * null slot is left out of the JSON, so a biller needing two inputs can pass null for slots 3
     * to 5.
     */
    public static void BillFetch(String PayerName,String PayerMobileNo,String PayerEmail,String ParamName1,String ParamName2,
            String ParamName3,String ParamName4,String ParamName5,String BillerId, ApiDataInterface apiDataInterface) throws Exception {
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

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("BillFetch", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }



    /**
     * TxnAmount is a boxed Double. Null leaves the key out, and org.json rejects NaN or infinite
     * values with an exception that the catch rethrows. A value of 150.5 is written as the number
     * 150.5, not a string.
     */
    public static void GetTransactionFees(Double TxnAmount, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("TxnAmount", TxnAmount);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("GetTransactionFees", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * RelatedRef travels as ReferenceNo. The five ParamNameValue slots and BillerId mirror
     * BillFetch, and the bill name, number, period, due date and date are sent as the strings
     * given, with no format check here.
     */
    public static void BillPayment(String RelatedRef,String PayerName,String PayerMobileNo,String PayerEmail,String ParamName1,String ParamName2,
            String ParamName3,String ParamName4,String ParamName5,String QuickPay,String BillerId, String BillerName, String BillNumber, String BillPeriod,
            String BillDueDate, String BillDate,Double TxnAmount, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            // The key is spelled SessionKey here, while the other requests in this class send
            // sessionkey. The server sees the key exactly as written, so keep each spelling when
            // editing.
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
            // QuickPay is a string passed through unchanged; this method attaches no meaning to
            // it.
            jsObj.put("QuickPay", QuickPay);
            jsObj.put("BillerId", BillerId);

            jsObj.put("BillerName", BillerName);
            jsObj.put("BillNumber", BillNumber);
            jsObj.put("BillPeriod", BillPeriod);
            jsObj.put("BillDueDate", BillDueDate);
            jsObj.put("BillDate", BillDate);
            jsObj.put("TxnAmount", TxnAmount);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("BillPayment", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }



    /**
     * EnquiryType and TxnRefMobileNo are forwarded as given. Nothing here checks that the second
     * value suits the chosen enquiry type.
     */
    public static void TransactionStatus(String EnquiryType,String TxnRefMobileNo, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("EnquiryType", EnquiryType);
            jsObj.put("TxnRefMobileNo", TxnRefMobileNo);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("TransactionStatus", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Credentials only, like ListBillerCategory, under the server method ListDisposition.
     */
    public static void ListDisposition(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("ListDisposition", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The server method name is spelled CompaintStatus, the same as this method, and
     * ComplaintRef_Mob goes out under an identical key.
     */
    public static void CompaintStatus(String ComplaintRef_Mob, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("ComplaintRef_Mob", ComplaintRef_Mob);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("CompaintStatus", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Four values come from the caller, and two fields are fixed constants.
     */
    public static void RaiseComplaint(String ComplaintTransactionRefNo,String ComplaintDescription,String RaiseComplaintReason, String ComplaintServiceBaseBillerName, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // ComplaintRegistrationType is always T and ComplaintServiceBasedComplaintType is
            // always B, so every complaint raised here carries those two values whatever the
            // caller passes.
            jsObj.put("ComplaintRegistrationType", "T");
            jsObj.put("ComplaintTransactionRefNo", ComplaintTransactionRefNo);
            jsObj.put("ComplaintDescription", ComplaintDescription);
            jsObj.put("RaiseComplaintReason", RaiseComplaintReason);
            jsObj.put("ComplaintServiceBasedComplaintType", "B");
            jsObj.put("ComplaintServiceBaseBillerName", ComplaintServiceBaseBillerName);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnectionBBPS webApiControl = new WebAPIConnectionBBPS("RaiseComplaint", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

}
