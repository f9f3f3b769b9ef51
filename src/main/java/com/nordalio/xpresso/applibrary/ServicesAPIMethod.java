/*
 * Fetches service providers from the server and sorts the reply into the five provider lists kept
 * in AppGlobal. ListService sends the request through WebAPIConnection. LoadService takes a parsed
 * reply, throws on status 0, and otherwise rebuilds all five lists through InitList before filling
 * them from the reply's list array. Because these lists are shared static state, each load that
 * reaches the array replaces what other code reads from AppGlobal.
 */
package com.nordalio.xpresso.applibrary;

import com.nordalio.xpresso.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicesAPIMethod {
    /**
     * Identifies the user by UserId rather than UserCode. ServiceType is sent as ServiceTypeId to
     * select which providers the server lists.
     */
    public static void ListService(int ServiceType,ApiDataInterface apiDataInterface) throws Exception {
        JSONObject jsObj= new JSONObject();
        try
        {
            jsObj.put("UserId", AppGlobal.userData.UserId);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("ServiceTypeId",ServiceType);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("ListService",htParam,apiDataInterface).execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    public static void LoadService(JSONObject objService)throws Exception{
        try
        {
            // A status of "0" turns the reply's description into the exception message. get throws
            // JSONException if status or description is absent.
            if(objService.get("status").toString().equals("0"))
            {
                throw new Exception(objService.get("description").toString());
            }
            else {
                // The array is read before InitList runs, so a reply without list throws and
                // leaves the previous lists in place.
                JSONArray arrService = objService.getJSONArray("list");
                InitList();
                JSONObject object;
                ServicesProviderData objItem = null;
                for (int i = 0; i < arrService.length(); i++) {
                    object = arrService.getJSONObject(i);
                    // A "null" agency id or fee falls back to zero
                    objItem=new ServicesProviderData(object.get("servicename").toString(),Integer.parseInt(object.get("serviceid").toString()),object.get("servicecode").toString(),Integer.parseInt("null".equals(object.getString("agencyid"))?"0":object.get("agencyid").toString()),Double.parseDouble("null".equals(object.getString("txnfee"))?"0.0":object.get("txnfee").toString()));
                    // Type ids 1, 2, 3, 4 and 10 feed the prepaid, postpaid, DTH, landline and
                    // electricity lists. An item with any other servicetypeid is built and then
                    // dropped. For example, an entry with servicetypeid 3 lands in
                    // service_lstDth_array right after its placeholder.
                    if (object.get("servicetypeid").toString().equalsIgnoreCase("1"))
                    {
                        AppGlobal.service_Prepaid_array.add(objItem);
                    }
                    else if (object.get("servicetypeid").toString().equalsIgnoreCase("2"))
                    {
                        AppGlobal.service_lstPostpaid_array.add(objItem);
                    }
                    else if (object.get("servicetypeid").toString().equalsIgnoreCase("3"))
                    {
                        AppGlobal.service_lstDth_array.add(objItem);
                    }
                    else if (object.get("servicetypeid").toString().equalsIgnoreCase("4"))
                    {
                        AppGlobal.service_lstLandLine_array.add(objItem);
                    }
                    else if (object.get("servicetypeid").toString().equalsIgnoreCase("10"))
                    {
                        AppGlobal.service_Electricity_array.add(objItem);
                    }
                }
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    // Each list starts with a "--Select--" placeholder entry
    public static void InitList(){
        // New lists replace the old ones rather than clearing them, so items from an earlier load
        // never mix in, and the first real provider in each list sits at index 1.
        AppGlobal.service_Prepaid_array=new ArrayList<ServicesProviderData>();
        AppGlobal.service_Prepaid_array.add(new ServicesProviderData("--Select--",0,"",0,0.0));
        AppGlobal.service_lstPostpaid_array=new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstPostpaid_array.add(new ServicesProviderData("--Select--",0,"",0,0.0));
        AppGlobal.service_lstLandLine_array=new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstLandLine_array.add(new ServicesProviderData("--Select--",0,"",0,0.0));
        AppGlobal.service_lstDth_array=new ArrayList<ServicesProviderData>();
        AppGlobal.service_lstDth_array.add(new ServicesProviderData("--Select--",0,"",0,0.0));
        AppGlobal.service_Electricity_array=new ArrayList<ServicesProviderData>();
        AppGlobal.service_Electricity_array.add(new ServicesProviderData("--Select--",0,"",0,0.0));
    }
}
