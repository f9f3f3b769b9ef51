/*
 * Builds SKU requests using org.json's JSONObject and sends each one through WebAPIConnection
 * under "JsonRequest", together with the caller's ApiDataInterface. Every method reads UserCode
 * and SessionKey from AppGlobal.userData. skuDetailsLIst and skuRequestSelf also add
 * AppGlobal.merchantId, while SkuIssueFromCMF and SkuSetupForCSF do not. With org.json, putting a
 * null value removes the key, so a null Remarks or merchant id is left out of the request rather
 * than sent as null.
 */
package com.ns.aeps.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class SKUApiMethod {
    /**
     * Fetches SKU details for the user type and id given, rather than for the logged-in user,
     * scoped by the global merchant id.
     */
    public static void skuDetailsLIst(int UserTypeFor,
                                      int UserIdFor,
                                      ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode",AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("UserTypeFor",UserTypeFor);
            jsObj.put("UserIdFor",UserIdFor);
            jsObj.put("MerchantId",AppGlobal.merchantId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            // org.json's toString gives compact JSON text; a put failure throws a JSONException,
            // which propagates through the rethrow.
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("SKUDetails", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Requests SKU units for the logged-in user with fixed flags: RequestMode "Mobile",
     * RequestType "A", SelfRequest "Y" and Verify_YN "N".
     */
    public static void skuRequestSelf(int SkuTypeId,
                                      int RequestedSkuUnits,
                                      String Remarks,
                                      ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "Mobile");
            jsObj.put("RequestType", "A");
            jsObj.put("Remarks", Remarks);
            jsObj.put("SelfRequest", "Y");
            jsObj.put("Verify_YN", "N");
            jsObj.put("SkuTypeId", SkuTypeId);
            jsObj.put("RequestedSkuUnits", RequestedSkuUnits);
            jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("SaveSKUSelfRequest", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Same fixed flags as skuRequestSelf, but with SelfRequest "N" and a target CsfId; no
     * MerchantId is sent.
     */
    public static  void SkuIssueFromCMF (int SkuTypeId,
                                         int RequestedSkuUnits,
                                         int CsfId,
                                         String Remarks,
                                         ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {


            jsObj.put("UserCode",AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode","Mobile");
            jsObj.put("RequestType","A");
            jsObj.put("Remarks",Remarks);
            jsObj.put("SelfRequest","N");
            jsObj.put("Verify_YN","N");
            jsObj.put("CsfId",CsfId);
            jsObj.put("SkuTypeId",SkuTypeId);
            jsObj.put("RequestedSkuUnits",RequestedSkuUnits);


            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("SkuIssueFromCMF", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
    /**
     * Sets a SKU fee for a CSF with RequestMode "App", unlike the "Mobile" used above; SkuFee is a
     * boxed Double, so 25.5 is written as 25.5.
     */
    public static  void SkuSetupForCSF(int SkuTypeId,
                                       Double SkuFee,
                                       int CsfId,
                                       ApiDataInterface myApi) throws Exception {
        JSONObject jsObj = new JSONObject();
        try
        {
            jsObj.put("UserCode",AppGlobal.userData.UserCode);
            jsObj.put("SessionKey",AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode","App");
            jsObj.put("SkuTypeId",SkuTypeId);
            jsObj.put("SkuFee",SkuFee);
            // CsfMargin, CmfMargin and TopinAmount are always sent as 0 from this method.
            jsObj.put("CsfMargin",0);
            jsObj.put("CmfMargin",0);
            jsObj.put("TopinAmount",0);
            jsObj.put("CsfId",CsfId);
            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection obCon = new WebAPIConnection("SkuSetupForCSF", htParam, myApi);
            obCon.execute();
        }
        catch (Exception ex)
        {
            throw ex;
        }

    }
}
