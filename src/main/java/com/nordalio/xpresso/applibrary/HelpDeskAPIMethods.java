package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

/**
 * These methods use the same request pattern as the BBPS calls, but with json-simple's JSONObject
 * and WebAPIConnection. Requests are keyed by UserId and "SessionKey", spelled with capitals, and
 * nothing is logged. A missing AppGlobal.userData throws NullPointerException before any request.
 */
public class HelpDeskAPIMethods {
	/**
	 * @param apiDataInterface
	 *            - To process return data
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListStatus(int StatusId,
			ApiDataInterface apiDataInterface) throws Exception {
		// json-simple's JSONObject is a HashMap. Keys are written in hash order, not insertion
		// order, and a null value is written as JSON null instead of being dropped.
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
			jsObj.put("StatusId", StatusId);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toJSONString());
			new WebAPIConnection("IncidentStatusList",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param IncidentId,
	 *@param AppId,
	 *@param IncidentTypeId,
	 *@param IncidentTypeDesc,
	 *@param Description,
	 *@param IncidentMode,
	 *@param CustId,
	 *@param CustName,
	 *@param Mobile,
	 *@param Email,
	 *@param TransactionId,
	 *@param AssignedTo,
	 *@param Status,
	 *@param LogFromDate,
	 *@param LogToDate,
	 *@param MgrId,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ComplaintList(int IncidentId,int AppId,int IncidentTypeId,String IncidentTypeDesc,String Description, int IncidentMode,double CustId,String CustName,String Mobile,String Email
			,double TransactionId,double AssignedTo,int Status,String LogFromDate,String LogToDate,double MgrId,int NoOfRecords,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
			jsObj.put("IncidentId", IncidentId);
			jsObj.put("AppId", AppId);
			jsObj.put("IncidentTypeId", IncidentTypeId);
			jsObj.put("IncidentTypeDesc", IncidentTypeDesc);
			jsObj.put("Description", Description);
			jsObj.put("IncidentMode", IncidentMode);
			// Doubles are written with Double.toString. A CustId of 12345 goes out as 12345.0, and
			// 10000000 goes out as 1.0E7. NaN or infinity is written as null. TransactionId,
			// AssignedTo and MgrId follow the same rule.
			jsObj.put("CustId", CustId);
			jsObj.put("CustName", CustName);
			jsObj.put("Mobile", Mobile);
			jsObj.put("Email", Email);
			jsObj.put("TransactionId", TransactionId);
			jsObj.put("AssignedTo", AssignedTo);
			jsObj.put("Status", Status);
			jsObj.put("LogFromDate", LogFromDate);
			jsObj.put("LogToDate", LogToDate);
			jsObj.put("MgrId", MgrId);
			// The key is "NoOfRecord", singular, though the parameter is NoOfRecords.
			jsObj.put("NoOfRecord", NoOfRecords);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toJSONString());
			new WebAPIConnection("IncidentList",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param IncidentId,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListResponse(int IncidentId,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
			jsObj.put("IncidentId", IncidentId);
			Hashtable<String, String> htParam = new Hashtable<String, String>();
			// json-simple's toString returns the same text as toJSONString, so this body matches
			// the other methods.
			htParam.put("JsonRequest", jsObj.toString());
			new WebAPIConnection("IncidentResponseList",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param UserId,
	 *@param UserType,
	 *@param AssignUserType,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListAssignUsers(double UserId, int UserType, int AssignUserType,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			// Here "UserId" carries the parameter, and the signed-in user's id is sent as
			// "LoginUserId".
			jsObj.put("UserId", UserId);
			jsObj.put("UserType",UserType);
			jsObj.put("AssignUserType", AssignUserType);
			jsObj.put("LoginUserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toJSONString());
			new WebAPIConnection("IncidentAssignUsers",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

   
	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param IncidentId,
	 *@param Response,
	 *@param AssignToId,
	 *@param EstimatedDate,
	 *@param StatusId,
	 *@param DocName,
	 *@param DocPath,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void AddResponse(int IncidentId,String Response,double AssignToId,String EstimatedDate,int StatusId,
			String DocName,String DocPath,ApiDataInterface apiDataInterface) throws Exception {
		// There is no try block. Exceptions propagate to the caller just as they do through the
		// rethrowing catch blocks elsewhere.
		JSONObject jsObj = new JSONObject();
		jsObj.put("UserId", AppGlobal.userData.UserId);
		jsObj.put("UserCode", AppGlobal.userData.UserCode);
		jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
		jsObj.put("IncidentId", IncidentId);
		jsObj.put("Response", Response);
		// AssignToId is a double, so a value of 42 is sent as 42.0.
		jsObj.put("AssignToId", AssignToId);
		jsObj.put("EstimatedDate", EstimatedDate);
		jsObj.put("StatusId", StatusId);
		jsObj.put("DocName", DocName);
		jsObj.put("DocPath", DocPath);

		Hashtable<String, String> htParam = new Hashtable<String, String>();
		htParam.put("JsonRequest", jsObj.toString());
		new WebAPIConnection("IncidentResponseAdd",
				htParam, apiDataInterface).execute();
	}

	/**
	 * @param apiDataInterface
	 *            - To process return data
        *@param AppId,
	 *@param IncidentTypeId,
	 *@param ParentTypeId,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void ListIncidentType(int AppId, int IncidentTypeId, int ParentTypeId,
			ApiDataInterface apiDataInterface) throws Exception {
		JSONObject jsObj = new JSONObject();
		try {
			jsObj.put("UserId", AppGlobal.userData.UserId);
			jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
			jsObj.put("AppId", AppId);
			jsObj.put("IncidentTypeId", IncidentTypeId);
			jsObj.put("ParentTypeId", ParentTypeId);
			Hashtable<String, String> htParam = new Hashtable<String, String>();
			htParam.put("JsonRequest", jsObj.toJSONString());
			new WebAPIConnection("IncidentTypeList",
					htParam, apiDataInterface)
					.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	
	/**
	 * @param apiDataInterface
	 *            - To process return data
	 *@param IncidentTypeId,
	 *@param Description,
	 *@param Mode,
	 *@param CustId,
	 *@param CustName,
	 *@param CustEmail,
	 *@param CustMobile,
	 *@param TranId,
	 *@param AssignToId,
	 *@param EstimatedDate,
	 *@param DocName,
	 *@param DocPath,
	 * @throws Exception
	 *             - Throws if any exception occurs in this method
	 */
	public static void Add(int IncidentTypeId,String Description,int Mode,int CustId,String CustName,String CustEmail,
			String CustMobile,double TranId,int AssignToId,String EstimatedDate,String DocName,String DocPath,ApiDataInterface apiDataInterface) throws Exception {
		// Unlike ComplaintList and AddResponse, CustId and AssignToId are ints here and go out
		// without ".0". TranId is still a double, so 500 becomes 500.0.
		JSONObject jsObj = new JSONObject();
		jsObj.put("UserId", AppGlobal.userData.UserId);
		jsObj.put("UserCode", AppGlobal.userData.UserCode);
		jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
		jsObj.put("IncidentTypeId", IncidentTypeId);
		jsObj.put("Description", Description);
		jsObj.put("Mode", Mode);
		jsObj.put("CustId", CustId);
		jsObj.put("CustName", CustName);
		jsObj.put("CustEmail", CustEmail);
		jsObj.put("CustMobile", CustMobile);
		jsObj.put("TranId", TranId);
		jsObj.put("AssignToId", AssignToId);
		jsObj.put("EstimatedDate", EstimatedDate);
		jsObj.put("DocName", DocName);
		jsObj.put("DocPath", DocPath);

		Hashtable<String, String> htParam = new Hashtable<String, String>();
		htParam.put("JsonRequest", jsObj.toJSONString());
		new WebAPIConnection("IncidentAdd",
				htParam, apiDataInterface)
				.execute();
	}
}
