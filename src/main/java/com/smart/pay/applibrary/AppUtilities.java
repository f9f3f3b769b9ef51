/*
 * Static helpers for date text, network and session checks, password hashing and alert dialogs.
 * The dialog methods share the static builder and dialog fields: each call replaces both, and the
 * button listeners dismiss through the dialog field, so they act on whichever dialog was built
 * last. Each dialog is made non-cancelable, so back presses and outside touches do not close it.
 * The session and hashing helpers depend on AppGlobal, whose ActiveSession and userData must be
 * set wherever they are read.
 */
package com.smart.pay.applibrary;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.WindowManager;

import com.smart.pay.LoginActivity;
import com.smart.pay.R;
import com.smart.pay.models.UserData;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtilities {
    public static ConnectivityManager connMgr;
    public static AlertDialog.Builder builder;

    public static AlertDialog dialog;

    public static String GetDateFormat(int Date, int Month, int Year) {
        String strValue = "";
        try {
            // Month is zero-based, as in Calendar, and is printed plus one, with day and month
            // padded to two digits. For example, Date 7 and Month 8 give "07/09/" followed by the
            // year, while Month 9 gives "10" with no padding.
            strValue = (Date <= 9 ? "0" : "") + Date + "/" + (Month <= 8 ? "0" : "") + ((Month + 1)) + "/" + Year;
        } catch (Exception ignored) {
        }
        return strValue;
    }

    public static String getCurrentDateB() {
        Calendar c = Calendar.getInstance();
        // Puts the month first, unlike getCurrentDate, which puts the day first. Both use the
        // device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        String currentDate = df.format(c.getTime());
        return currentDate;
    }

    public static String getCurrentDate() {
       Calendar c = Calendar.getInstance();
       SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
       String currentDate = df.format(c.getTime());
       return currentDate;
    }

    public static String getCurrentDatetimefileNmae() {
        Calendar calander = Calendar.getInstance();
        // Zero-padded fields with the 24-hour clock: ddMMyyyyHHmmss.
        String str = new SimpleDateFormat("ddMMyyyyHHmmss").format(calander.getTime());
        return str;
    }

    public static String getCurrentDatetimeRefNo() {
        // Prefixes the user code to the 14-digit timestamp, so for a given user the result changes
        // at most once per second. userData must not be null.
        return String.valueOf(AppGlobal.userData.UserCode) + getCurrentDatetimefileNmae();
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /**
     * Returns only whole days between the dates, truncated toward zero. For example, 36 hours
     * (129,600,000 ms) divided by 86,400,000 gives 1, and the same gap with endDate first gives
     * -1. A null date throws NullPointerException, which is rethrown.
     */
    public static long printDifference(Date startDate, Date endDate) throws Exception {

        try {
            //milliseconds
            long different = endDate.getTime() - startDate.getTime();
            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            return elapsedDays;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the ConnectivityManager in the static connMgr and returns true only when an active
     * network exists and is connected. With no active network, getActiveNetworkInfo returns null
     * and the result is false.
     */
    public static boolean isNetworkConnected(Context mContext) {
        connMgr =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Returns true while AppGlobal.ActiveSession is set. Otherwise it starts LoginActivity with
     * flags that clear the current task, so back navigation cannot return to the calling screen,
     * and returns false.
     */
    public static boolean isUserSessionExpire(Activity context) {

        boolean sessionStatus = false;

        if (AppGlobal.ActiveSession) {
            sessionStatus = AppGlobal.ActiveSession;
        } else {

            Intent login = new Intent(new Intent(context, LoginActivity.class));
            login.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(login);
            sessionStatus = false;
        }

        return sessionStatus;
    }

    public static void initializeAppData(Context context) {
        // This must run before anything reads AppGlobal.xpresso_data.
        AppGlobal.xpresso_data = context.getSharedPreferences("Xpresso_Data", Context.MODE_PRIVATE);
    }
    /**
     * Appends the fixed salt to the password, hashes the UTF-8 bytes with SHA-512 and returns
     * Base64 without line breaks, so the 64-byte digest becomes 88 characters. A null Password is
     * concatenated as the text "null". If the algorithm is unavailable the exception is caught and
     * null is returned.
     */
    public static String SHAPass(String Password) throws UnsupportedEncodingException
    {
            String Salt = "YOUR_SALT" ,digest = null;

            try
            {
                MessageDigest md = MessageDigest.getInstance("SHA-512");
                byte[] bytes = md.digest((Password + Salt).getBytes("UTF-8"));
                digest = Base64.encodeToString(bytes,Base64.NO_WRAP);
            }
            catch (NoSuchAlgorithmException e)
            {

            }


        return digest;
    }

    public static void showVersionUpdateDialog(final Context context,String message) {
        builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.alert_title));

        builder.setMessage(message);
        String positiveText =context.getResources().getString(R.string.update_tag);
        // The update button dismisses the dialog and opens the store page through ACTION_VIEW. If
        // starting the activity fails, showErrorDialog shows the error and replaces the shared
        // dialog fields.
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface _dialog, int which) {

                        try
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.smart.pay"));
                            dialog.dismiss();
                            context.startActivity(intent);
                        }
                        catch (Exception ex)
                        {
                            dialog.dismiss();
                            AppUtilities.showErrorDialog(context,ex);
                        }

                    }
                });

        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface _dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);

        dialog.show();
    }
    /**
     * The charge is concatenated as a Double, so 5.0 appears as "5.0" before the currency sign.
     * Pressing DONE reports the event "verify" with 0 to taskEventInteface, and the dialog is
     * dismissed explicitly only if that call throws, after which the error is shown.
     */
    public static void showAccVerifyDialog(final Context context,Double VerificationCharge, final TaskEventInteface taskEventInteface) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage("Beneficiary name verification charge : " + VerificationCharge+" \u20b9");
        String positiveText = "DONE";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface _dialog, int which) {

                        try {
                            taskEventInteface.getEvent("verify",0);
                        } catch (Exception ex) {
                            dialog.dismiss();
                            AppUtilities.showErrorDialog(context, ex);
                        }

                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface _dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.create();
        dialog.setCancelable(false);

        dialog.show();
    }
    public static void showErrorDialog(final Context context,Exception error) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(error.getMessage());
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    // This listener dismisses the dialog passed to onClick, not the static field.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.create();
        dialog.setCancelable(false);
        // A BadTokenException, raised when the context's window can no longer host a dialog, for
        // example a finished activity, is caught and dropped.
        try {
            dialog.show();
        }
        catch (WindowManager.BadTokenException e)
        {

        }

    }

    public static void showMessageDialog(final Context context,final String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the exact text "Invalid Session" opens LoginActivity after closing.
                        // Any other message just closes the dialog.
                        if (message.equals("Invalid Session")) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    }
                });
        dialog = builder.create();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

     /**
      * Intent action names for starting and stopping a foreground service. The sender and the
      * receiver must use these same constants.
      */
     public interface ACTION
     {
         public String STARTFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.startforeground";
         public String STOPFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.stopforeground";
     }
    public interface NOTIFICATION_ID
    {
        public int FOREGROUND_SERVICE = 101;
    }
}
