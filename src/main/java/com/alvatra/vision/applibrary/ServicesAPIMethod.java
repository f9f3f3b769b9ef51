/*
 * Requests the service provider list and turns a response into five shared lists kept in
 * AppGlobal. ListService sends the user id, session key, requested ServiceTypeId and MerchantId as
 * one JSON string to the ListService operation. LoadService takes a parsed response, throws on
 * status 0, then calls InitList to replace every list with a fresh one holding a --Select--
 * placeholder. It then files each returned item into the list that matches its servicetypeid.
 */
package com.alvatra.vision.applibrary;

import com.alvatra.vision.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicesAPIMethod {

    public static void ListService(int ServiceTypeId, ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj = new JSONObject();

        try {

            // This request identifies the user by UserId, not by UserCode as the money transfer
            // and SKU requests do.
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId", ServiceTypeId);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("ListService", htParam, apiDataInterface);
            MobAppCon.execute();

        }
        catch (Exception e){
            throw e;
        }


    }


    public static void LoadService(JSONObject objService) throws Exception {

        // The status check runs before InitList, so a failed response throws with the server's
        // description and leaves the existing lists untouched; a missing status key makes org.json
        // throw a JSONException instead.
        if (objService.get("status").toString().equals("0")) {
            throw new Exception(objService.get("description").toString());
        }


        JSONArray arrService = objService.getJSONArray("list");

        InitList();

        // A non-numeric serviceid, agencyid or txnfee throws NumberFormatException part way
        // through the loop, leaving the lists already reset and holding only the items read so
        // far.
        for (int i = 0; i < arrService.length(); i++) {
            JSONObject object = arrService.getJSONObject(i);

            // JSON nulls come back as the text "null"; treat them as zero
            ServicesProviderData objItem = new ServicesProviderData(
                    object.get("servicename").toString(),
                    Integer.parseInt(object.get("serviceid").toString()),
                    object.get("servicecode").toString(),
                    Integer.parseInt(("null".equals(object.getString("agencyid")) ? "0" : object.get("agencyid").toString())),
                    Double.parseDouble(("null".equals(object.getString("txnfee")) ? "0" : object.get("txnfee").toString()))
            );

            // servicetypeid is compared as text, so only exactly 1, 2, 3, 4 or 10 match; an item
            // with type 5, or 01, is built but added to no list.
            if (object.get("servicetypeid").toString().equalsIgnoreCase("1")) {
                AppGlobal.service_Prepaid_array.add(objItem);
            } else if (object.get("servicetypeid").toString().equalsIgnoreCase("2")) {
                AppGlobal.service_lstPostpaid_array.add(objItem);
            } else if (object.get("servicetypeid").toString().equalsIgnoreCase("3")) {
                AppGlobal.service_lstDth_array.add(objItem);
            } else if (object.get("servicetypeid").toString().equalsIgnoreCase("4")) {
                AppGlobal.service_lstLandLine_array.add(objItem);
            } else if (object.get("servicetypeid").toString().equalsIgnoreCase("10")) {
                AppGlobal.service_Electricity_array.add(objItem);

            }
        }
    }

    public static void InitList() {
        AppGlobal.service_Prepaid_array = new ArrayList<ServicesProviderData>();
        // Each list starts with a placeholder with id 0, an empty code and a zero fee, so real
        // providers begin at index 1.
        AppGlobal.service_Prepaid_array.add(new ServicesProviderData("--Select--", 0, "", 0, 0.0));

        AppGlobal.service_lstPostpaid_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstPostpaid_array.add(new ServicesProviderData("--Select--", 0, "", 0, 0.0));

        AppGlobal.service_lstLandLine_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstLandLine_array.add(new ServicesProviderData("--Select--", 0, "", 0, 0.0));

        AppGlobal.service_lstDth_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstDth_array.add(new ServicesProviderData("--Select--", 0, "", 0, 0.0));

        AppGlobal.service_Electricity_array = new ArrayList<ServicesProviderData>();
        AppGlobal.service_Electricity_array.add(new ServicesProviderData("--Select--", 0, "", 0, 0.0));
    }



}
