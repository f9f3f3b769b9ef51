/*
 * Requests service providers for a service type and turns a parsed answer into five global
 * dropdown lists held in AppGlobal. ListService posts UserId, SessionKey, ServiceTypeId and
 * MerchantId to the ListService endpoint. LoadService takes an answer object, rejects status 0,
 * rebuilds every list through InitList and files each provider by its servicetypeid. The lists are
 * replaced rather than cleared, so references taken before a load keep the old contents.
 */
package com.smart.pay.applibrary;

import com.smart.pay.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicesAPIMethod {

    /**
     * Sends UserId rather than the UserCode that the other request builders send.
     */
    public static void ListService(int serviceTypeId, ApiDataInterface apiDataInterface) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId", serviceTypeId);
            jsObj.put("MerchantId",AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "ListService", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void LoadService(JSONObject result) throws Exception {

        // A status of "0" throws with the server's description before InitList runs, so the
        // previously loaded lists stay as they were.
        if (result.get("status").toString().equals("0")) {
            throw new Exception(result.get("description").toString());
        }

        JSONArray arrJSon = result.getJSONArray("list");

        // The reset comes only after the list array is found, so a missing list key also leaves
        // the old lists in place; a parse failure later in the loop leaves the new lists partly
        // filled.
        InitList();

        for (int i = 0; i < arrJSon.length(); i++) {

            JSONObject objApi = arrJSon.getJSONObject(i);

            ServicesProviderData objItem = null;

            // Where agencyid or txnfee reads as the text null, 0 or 0.0 is used instead, and
            // serviceid must be numeric or parseInt throws. Providers whose servicetypeid is not
            // 1, 2, 3, 4 or 10 are built but go into no list.
            objItem = new ServicesProviderData(objApi.get("servicename").toString(),
                    Integer.parseInt(objApi.get("serviceid").toString()),
                    objApi.get("servicecode").toString(),
                    Integer.parseInt("null".equals(objApi.getString("agencyid")) ? "0" : objApi.get("agencyid").toString()),
                    Double.parseDouble("null".equals(objApi.getString("txnfee")) ? "0.0" :objApi.get("txnfee").toString()));


            // Sort the provider into the list for its service type
            if (objApi.get("servicetypeid").toString().equalsIgnoreCase("1")) {
                AppGlobal.service_Prepaid_array.add(objItem);
            } else if (objApi.get("servicetypeid").toString().equalsIgnoreCase("2")) {
                AppGlobal.service_lstPostpaid_array.add(objItem);
            } else if (objApi.get("servicetypeid").toString().equalsIgnoreCase("3")) {
                AppGlobal.service_lstDth_array.add(objItem);
            } else if (objApi.get("servicetypeid").toString().equalsIgnoreCase("4")) {
                AppGlobal.service_lstLandLine_array.add(objItem);
            } else if (objApi.get("servicetypeid").toString().equalsIgnoreCase("10")) {
                AppGlobal.service_Electricity_array.add(objItem);
            }


        }
    }

    /**
     * Each list starts with a --Select-- entry with id 0 and fee 0.0 at index 0, so real providers
     * begin at index 1; for example, three prepaid providers give a list of size 4.
     */
    public static void InitList() {

        AppGlobal.service_Prepaid_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_Prepaid_array.add(new ServicesProviderData("--Select--", 0, "",0,0.0));
        AppGlobal.service_lstPostpaid_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstPostpaid_array.add(new ServicesProviderData("--Select--", 0, "",0,0.0));
        AppGlobal.service_lstLandLine_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstLandLine_array.add(new ServicesProviderData("--Select--", 0, "",0,0.0));
        AppGlobal.service_lstDth_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstDth_array.add(new ServicesProviderData("--Select--", 0, "",0,0.0));
        AppGlobal.service_Electricity_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_Electricity_array.add(new ServicesProviderData("--Select--", 0, "",0,0.0));

    }


}
