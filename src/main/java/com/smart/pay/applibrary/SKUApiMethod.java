/*
 * Sends SKU requests: SKU details for a given user, a self request for SKU units, an issue of
 * units to a CsfId, and a fee setup for a CsfId. Each method fills an org.json object with
 * UserCode and SessionKey from AppGlobal.userData plus its own fields, then stores the JSON text
 * under JsonRequest in a Hashtable. It then calls execute on a WebAPIConnection built with an
 * endpoint name and the caller's ApiDataInterface. Nothing is returned, and any exception reaches
 * the caller.
 */
package com.smart.pay.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class SKUApiMethod {

    /**
     * MerchantId comes from AppGlobal.merchantId, as in skuRequestSelf; SkuIssueFromCMF and
     * SkuSetupForCSF do not send it.
     */
    public static void skuDetailsLIst(int userTypeFor, int usernameId, final ApiDataInterface apiDataInterface)  throws Exception{
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserTypeFor", userTypeFor);
            jsObj.put("UserIdFor", usernameId);
            jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "SKUDetails", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Fixed flags mark this as a self request: SelfRequest Y, RequestType A, RequestMode Mobile
     * and Verify_YN N. Only the SKU type, quantity and remark vary.
     */
    public static void skuRequestSelf(int skuTypeID, int qtyLoad, String remark, final ApiDataInterface apiDataInterface) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "Mobile");
            jsObj.put("RequestType", "A");
            jsObj.put("Remarks", remark);
            jsObj.put("SelfRequest", "Y");
            jsObj.put("Verify_YN", "N");
            jsObj.put("SkuTypeId", skuTypeID);
            jsObj.put("RequestedSkuUnits", qtyLoad);
            jsObj.put("MerchantId",AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "SaveSKUSelfRequest", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Differs from skuRequestSelf in three ways: SelfRequest is N, CsfId is added from retailerId,
     * and no MerchantId is sent.
     */
    public static void SkuIssueFromCMF(int skuTypeID, int qtyLoad, int retailerId, String remark, ApiDataInterface apiDataInterface) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "Mobile");
            jsObj.put("RequestType", "A");
            jsObj.put("Remarks", remark);
            jsObj.put("SelfRequest", "N");
            jsObj.put("Verify_YN", "N");
            jsObj.put("CsfId", retailerId);
            jsObj.put("SkuTypeId", skuTypeID);
            jsObj.put("RequestedSkuUnits", qtyLoad);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "SkuIssueFromCMF", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Only the SKU type, fee and target CsfId vary; CsfMargin, CmfMargin and TopinAmount are
     * always sent as 0, and RequestMode is App rather than Mobile.
     */
    public static void SkuSetupForCSF(int skuTypeID, Double charge, int csfId, ApiDataInterface apiDataInterface) throws Exception {
        final JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode", "App");
            jsObj.put("SkuTypeId", skuTypeID);
            jsObj.put("SkuFee", charge);
            jsObj.put("CsfMargin", 0);
            jsObj.put("CmfMargin", 0);
            jsObj.put("TopinAmount", 0);
            jsObj.put("CsfId", csfId);

            Hashtable<String, String> htParam = new Hashtable<String, String>();
            htParam.put("JsonRequest", jsObj.toString());
            WebAPIConnection APIRequest = new WebAPIConnection(
                    "SkuSetupForCSF", htParam, apiDataInterface);
            APIRequest.execute();
        } catch (Exception ex) {
            throw ex;
        }
    }
}
