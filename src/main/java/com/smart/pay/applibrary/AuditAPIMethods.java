/*
 * Builds requests for the audit and sub-CSF services and starts them through WebAPIConnection.
 * Most methods put the logged-in user's id and session key from AppGlobal.userData, with their
 * arguments, into a JSONObject and wrap it as the only element of a JSONArray. They send that
 * array's text under "JsonRequest" with a service method name and the caller's callback, then call
 * execute(). The two AuditResponseAdd overloads instead take a ready JSON string from the caller.
 * Exceptions, including JSONException and a NullPointerException when userData is unset, reach the
 * caller.
 */
package com.smart.pay.applibrary;

import com.smart.pay.models.UserData;

import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuditAPIMethods {

	/**
	 * The logged-in user's UserId is sent both as UserId and as CsfId, and ReqMod is always "MOB".
	 * FileByte is sent as given, so any encoding must already be done by the caller.
	 */
	public static void addSubCSF(String username, String mob, String email, String aadharno, String remarks, String FileName,
			String FileByte, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("CsfId",AppGlobal.userData.UserId);
			jsObj.put("ReqMod","MOB");
			jsObj.put("UserName",username);
			jsObj.put("MobileNo",mob);
			jsObj.put("Email", email);
			jsObj.put("Aadhar", aadharno);
			jsObj.put("Remarks", remarks);
			jsObj.put("FileName",FileName);
			jsObj.put("FileByte", FileByte);


			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("SubCsfAdd",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}

	}

	/**
	 * Argument order is SubCsfId then CsfId, the reverse of ListUnMappedCspToSubCsf. CspId is
	 * fixed at 0, Status is an empty string, and the service name sent is "ListAssignCspToSubCsf".
	 */
	public static void mapSubCSFList(int SubCsfId,int CsfId,ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("CsfId",CsfId);
			jsObj.put("CspId",0);
			jsObj.put("SubCsfId",SubCsfId);
			jsObj.put("Status","");



			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("ListAssignCspToSubCsf",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}

	public static void ListUnMappedCspToSubCsf(int CsfId,int SubCsfId, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("CsfId",CsfId);
			jsObj.put("SubCsfId",SubCsfId);
			// The merchant id is literal text here, not read from AppGlobal.merchantId, so
			// changing that field does not change this request.
			jsObj.put("MerchantId","23");

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("ListUnMappedCspToSubCsf",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}

	public static void SubCsfCspMapping(int SubCsfId,int CspId, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("SubCsfId",SubCsfId);
			jsObj.put("CspId",CspId);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("SubCsfCspMapping",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}

	/**
	 * status is sent as given, and a null status drops the "Status" key from the JSON.
	 */
	public static void ListSubCsf(int CsfId,String status, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("CsfId",CsfId);
			jsObj.put("Status",status);


			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("ListSubCsf",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}

	/**
	 * data is sent unchanged as the whole request, so the caller must supply every field, the
	 * session key included.
	 */
	public static void AuditResponseAdd(String data, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {


			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", data);
			WebAPIConnection webAPIConnection = new WebAPIConnection("AuditResponseAdd",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}
	/**
	 * Parses data, which must hold "UserDetails" and "QuestionResponse" arrays, or getJSONArray
	 * throws, and an empty UserDetails makes getJSONObject(0) throw. Only the first UserDetails
	 * entry gets the current session key, and any other top-level keys are left out of the rebuilt
	 * request. For example, {"UserDetails":[{"SessionKey":"x"}],"QuestionResponse":[]} is sent
	 * with x replaced by AppGlobal.userData.SessionKey.
	 */
	public static void AuditResponseAdd(String data) throws Exception{

		JSONObject main_obj=new JSONObject(data);
		JSONArray QuestionResponse=main_obj.getJSONArray("QuestionResponse");


		JSONArray array=main_obj.getJSONArray("UserDetails");
		JSONObject obj=array.getJSONObject(0);
		obj.remove("SessionKey");
		obj.put("SessionKey",AppGlobal.userData.SessionKey);
		array.put(0,obj);


		JSONObject finalobj=new JSONObject();
		finalobj.putOpt("UserDetails",array);
		finalobj.putOpt("QuestionResponse",QuestionResponse);
		Hashtable<String,String> htParam = new Hashtable<String, String>();
		htParam.put("JsonRequest",finalobj.toString());
		// Passes null where the other methods pass the caller's ApiDataInterface.
		WebAPIConnection webAPIConnection = new WebAPIConnection("AuditResponseAdd",htParam,null);
		webAPIConnection.execute();

	}

	public static void LastMonthTxnPayout(int CspId, ApiDataInterface apiDataInterface) throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
			jsObj.put("CspId",CspId);


			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("LastMonthTxnPayout",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}

	/**
	 * Keys here are lower case, "userid" and "sessionkey", unlike the other methods in this class.
	 * JSON keys are case-sensitive, so keep them as written.
	 */
	public static void ListLastAuditResponse(int SubCsfId, int CspId, ApiDataInterface apiDataInterface)
			throws Exception{

		JSONObject jsObj = new JSONObject();
		try {

			jsObj.put("userid", AppGlobal.userData.UserId);
			jsObj.put("sessionkey",AppGlobal.userData.SessionKey);


			jsObj.put("CspId",CspId);
			jsObj.put("SubCsfId",SubCsfId);

			JSONArray jsonArray = new JSONArray();
			jsonArray.put(jsObj);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsonArray.toString());
			WebAPIConnection webAPIConnection = new WebAPIConnection("ListLastAuditResponse",
					htParam, apiDataInterface);

			webAPIConnection.execute();

		} catch (Exception e) {

			throw e;
		}


	}
}
