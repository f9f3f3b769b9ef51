/*
 * Fetches service providers and turns the response into five per-type provider lists held in
 * AppGlobal. ListService only sends the request, through WebAPIConnection with the caller's
 * ApiDataInterface. LoadService takes a response object with "status", "description" and "list",
 * calls InitList to reset the lists, then sorts each entry by servicetypeid. Each list starts with
 * a "--Select--" placeholder at index 0, so real providers begin at index 1.
 */
package com.ns.aeps.applibrary;

import com.ns.aeps.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicesAPIMethod {

    /**
     * Unlike the other builders, this identifies the user by UserId, not UserCode.
     */
    public static void ListService(int serviceTypeId, final ApiDataInterface myApi) throws Exception {

        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId", serviceTypeId);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("ListService", htParam, myApi);
            obCon.execute();

        } catch (Exception ex) {
            throw ex;
        }
    }

    public static void LoadService(JSONObject objService) throws Exception {
        // Status "0" raises an Exception carrying the server's description and leaves the existing
        // lists untouched; org.json's get throws if either key is absent.
        if (objService.get("status").toString().equals("0")) {
            throw new Exception(objService.get("description").toString());
        } else {

            JSONArray arrService = objService.getJSONArray("list");

            // Reset happens only after "list" is read successfully, so a missing list keeps the
            // old lists; an error partway through the loop leaves them partly filled.
            InitList();

            for (int i = 0; i < arrService.length(); i++) {
                JSONObject obj = arrService.getJSONObject(i);
                // A JSON null, or the text "null", in agencyid or txnfee becomes 0 or 0.0, because
                // org.json's getString returns "null" for both; for example, txnfee "1.5" gives
                // 1.5. Any other non-numeric text throws NumberFormatException.
                ServicesProviderData objItem = new ServicesProviderData(obj.get("servicename").toString(),
                        Integer.parseInt(obj.get("serviceid").toString()),
                        obj.get("servicecode").toString(),
                        Integer.parseInt("null".equals(obj.getString("agencyid")) ? "0" : obj.get("agencyid").toString()),
                        Double.valueOf(Double.parseDouble("null".equals(obj.getString("txnfee")) ? "0.0" : obj.get("txnfee").toString())));

                // Types 1, 2, 3, 4 and 10 go to the Prepaid, Postpaid, Dth, LandLine and
                // Electricity lists respectively; an entry with any other type is dropped.
                if (obj.get("servicetypeid").toString().equalsIgnoreCase("1")) {
                    AppGlobal.service_Prepaid_array.add(objItem);
                } else if (obj.get("servicetypeid").toString().equalsIgnoreCase("2")) {
                    AppGlobal.service_lstPostpaid_array.add(objItem);
                } else if (obj.get("servicetypeid").toString().equalsIgnoreCase("3")) {
                    AppGlobal.service_lstDth_array.add(objItem);
                } else if (obj.get("servicetypeid").toString().equalsIgnoreCase("4")) {
                    AppGlobal.service_lstLandLine_array.add(objItem);
                } else if (obj.get("servicetypeid").toString().equalsIgnoreCase("10")) {
                    AppGlobal.service_Electricity_array.add(objItem);
                }


            }
        }


    }

    /**
     * Assigns new lists rather than clearing the old ones, so code still holding an earlier list
     * keeps its old contents.
     */
    public static void InitList() {
        AppGlobal.service_Prepaid_array = new ArrayList<>();
        AppGlobal.service_Prepaid_array.add(new ServicesProviderData("--Select--", 0, "", 0, Double.valueOf(0.0)));
        AppGlobal.service_lstPostpaid_array = new ArrayList<>();
        AppGlobal.service_lstPostpaid_array.add(new ServicesProviderData("--Select--", 0, "", 0, Double.valueOf(0.0)));
        AppGlobal.service_lstLandLine_array = new ArrayList<>();
        AppGlobal.service_lstLandLine_array.add(new ServicesProviderData("--Select--", 0, "", 0, Double.valueOf(0.0)));
        AppGlobal.service_lstDth_array = new ArrayList<>();
        AppGlobal.service_lstDth_array.add(new ServicesProviderData("--Select--", 0, "", 0, Double.valueOf(0.0)));
        AppGlobal.service_Electricity_array = new ArrayList<>();
        AppGlobal.service_Electricity_array.add(new ServicesProviderData("--Select--", 0, "", 0, Double.valueOf(0.0)));
    }

}
