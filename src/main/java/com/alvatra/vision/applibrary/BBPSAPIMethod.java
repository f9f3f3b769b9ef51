/*
 * Builds request payloads for a bill-payment service and starts one call per request. Every static
 * method puts the signed-in user's UserCode and session key from AppGlobal.userData into an
 * org.json object and adds its own arguments. It then wraps the serialized JSON under the single
 * form key JsonRequest in a Hashtable and hands that table, a fixed operation name and the
 * caller's ApiDataInterface to a new WebAPIConnectionBBPS before calling execute. The methods keep
 * no state and return nothing, so each outcome is handled by the connection and the interface
 * object passed in. AppGlobal.userData has to be populated before any of them is called.
 */
package com.alvatra.vision.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class BBPSAPIMethod {
    /**
     * Requests the list of biller categories; the payload holds only the user code and the session
     * key.
     */
    public static void ListBillerCategory(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {
            // Reading AppGlobal.userData throws NullPointerException if no user data is set, and
            // the catch below passes that on unchanged.
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            // Hashtable throws on null values, but jsObj.toString always returns a string, so the
            // put below cannot fail that way.
            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            // The first argument names the operation and must keep its exact spelling. A fresh
            // connection object is created for every request, and execute receives an empty array
            // because the request data travels in the constructor arguments.
            new WebAPIConnectionBBPS("ListBillerCategory", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            // Rethrowing keeps the original exception, so a JSONException or NullPointerException
            // reaches the caller exactly as thrown.
            throw e;
        }

    }
    /**
     * Same shape as ListBillerCategory, sent under the ListCircle operation with no extra fields.
     */
    public static void ListCircle(ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("ListCircle", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * BillerCategory is sent as given. org.json drops a key whose value is null, so a null
     * category produces a request without that field.
     */
    public static void BillerList(String BillerCategory, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("BillerCategory", BillerCategory);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("BillerList", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    public static void GetBillerDetails(String BillerName, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // The argument named BillerName is written under the key BillerId; the key, not the
            // parameter name, is what the service receives.
            jsObj.put("BillerId", BillerName);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("GetBillerDetails", htParam, apiDataInterface).execute(new String[0]);
        } catch (Exception e) {
            throw e;
        }

    }


    /**
     * ParamName1 to ParamName5 are positional: each lands in ParamNameValue1 to ParamNameValue5 in
     * the same order, and any null one is left out of the JSON rather than sent as null.
     */
    public static void BillFetch(String PayerName,String PayerMobileNo,String PayerEmail,
                                 String ParamName1,String ParamName2,String ParamName3,String ParamName4,String ParamName5,
                                 String BillerId,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("PayerName" , PayerName);
            jsObj.put("PayerMobileNo" , PayerMobileNo);
            jsObj.put("PayerEmail" ,PayerEmail);
            jsObj.put("ParamNameValue1" , ParamName1);
            jsObj.put("ParamNameValue2" , ParamName2);
            jsObj.put("ParamNameValue3" , ParamName3);
            jsObj.put("ParamNameValue4" , ParamName4);
            jsObj.put("ParamNameValue5" , ParamName5);
            jsObj.put("BillerId" , BillerId);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("BillFetch", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    public static void GetTransactionFees(Double TxnAmount, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // TxnAmount is boxed, so a null amount leaves the key out, and org.json rejects NaN or
            // infinite values with a JSONException. A whole amount such as 250.0 is written as
            // 250.
            jsObj.put("TxnAmount" , TxnAmount);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("GetTransactionFees", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * Sends the bill details together with the payer and parameter values; the RelatedRef argument
     * goes out under the key ReferenceNo.
     */
    public static void BillPayment(String RelatedRef,String PayerName,String PayerMobileNo,String PayerEmail,
                                   String ParamName1,String ParamName2,String ParamName3,String ParamName4,String ParamName5,
                                   String QuickPay,String BillerId,String BillerName,String BillNumber,String BillPeriod,String BillDueDate,String BillDate,
                                   Double TxnAmount,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            // This method writes the session key under SessionKey, while the other requests in
            // this class use sessionkey. JSON keys are case-sensitive, so each spelling is sent
            // exactly as it stands.
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ReferenceNo" , RelatedRef);
            jsObj.put("PayerName" , PayerName);
            jsObj.put("PayerMobileNo" , PayerMobileNo);
            jsObj.put("PayerEmail" , PayerEmail);
            jsObj.put("ParamNameValue1" , ParamName1);
            jsObj.put("ParamNameValue2" , ParamName2);
            jsObj.put("ParamNameValue3" , ParamName3);
            jsObj.put("ParamNameValue4" , ParamName4);
            jsObj.put("ParamNameValue5" , ParamName5);
            jsObj.put("QuickPay" , QuickPay);
            jsObj.put("BillerId" , BillerId);
            jsObj.put("BillerName" , BillerName);
            jsObj.put("BillNumber" , BillNumber);
            jsObj.put("BillPeriod" , BillPeriod);
            jsObj.put("BillDueDate" , BillDueDate);
            jsObj.put("BillDate" , BillDate);
            // Same Double handling as GetTransactionFees: null omits the key, and NaN or infinity
            // throws.
            jsObj.put("TxnAmount" , TxnAmount);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("BillPayment", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * EnquiryType and TxnRefMobileNo are passed through unchanged; this code does not choose
     * between lookup kinds itself.
     */
    public static void TransactionStatus(String EnquiryType,String  TxnRefMobileNo,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("EnquiryType" , EnquiryType);
            jsObj.put("TxnRefMobileNo" , TxnRefMobileNo);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("TransactionStatus", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * Requests the disposition list using only the session fields.
     */
    public static void ListDisposition(ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("ListDisposition", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }
    public static void CompaintStatus(String ComplaintRef_Mob,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            jsObj.put("ComplaintRef_Mob" , ComplaintRef_Mob);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            // The operation name CompaintStatus is sent exactly as spelled here, so it must not be
            // altered to match other names.
            new WebAPIConnectionBBPS("CompaintStatus", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Only four complaint fields come from the caller; two more are fixed constants set below.
     */
    public static void RaiseComplaint(String ComplaintTransactionRefNo,
                                      String ComplaintDescription,String RaiseComplaintReason,String ComplaintServiceBaseBillerName,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
            // The values T here and B below are written on every complaint raised through this
            // method, and callers cannot change them.
            jsObj.put("ComplaintRegistrationType" , "T");
            jsObj.put("ComplaintTransactionRefNo" , ComplaintTransactionRefNo);
            jsObj.put("ComplaintDescription" , ComplaintDescription);
            jsObj.put("RaiseComplaintReason" , RaiseComplaintReason);
            jsObj.put("ComplaintServiceBasedComplaintType" , "B");
            jsObj.put("ComplaintServiceBaseBillerName" , ComplaintServiceBaseBillerName);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnectionBBPS("RaiseComplaint", htParam, apiDataInterface).execute(new String[0]);

        } catch (Exception e) {
            throw e;
        }

    }

}
