/*
 * Sends SKU requests for the logged-in user: a details listing, a self request for units, an issue
 * request naming a CsfId, and a fee setup for a CsfId. Each method fills an org.json JSONObject
 * with the user code and session key from AppGlobal.userData, a set of fixed flag values and its
 * own arguments. It then puts the JSON text under the JsonRequest parameter and starts a
 * WebAPIConnection with the operation name and the caller's ApiDataInterface. Any exception is
 * rethrown to the caller unchanged.
 */
package com.alvatra.vision.applibrary;

import java.util.Hashtable;

import org.json.JSONObject;

public class SKUApiMethod {

    public static void skuDetailsLIst(int UserTypeFor, int UserIdFor, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("UserTypeFor", UserTypeFor);
            jsObj.put("UserIdFor",UserIdFor);
            // MerchantId comes from AppGlobal rather than from the arguments, so it must be set
            // before the call along with userData.
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("SKUDetails", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    //Add/Issue Units
    public static void skuRequestSelf(int SkuTypeId, int RequestedSkuUnits,String Remarks, ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // RequestMode, RequestType, SelfRequest and Verify_YN are constants here;
            // SkuIssueFromCMF sends the same set except SelfRequest N, adds CsfId and omits
            // MerchantId.
            jsObj.put("RequestMode","Mobile");
            jsObj.put("RequestType", "A");
            // With org.json a null value passed to put removes the key, so a null Remarks leaves
            // the field out of the request instead of sending null.
            jsObj.put("Remarks", Remarks);
            jsObj.put("SelfRequest","Y");
            jsObj.put("Verify_YN","N");
            jsObj.put("SkuTypeId", SkuTypeId);
            jsObj.put("RequestedSkuUnits", RequestedSkuUnits);
            jsObj.put("MerchantId", AppGlobal.merchantId);

            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("SaveSKUSelfRequest", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    // Issue Unit from CMF
    public static void SkuIssueFromCMF(int SkuTypeId, int RequestedSkuUnits, int CsfId,String Remarks,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            jsObj.put("RequestMode","Mobile");
            jsObj.put("RequestType", "A");
            jsObj.put("Remarks", Remarks);
            jsObj.put("SelfRequest","N");
            jsObj.put("Verify_YN","N");
            jsObj.put("CsfId", CsfId);
            jsObj.put("SkuTypeId", SkuTypeId);
            jsObj.put("RequestedSkuUnits", RequestedSkuUnits);


            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("SkuIssueFromCMF", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

    // SKU fee setup for a CSF
    public static void SkuSetupForCSF(int SkuTypeId, Double SkuFee,int CsfId,ApiDataInterface apiDataInterface) throws Exception {

        JSONObject jsObj = new JSONObject();

        try {

            jsObj.put("UserCode", AppGlobal.userData.UserCode);
            jsObj.put("SessionKey", AppGlobal.userData.SessionKey);
            // RequestMode is App here, not Mobile as in the two unit requests, and CsfMargin,
            // CmfMargin and TopinAmount are always sent as 0, so SkuFee is the only amount the
            // caller controls.
            jsObj.put("RequestMode","App");
            jsObj.put("SkuTypeId", SkuTypeId);
            // SkuFee is a boxed Double: org.json rejects a NaN or infinite value with a
            // JSONException, and a null drops the key.
            jsObj.put("SkuFee", SkuFee);
            jsObj.put("CsfMargin", 0);
            jsObj.put("CmfMargin", 0);
            jsObj.put("TopinAmount", 0);
            jsObj.put("CsfId", CsfId);



            Hashtable<String, String> htParam = new Hashtable<>();
            htParam.put("JsonRequest", jsObj.toString());

            WebAPIConnection MobAppCon = new WebAPIConnection("SkuSetupForCSF", htParam, apiDataInterface);
            MobAppCon.execute();
        }
        catch (Exception e){
            throw e;
        }


    }

}
