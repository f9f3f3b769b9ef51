package com.nordalio.xpresso.applibrary;

import android.util.Log;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a JSON body with the signed-in user's UserCode and sessionkey plus its own
 * fields. The body goes out as the single "JsonRequest" value of the WebAPIConnectionBBPS call of
 * the same name, and apiDataInterface is handed on for the reply. AppGlobal.userData must be set
 * first, or a NullPointerException is thrown before anything is sent.
 */
public class BBPSAPIMethod {

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListBillerCategory(
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			// In org.json, putting a null value removes the key. A null UserCode or session key is
			// therefore left out of the body, not sent as JSON null. The same holds for every
			// String field below.
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			// toString never returns null here, so Hashtable.put, which rejects null values,
			// cannot fail on this line.
			htParam.put("JsonRequest", jsObj.toString());
			// The request goes through loggableRequest so the session key stays out of logcat. The
			// string already stored in htParam still carries it.
			Log.e("ListBillerCategory", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("ListBillerCategory",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListCircle(
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("sessionkey", AppGlobal.userData.SessionKey);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("ListCircle", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("ListCircle",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
     *@param BillerCategory,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void BillerList(String BillerCategory,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			// A null BillerCategory drops the key, so the request goes out with only the two
			// session fields.
			jsObj.put("BillerCategory", BillerCategory);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("BillerList", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("BillerList",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param BillerName,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void GetBillerDetails(String BillerName,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			jsObj.put("BillerName", BillerName);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("GetBillerDetails", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("GetBillerDetails",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	 /**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param PayerName,
	 *@param PayerMobileNo,
	 *@param PayerEmail,
	 *@param ParamName,
	 *@param BillerId,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void BillFetch(String PayerName,String PayerMobileNo,String PayerEmail,String ParamName,String BillerId,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			
			// Any null payer field is omitted from the body rather than sent as null, so the
			// server sees a missing key.
			jsObj.put("PayerName", PayerName);
			jsObj.put("PayerMobileNo", PayerMobileNo);
			jsObj.put("PayerEmail", PayerEmail);
			jsObj.put("ParamName", ParamName);
			jsObj.put("BillerId", BillerId);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("GetBillerDetails", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("BillFetch",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

   /**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param TxnAmount,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void GetTransactionFees(Double TxnAmount,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			// TxnAmount goes in as a Number. A NaN or infinite value makes put throw JSONException
			// before any request is started. A null TxnAmount removes the key.
			jsObj.put("TxnAmount", TxnAmount);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("GetTransactionFees", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("GetTransactionFees",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

   
   /**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param RelatedRef,
	 *@param PayerName,
	 *@param PayerMobileNo,
	 *@param PayerEmail,
	 *@param ConsumerNo,
	 *@param ConsumerName,
	 *@param BillerId,
	 *@param BillerName,
	 *@param BillNumber,
	 *@param BillPeriod,
	 *@param BillDueDate,
	 *@param BillDate,
	 *@param TxnAmount,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void BillPayment(String RelatedRef,String PayerName,String PayerMobileNo,String PayerEmail,
			String ConsumerNo,String ConsumerName,String BillerId,String BillerName,String BillNumber,String BillPeriod,
			String BillDueDate,String BillDate,Double TxnAmount,ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			jsObj.put("RelatedRef", RelatedRef);
			jsObj.put("PayerName", PayerName);
			jsObj.put("PayerMobileNo", PayerMobileNo);
			jsObj.put("PayerEmail", PayerEmail);
			jsObj.put("ConsumerNo", ConsumerNo);
			jsObj.put("ConsumerName", ConsumerName);
			jsObj.put("BillerId", BillerId);
			jsObj.put("BillerName", BillerName);
			jsObj.put("BillNumber", BillNumber);
			jsObj.put("BillPeriod", BillPeriod);
			jsObj.put("BillDueDate", BillDueDate);
			jsObj.put("BillDate", BillDate);
			// Same Double rules as in GetTransactionFees: NaN or infinity throws, and null drops
			// the amount from the payment body.
			jsObj.put("TxnAmount", TxnAmount);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("BillPayment", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("BillPayment",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}
    
    /**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param EnquiryType,
	 *@param TxnRefMobileNo,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void TransactionStatus(
			String EnquiryType,String TxnRefMobileNo,ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			jsObj.put("EnquiryType", EnquiryType);
			jsObj.put("TxnRefMobileNo", TxnRefMobileNo);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("GetTransactionFees", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("TransactionStatus",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}
	
   
   /**
	 * @param apiDataInterface
	 *            - To process return data
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListDisposition(ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("ListDisposition", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("ListDisposition",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}
	
  /**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param ComplaintRef_Mob,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void CompaintStatus(String ComplaintRef_Mob,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			jsObj.put("ComplaintRef_Mob", ComplaintRef_Mob);
			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("CompaintStatus", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("CompaintStatus",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}
	
	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param ComplaintTransactionRefNo,
	 *@param ComplaintDescription,
	 *@param RaiseComplaintReason,
	 *@param ComplaintServiceBaseBillerName,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void RaiseComplaint(String ComplaintTransactionRefNo,String ComplaintDescription,
			String RaiseComplaintReason,String ComplaintServiceBaseBillerName,ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserCode", AppGlobal.userData.UserCode);
			jsObj.put("sessionkey", AppGlobal.userData.SessionKey);
			// Fixed to "T" on every complaint, so callers cannot choose the registration type.
			jsObj.put("ComplaintRegistrationType", "T");
			jsObj.put("ComplaintTransactionRefNo", ComplaintTransactionRefNo);
			jsObj.put("ComplaintDescription", ComplaintDescription);
			jsObj.put("RaiseComplaintReason", RaiseComplaintReason);
			// Also fixed, to "B", and sent together with the biller name from the caller.
			jsObj.put("ComplaintServiceBasedComplaintType", "B");
			jsObj.put("ComplaintServiceBaseBillerName", ComplaintServiceBaseBillerName);
			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toString());
			Log.e("RaiseComplaint", loggableRequest(jsObj));
			new WebAPIConnectionBBPS("RaiseComplaint",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Request JSON for logging, without the session key.
	 */
	private static String loggableRequest(JSONObject jsObj) throws JSONException {
		// Reparsing the serialized text gives an independent copy, so the removal below leaves the
		// caller's object unchanged. It can throw JSONException only if that text fails to parse.
		JSONObject copy = new JSONObject(jsObj.toString());
		// Only the lower-case key "sessionkey" is stripped. If the builders above renamed that key
		// without changing it here, the session key would be logged.
		copy.remove("sessionkey");
		return copy.toString();
	}

}
