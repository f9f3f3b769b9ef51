/*
 * Holds process-wide static state shared by the request helpers and screens: the logged-in user's
 * data, a session flag, cached provider and bank lists, a preferences handle and an email pattern
 * check. Fields start null or at their defaults and are filled by other code; for example,
 * AppUtilities.initializeAppData sets xpresso_data.
 */
package com.ns.aeps.applibrary;

import android.content.SharedPreferences;

import com.ns.aeps.models.ComplaintStatusData;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.TopInBenefBankData;
import com.ns.aeps.models.UserData;
import com.ns.aeps.subcsfpackage.subcsfmodel.AuditQuestion;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppGlobal {
    /**
     * Read by AppUtilities.isUserSessionExpire; false, the default, sends the user to the login
     * screen.
     */
    public static boolean ActiveSession;
    /**
     * Sent as "MerchantId" by AuditAPIMethods.ListUnMappedCspToSubCsf.
     */
    public static String merchantId = "31";
    public static String serialNoMpos = "", mid = "", usermposApiKey = "";
    public static ArrayList<ServicesProviderData> service_Prepaid_array;
    public static ArrayList<ServicesProviderData> service_lstPostpaid_array;
    public static ArrayList<ServicesProviderData> service_Electricity_array;
    public static ArrayList<ServicesProviderData> service_lstDth_array;
    public static ArrayList<ServicesProviderData> service_lstLandLine_array;
    public static ArrayList<ServicesProviderData> topInFrom_xpresso_array;
    public static ArrayList<ServicesProviderData> topInFrom_kiosk_array;
    public static ArrayList<ServicesProviderData> topin_remitter_bank_array;
    public static ArrayList<TopInBenefBankData> topin_kiosk_bank_array;
    public static ArrayList<TopInBenefBankData> topin_benef_bank_array;
    public static ArrayList<ComplaintStatusData> helpdesk_order_array;
    public static ArrayList<ComplaintStatusData> helpdesk_status_array;
    /**
     * Source of UserCode, UserId and SessionKey for every request builder; null until assigned.
     */
    public static UserData userData;
    public static SharedPreferences xpresso_data;
    public static String strKey = "YOUR_ENCRYPTION_KEY";
    public static String strIV = "YOUR_ENCRYPTION_IV";
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * The pattern is anchored at both ends, so find() succeeds only when the whole string matches.
     * That means a local part of letters, digits and ._%+-, an @, a domain, and a final label of 2
     * to 6 letters after the last dot, compared without regard to case.
     */
    public static boolean validate(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    public static ArrayList<AuditQuestion> auditQuestionArrayList = new ArrayList<>();

}
