/*
 * Holds process-wide static state shared across the app: the logged-in user, shared preferences,
 * lists of provider, bank and complaint records, a session flag and an email check. The API helper
 * classes read userData for the user code, user id and session key. AppUtilities assigns
 * xpresso_data and reads ActiveSession.
 */
package com.smart.pay.applibrary;

import android.content.SharedPreferences;

import com.smart.pay.models.ComplaintStatusData;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.TopInBenefBankData;
import com.smart.pay.models.UserData;
import com.smart.pay.subcsfpackage.subcsfmodel.AuditQuestion;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppGlobal {

    public static String merchantId  = "23";
    public static String serialNoMpos  = "";
    public static String mid  = "";
    public static String usermposApiKey  = "";
    /**
     * Null until assigned elsewhere, while request builders dereference it directly.
     */
    public static UserData userData;
    public static SharedPreferences xpresso_data;
    public static ArrayList<ServicesProviderData> topInFrom_kiosk_array;
    public static ArrayList<ServicesProviderData> topInFrom_xpresso_array;
    public static ArrayList<ServicesProviderData> topin_remitter_bank_array;
    public static ArrayList<TopInBenefBankData> topin_benef_bank_array;
    public static ArrayList<TopInBenefBankData> topin_kiosk_bank_array;
    public static ArrayList<ServicesProviderData> service_lstPostpaid_array;
    public static ArrayList<ServicesProviderData> service_Prepaid_array;
    public static ArrayList<ServicesProviderData> service_Electricity_array;
    public static ArrayList<ServicesProviderData> service_lstDth_array;
    public static ArrayList<ServicesProviderData> service_lstLandLine_array;

    public static ArrayList<ComplaintStatusData> helpdesk_status_array;
    public static ArrayList<ComplaintStatusData> helpdesk_order_array;

    /**
     * Starts false, and isUserSessionExpire sends the user to LoginActivity while it stays false.
     */
    public static boolean ActiveSession = false;

    public static String strKey = "YOUR_SECRET_KEY";
    public static String strIV  = "YOUR_SECRET_IV";

    // Email address verification
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean validate(final String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

    //Audit question array
    public static ArrayList<AuditQuestion> auditQuestionArrayList = new ArrayList<AuditQuestion>();

}
