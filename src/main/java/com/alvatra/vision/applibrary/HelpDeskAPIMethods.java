/*
 * Builds help-desk incident requests and starts each one. Every static method fills an
 * org.json.simple JSONObject with the signed-in user's UserId and session key from
 * AppGlobal.userData plus its own arguments. It serializes that object under the form key
 * JsonRequest in a Hashtable and passes the table, a fixed operation name and the caller's
 * ApiDataInterface to a new WebAPIConnection, then calls execute. The methods keep no state and
 * return nothing, so results are handled by the connection and the supplied interface. Because
 * this JSONObject is a HashMap, null arguments are serialized as JSON null rather than dropped,
 * and field order in the output is not fixed.
 */
package com.alvatra.vision.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class HelpDeskAPIMethods {
    /**
     * StatusId is autoboxed to Integer and written as a plain JSON number.
     */
    public static void ListStatus(int StatusId, ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("StatusId",StatusId);

            Hashtable<String, String> htParam = new Hashtable();
            // toJSONString and toString give the same text for this JSONObject, so the mix of both
            // calls in this class produces identical payloads.
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("IncidentStatusList", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Every filter argument is sent as given. This code does not treat zero or empty values
     * specially, so their meaning is decided by the service.
     */
    public static void ComplaintList(int IncidentId,int AppId,int IncidentTypeId,String IncidentTypeDesc,String Description,
            int IncidentMode,double CustId,String CustName,String Mobile,String Email,double TransactionId,
                                    double AssignedTo,int Status,String LogFromDate,String LogToDate,double MgrId,int NoOfRecords,
                                    ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("IncidentId",IncidentId);
            jsObj.put("AppId",AppId);
            jsObj.put("IncidentTypeId",IncidentTypeId);
            jsObj.put("IncidentTypeDesc",IncidentTypeDesc);
            jsObj.put("Description",Description);
            jsObj.put("IncidentMode",IncidentMode);
            // Double ids are written with Double.toString, so a CustId of 42 goes out as 42.0 and
            // 10000000 goes out as 1.0E7.
            jsObj.put("CustId",CustId);
            jsObj.put("CustName",CustName);
            jsObj.put("Mobile",Mobile);
            jsObj.put("Email",Email);
            jsObj.put("TransactionId",TransactionId);
            jsObj.put("AssignedTo",AssignedTo);
            jsObj.put("Status",Status);
            jsObj.put("LogFromDate",LogFromDate);
            jsObj.put("LogToDate",LogToDate);
            jsObj.put("MgrId",MgrId);
            // The count from NoOfRecords is written under the singular key NoOfRecord.
            jsObj.put("NoOfRecord",NoOfRecords);
            // AppGlobal.merchantId is added here and in ListAssignUsers, but not in the other
            // requests.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("IncidentList", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }

    public static void ListResponse(int IncidentId, ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("IncidentId",IncidentId);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("IncidentResponseList", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }
    /**
     * The UserId argument fills the UserId key, so the signed-in user's id goes under LoginUserId
     * instead.
     */
    public static void ListAssignUsers( double UserId,int UserType,int AssignUserType,ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", UserId);
            jsObj.put("UserType", UserType);
            jsObj.put("AssignUserType", AssignUserType);
            jsObj.put("LoginUserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("IncidentAssignUsers", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Unlike most methods here there is no try block, but since those blocks only rethrow,
     * exceptions reach the caller the same way.
     */
    public static void AddResponse(int IncidentId, String Response, double AssignToId, String EstimatedDate, int StatusId, String DocName , String DocPath, ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();

        jsObj.put("UserId", AppGlobal.userData.UserId);
        // This request and Add carry UserCode as well as UserId.
        jsObj.put("UserCode", AppGlobal.userData.UserCode);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
        jsObj.put("IncidentId" , IncidentId);
        jsObj.put("Response",Response);
        // AssignToId is a double here but an int in Add, so the two requests serialize it
        // differently: 5 becomes 5.0 here and stays 5 there.
        jsObj.put("AssignToId",AssignToId);
        jsObj.put("EstimatedDate",EstimatedDate);
        jsObj.put("StatusId",StatusId);
        jsObj.put("DocName",DocName);
        jsObj.put("DocPath",DocPath);

        Hashtable<String, String> htParam = new Hashtable();
        htParam.put("JsonRequest", jsObj.toString());
        new WebAPIConnection("IncidentResponseAdd", htParam, apiDataInterface).execute();
    }

    public static void ListIncidentType(int AppId,int IncidentTypeId,int ParentTypeId,ApiDataInterface apiDataInterface) throws Exception{

        JSONObject jsObj = new JSONObject();

        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("AppId",AppId);
            jsObj.put("IncidentTypeId",IncidentTypeId);
            jsObj.put("ParentTypeId",ParentTypeId);

            Hashtable<String, String> htParam = new Hashtable();
            htParam.put("JsonRequest", jsObj.toJSONString());
            new WebAPIConnection("IncidentTypeList", htParam, apiDataInterface).execute();
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * CustId is an int and TranId a double here, while ComplaintList sends CustId as a double.
     */
    public static void Add(int IncidentTypeId,String Description,int Mode,int CustId,String CustName,String CustEmail,String CustMobile,double TranId,int AssignToId,
                              String EstimatedDate,String DocName,String DocPath,ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj = new JSONObject();

        jsObj.put("UserId", AppGlobal.userData.UserId);
        jsObj.put("UserCode", AppGlobal.userData.UserCode);
        jsObj.put("SessionKey", AppGlobal.userData.SessionKey);

        jsObj.put("IncidentTypeId",IncidentTypeId);
        jsObj.put("Description",Description);
        jsObj.put("Mode",Mode);
        jsObj.put("CustId",CustId);
        jsObj.put("CustName",CustName);
        jsObj.put("CustEmail",CustEmail);
        jsObj.put("CustMobile",CustMobile);
        jsObj.put("TranId",TranId);
        jsObj.put("AssignToId",AssignToId);
        jsObj.put("EstimatedDate",EstimatedDate);
        jsObj.put("DocName",DocName);
        jsObj.put("DocPath",DocPath);

        Hashtable<String, String> htParam = new Hashtable();
        htParam.put("JsonRequest", jsObj.toJSONString());
        // IncidentAdd is the operation name; as elsewhere in this class, a new connection is made
        // for each call.
        new WebAPIConnection("IncidentAdd", htParam, apiDataInterface).execute();
    }

}
