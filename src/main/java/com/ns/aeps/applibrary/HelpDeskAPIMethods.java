/*
 * Builds and sends help-desk incident requests using json-simple rather than org.json. Each static
 * method fills a JSONObject with the user id and session key from AppGlobal.userData plus its
 * arguments and stores the JSON text under JsonRequest in a Hashtable. It passes that table with a
 * server method name such as IncidentList and the caller's ApiDataInterface to a new
 * WebAPIConnection, then calls execute. Nothing is returned, so AppGlobal must be populated first.
 * Unlike org.json, json-simple keeps null values, so a null string argument is sent as JSON null
 * instead of being dropped.
 */
package com.ns.aeps.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class HelpDeskAPIMethods {
    /**
     * The server method is IncidentStatusList. StatusId is autoboxed to Integer and serialized as
     * a whole number.
     */
    public static void ListStatus(int StatusId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("StatusId", StatusId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // For a json-simple object, toString returns the same text as toJSONString, so the mix
            // of both in this class does not change the request. Key order follows the underlying
            // HashMap.
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webApiControl = new WebAPIConnection("IncidentStatusList", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Sends an incident search to IncidentList. Ids typed as double serialize with a decimal part,
     * so CustId 1024 becomes 1024.0 in the JSON, while int fields such as IncidentId stay whole
     * numbers.
     */
    public static void ComplaintList(int IncidentId, int AppId, int IncidentTypeId, String IncidentTypeDesc, String Description,
                                     int IncidentMode, double CustId, String CustName, String Mobile, String Email, double TransactionId, double AssignedTo,
                                     int Status, String LogFromDate, String LogToDate, double MgrId, int NoOfRecords, ApiDataInterface apiDataInterface) throws Exception {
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
            // The count goes out under NoOfRecord, without the trailing s of the parameter name.
            jsObj.put("NoOfRecord", NoOfRecords);
            // MerchantId comes from AppGlobal rather than from an argument. Only this method and
            // ListAssignUsers add it.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webApiControl = new WebAPIConnection("IncidentList", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Requests the responses recorded against one incident from IncidentResponseList.
     */
    public static void ListResponse(int IncidentId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("IncidentId", IncidentId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection webApiControl = new WebAPIConnection("IncidentResponseList", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The UserId argument fills the UserId key, while the signed-in user's id goes under
     * LoginUserId, so the two must not be swapped.
     */
    public static void ListAssignUsers(double UserId, int UserType, int AssignUserType, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", UserId);
            jsObj.put("UserType", UserType);
            jsObj.put("AssignUserType", AssignUserType);
            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webApiControl = new WebAPIConnection("IncidentAssignUsers", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * There is no try block here, but exceptions propagate just as in the methods that catch and
     * rethrow. Both UserId and UserCode are sent, which the list requests do not do.
     */
    public static void AddResponse(int IncidentId, String Response, double AssignToId, String EstimatedDate, int StatusId, String DocName, String DocPath, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        jsObj.put("UserId", AppGlobal.userData.UserId);
        jsObj.put("UserCode", AppGlobal.userData.UserCode);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("IncidentId", IncidentId);
        jsObj.put("Response", Response);
        jsObj.put("AssignToId", AssignToId);
        jsObj.put("EstimatedDate", EstimatedDate);
        jsObj.put("StatusId", StatusId);
        jsObj.put("DocName", DocName);
        jsObj.put("DocPath", DocPath);

        Hashtable<String, String> htParam = new Hashtable<String, String>();
        htParam.put("JsonRequest", jsObj.toString());
        WebAPIConnection webApiControl = new WebAPIConnection("IncidentResponseAdd", htParam, apiDataInterface);
        webApiControl.execute();
    }

    /**
     * Asks IncidentTypeList for types filtered by application, type and parent type. All three are
     * primitive ints, so a caller cannot pass null for any of them.
     */
    public static void ListIncidentType(int AppId, int IncidentTypeId, int ParentTypeId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("AppId", AppId);
            jsObj.put("IncidentTypeId", IncidentTypeId);
            jsObj.put("ParentTypeId", ParentTypeId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toJSONString());
            WebAPIConnection webApiControl = new WebAPIConnection("IncidentTypeList", htParam, apiDataInterface);
            webApiControl.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Creates an incident through IncidentAdd. Here CustId and AssignToId are ints while TranId is
     * a double, so TranId 77 is written as 77.0 and CustId 77 as 77.
     */
    public static void Add(int IncidentTypeId, String Description, int Mode, int CustId, String CustName, String CustEmail, String CustMobile, double TranId, int AssignToId, String EstimatedDate, String DocName, String DocPath, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();


        jsObj.put("UserId", AppGlobal.userData.UserId);
        jsObj.put("UserCode", AppGlobal.userData.UserCode);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("IncidentTypeId", IncidentTypeId);
        jsObj.put("Description", Description);
        // The incident mode is sent under Mode here, whereas ComplaintList sends a similar value
        // as IncidentMode.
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
        WebAPIConnection webApiControl = new WebAPIConnection("IncidentAdd", htParam, apiDataInterface);
        webApiControl.execute();
    }
}
