/*
 * Holds process-wide static state shared across the app: merchant and device identifiers, AEPS key
 * material, the session flag and user data, the preferences handle, and lists of providers, banks,
 * complaint statuses and audit questions. Every list except auditQuestionArrayList starts as null.
 */
package com.alvatra.vision.applibrary;

import android.content.SharedPreferences;

import com.alvatra.vision.models.ComplaintStatusData;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.TopInBenefBankData;
import com.alvatra.vision.models.UserData;
import com.alvatra.vision.subcsfpackage.subcsfmodel.AuditQuestion;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppGlobal {
    /**
     * Sent as MerchantId by AuditAPIMethods.ListUnMappedCspToSubCsf.
     */
    public static String merchantId = "17";
    public static String serialNoMpos = "";
    public static String mid = "";
    public static String usermposApiKey = "";

    // The deployment's AEPS secrets, supplied by the settings vision.aeps.key and vision.aeps.iv.
    public static String strKey = System.getProperty("vision.aeps.key", "YOUR_ENCRYPTION_KEY");
    public static String strIV = System.getProperty("vision.aeps.iv", "YOUR_ENCRYPTION_IV");

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean validate(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    /**
     * Read by AppUtilities.isUserSessionExpire to decide whether to send the user to
     * LoginActivity.
     */
    public static boolean ActiveSession = false;
    public static UserData userData;


    /**
     * Null until AppUtilities.initializeAppData opens the Xpresso_Data preferences.
     */
    public static SharedPreferences xpresso_data;


    public static ArrayList<ServicesProviderData> topInFrom_xpresso_array;
    public static ArrayList<ServicesProviderData> topInFrom_kiosk_array;

    public static ArrayList<TopInBenefBankData> topin_benef_bank_array;
    public static ArrayList<TopInBenefBankData> topin_kiosk_bank_array;


    public static ArrayList<ServicesProviderData> service_lstDth_array;
    public static ArrayList<ServicesProviderData> service_lstPostpaid_array;
    public static ArrayList<ServicesProviderData> service_Prepaid_array;
    public static ArrayList<ServicesProviderData> service_lstLandLine_array;
    public static ArrayList<ServicesProviderData> service_Electricity_array;

    public static ArrayList<ServicesProviderData> topin_remitter_bank_array;

    public static ArrayList<ComplaintStatusData> helpdesk_status_array;
    public static ArrayList<ComplaintStatusData> helpdesk_order_array;

    public static ArrayList<AuditQuestion> auditQuestionArrayList = new ArrayList<AuditQuestion>();


}
