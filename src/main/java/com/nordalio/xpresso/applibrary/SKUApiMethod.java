/*
 * Sends SKU requests through WebAPIConnection, using org.json to build a body that holds the
 * user's UserCode and SessionKey plus call-specific fields, passed as the single JsonRequest
 * parameter. The four methods share that shape and differ in operation name and in the fixed flag
 * values they add. Results reach the caller only through the ApiDataInterface it passes.
 */
package com.nordalio.xpresso.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class SKUApiMethod {
    /**
     * Lists SKU details for a target user given by type and id, while the session fields identify
     * who is asking.
     */
    public static void skuDetailsLIst(int userTypeFor, int userIdFor, ApiDataInterface apiDataInterface)throws Exception{
        JSONObject jsObj= new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserTypeFor", userTypeFor);
            jsObj.put("UserIdFor", userIdFor);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("SKUDetails",htParam,apiDataInterface).execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    /**
     * Sends SelfRequest as Y and no CsfId. Apart from the operation name, this is the only
     * difference from SkuIssueFromCMF, which sends N plus a CsfId.
     */
    public static void skuRequestSelf(int SkuType, int SkuUnit, String remarks, ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj= new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "Mobile");
            jsObj.put("RequestType", "A");
            // org.json's put removes the key when the value is null, so a null remarks leaves
            // Remarks out of the body rather than sending null.
            jsObj.put("Remarks", remarks);
            jsObj.put("SelfRequest", "Y");
            jsObj.put("Verify_YN", "N");
            jsObj.put("SkuTypeId", SkuType);
            jsObj.put("RequestedSkuUnits", SkuUnit);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("SaveSKUSelfRequest",htParam,apiDataInterface).execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    public static void SkuIssueFromCMF(int SkuType, int SkuUnit,int CsfId, String remarks, ApiDataInterface apiDataInterface) throws Exception{
        JSONObject jsObj= new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "Mobile");
            jsObj.put("RequestType", "A");
            jsObj.put("Remarks", remarks);
            jsObj.put("SelfRequest", "N");
            jsObj.put("Verify_YN", "N");
            jsObj.put("CsfId",CsfId);
            jsObj.put("SkuTypeId", SkuType);
            jsObj.put("RequestedSkuUnits", SkuUnit);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("SkuIssueFromCMF",htParam,apiDataInterface).execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
    /**
     * CsfMargin, CmfMargin and TopinAmount are always sent as zero, and RequestMode is App here
     * rather than Mobile. org.json rejects a NaN or infinite SkuCharges with a JSONException, and
     * a null SkuCharges drops SkuFee from the body.
     */
    public static void SkuSetupForCSF(int SkuType, Double SkuCharges,int CsfId, ApiDataInterface apiDataInterface) throws  Exception{
        JSONObject jsObj= new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "App");
            jsObj.put("SkuTypeId", SkuType);
            jsObj.put("SkuFee", SkuCharges);
            jsObj.put("CsfMargin",0);
            jsObj.put("CmfMargin",0);
            jsObj.put("TopinAmount",0);
            jsObj.put("CsfId",CsfId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            new WebAPIConnection("SkuSetupForCSF",htParam,apiDataInterface).execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }
}
