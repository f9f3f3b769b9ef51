/*
 * Sends help-desk requests for incident types, statuses, incidents, responses and assignable
 * users. Each static method builds a json-simple JSONObject with the logged-in user's id and
 * session key from AppGlobal.userData plus its own fields. It puts the text under the key
 * JsonRequest in a Hashtable and starts a WebAPIConnection with an operation name that differs
 * from the method name, such as IncidentStatusList for ListStatus. Results go to the
 * ApiDataInterface callback given to the connection. The class holds no state.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.simple.JSONObject;

public class HelpDeskAPIMethods {

    /**
     * Sends the caller's StatusId with the session fields as the IncidentStatusList operation.
     */
    public static void ListStatus(int StatusId,com.smart.pay.applibrary.ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        try {

            // These requests send the numeric UserId, not the UserCode sent by the bill-payment
            // builders.
            jsonObject.put("UserId", AppGlobal.userData.UserId);
            jsonObject.put("SessionKey", AppGlobal.userData.SessionKey);
            jsonObject.put("StatusId", StatusId);

            Hashtable<String, String> params = new Hashtable<String, String>();
            // json-simple stores null values as they are, so a null argument is written as JSON
            // null rather than dropped.
            params.put("JsonRequest", jsonObject.toJSONString());
            new com.smart.pay.applibrary.WebAPIConnection("IncidentStatusList", params, mResponseCallBack).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * CustId, TransactionId, AssignedTo and MgrId are doubles, so json-simple writes them with a
     * decimal part; for example, a CustId of 1234 is sent as 1234.0. A NaN or infinite value is
     * written as null.
     */
    public static void ComplaintList(int IncidentId,int AppId,int IncidentTypeId,String IncidentTypeDesc,
                                     String Description,int IncidentMode,double CustId,String CustName,String Mobile,String Email,double TransactionId,
                                     double AssignedTo,int Status,String LogFromDate,String LogToDate,double MgrId,int NoOfRecords,
                                     com.smart.pay.applibrary.ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserId", AppGlobal.userData.UserId);
            jsonObject.put("SessionKey", AppGlobal.userData.SessionKey);
            jsonObject.put("IncidentId", IncidentId);
            jsonObject.put("AppId", AppId);
            jsonObject.put("IncidentTypeId", IncidentTypeId);
            jsonObject.put("IncidentTypeDesc", IncidentTypeDesc);
            jsonObject.put("Description", Description);
            jsonObject.put("IncidentMode", IncidentMode);
            jsonObject.put("CustId", CustId);
            jsonObject.put("CustName", CustName);
            jsonObject.put("Mobile", Mobile);
            jsonObject.put("Email", Email);
            jsonObject.put("TransactionId", TransactionId);
            jsonObject.put("AssignedTo", AssignedTo);
            jsonObject.put("Status", Status);
            jsonObject.put("LogFromDate", LogFromDate);
            jsonObject.put("LogToDate",LogToDate);
            jsonObject.put("MgrId", MgrId);
            // The NoOfRecords argument is sent under the key NoOfRecord.
            jsonObject.put("NoOfRecord",NoOfRecords);
            // MerchantId comes from AppGlobal and not from an argument, so it must be set before
            // the call.
            jsonObject.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("JsonRequest", jsonObject.toJSONString());
            new com.smart.pay.applibrary.WebAPIConnection("IncidentList", params, mResponseCallBack).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void ListResponse(int IncidentId,  com.smart.pay.applibrary.ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("IncidentId", IncidentId);

            Hashtable<String, String> htParam = new Hashtable<>();
            // For json-simple, toString gives the same text as toJSONString, so this request is
            // serialized the same way as the others.
            htParam.put("JsonRequest", jsObj.toString());
            new com.smart.pay.applibrary.WebAPIConnection("IncidentResponseList", htParam, apiDataInterface).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The UserId argument is the user whose assignees are listed. The logged-in user's id goes
     * separately as LoginUserId, along with the global MerchantId.
     */
    public static void ListAssignUsers(double UserId,int UserType, int AssignUserType, com.smart.pay.applibrary.ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserId", UserId);
            jsonObject.put("UserType", UserType);
            jsonObject.put("AssignUserType", AssignUserType);
            jsonObject.put("LoginUserId", AppGlobal.userData.UserId);
            jsonObject.put("SessionKey", AppGlobal.userData.SessionKey);
            jsonObject.put("MerchantId", AppGlobal.merchantId);
            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("JsonRequest", jsonObject.toJSONString());
            new com.smart.pay.applibrary.WebAPIConnection("IncidentAssignUsers", params, mResponseCallBack).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * There is no try/catch here, but the method declares Exception, so failures reach the caller
     * just as they do from the wrapped methods.
     */
    public static void AddResponse(int IncidentId,String Response,double AssignToId,String EstimatedDate,int StatusId,
                                   String DocName,String DocPath,ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("UserId",AppGlobal.userData.UserId);
        jsonObject.put("UserCode",AppGlobal.userData.UserCode);
        jsonObject.put("SessionKey",AppGlobal.userData.SessionKey);
        jsonObject.put("IncidentId",IncidentId);
        jsonObject.put("Response",Response);
        jsonObject.put("AssignToId",AssignToId);
        jsonObject.put("EstimatedDate",EstimatedDate);
        jsonObject.put("StatusId",StatusId);
        jsonObject.put("DocName",DocName);
        jsonObject.put("DocPath",DocPath);

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("JsonRequest", jsonObject.toString());

        new com.smart.pay.applibrary.WebAPIConnection("IncidentResponseAdd", params, mResponseCallBack).execute();
    }

    /**
     * Sends AppId, IncidentTypeId and ParentTypeId as given. Nothing here checks their ranges.
     */
    public static void ListIncidentType(int AppId,int IncidentTypeId,int ParentTypeId, ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("UserId", AppGlobal.userData.UserId);
            jsonObject.put("SessionKey", AppGlobal.userData.SessionKey);
            jsonObject.put("AppId",AppId);
            jsonObject.put("IncidentTypeId",IncidentTypeId);
            jsonObject.put("ParentTypeId",ParentTypeId);

            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("JsonRequest", jsonObject.toJSONString());
            new com.smart.pay.applibrary.WebAPIConnection("IncidentTypeList", params, mResponseCallBack).execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * CustId and AssignToId are ints here, while TranId is a double and is sent with a decimal
     * part; for example, 42 becomes 42.0.
     */
    public static void Add(int IncidentTypeId,String Description,int Mode,int CustId,String CustName,String CustEmail,String CustMobile,
                           double TranId,int AssignToId,String EstimatedDate,String DocName,String DocPath,ApiDataInterface mResponseCallBack) throws Exception {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("UserId",AppGlobal.userData.UserId);
        jsonObject.put("UserCode",AppGlobal.userData.UserCode);
        jsonObject.put("SessionKey",AppGlobal.userData.SessionKey);
        jsonObject.put("IncidentTypeId",IncidentTypeId);
        jsonObject.put("Description",Description);
        jsonObject.put("Mode",Mode);
        jsonObject.put("CustId",CustId);
        jsonObject.put("CustName",CustName);
        jsonObject.put("CustEmail",CustEmail);
        jsonObject.put("CustMobile",CustMobile);
        jsonObject.put("TranId",TranId);
        jsonObject.put("AssignToId",AssignToId);
        jsonObject.put("EstimatedDate",EstimatedDate);
        jsonObject.put("DocName",DocName);
        jsonObject.put("DocPath",DocPath);

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("JsonRequest", jsonObject.toJSONString());

        // The new incident is posted as IncidentAdd. Any reply, including the server's result,
        // comes back only through the callback passed in.
        new com.smart.pay.applibrary.WebAPIConnection("IncidentAdd", params, mResponseCallBack).execute();

    }

}
