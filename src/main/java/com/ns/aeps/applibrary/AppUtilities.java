/*
 * Static helpers for screens: date and time strings, a whole-day difference, a network check, a
 * session gate that redirects to LoginActivity, salted SHA-512 password hashing, and alert
 * dialogs. The dialog methods share the static builder and dialog fields, and each call replaces
 * both. The version-update and account-verify handlers dismiss whatever dialog the shared field
 * holds at click time.
 */
package com.ns.aeps.applibrary;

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

import com.ns.aeps.LoginActivity;
import com.ns.aeps.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtilities {

    /**
     * Reassigned on each isNetworkConnected call and holds the connectivity service fetched last.
     */
    public static ConnectivityManager connMgr;

    /**
     * Both are overwritten by each show method, so after two calls they refer only to the second
     * dialog.
     */
    public static AlertDialog.Builder builder;
    public static AlertDialog dialog;

    /**
     * Month is zero-based, so padding is added when Month <= 8, because the printed value is Month
     * + 1. For day 5 and month 0 the result starts "05/01/", followed by the unpadded year. The
     * layout matches getCurrentDate (dd/MM/yyyy).
     */
    public static String GetDateFormat(int Date, int Month, int Year) {
        String result = "";
        try {
            result = (Date <= 9 ? "0" : "") + Date + "/" + ((Month) <= 8 ? "0" : "") + (Month + 1) + "/" + Year;
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Month comes first (MM/dd/yyyy), in the device's default time zone; getCurrentDate below puts
     * the day first.
     */
    public static String getCurrentDateB() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;
    }

    /**
     * Zero-padded fields with the 24-hour clock: ddMMyyyyHHmmss.
     */
    public static String getCurrentDatetimefileNmae() {
        Calendar calander = Calendar.getInstance();

        String date_time = new SimpleDateFormat("ddMMyyyyHHmmss").format(calander.getTime());

        return date_time;
    }

    /**
     * Same digits as getCurrentDatetimefileNmae, prefixed with the user code. userData must not be
     * null.
     */
    public static String getCurrentDatetimeRefNo() {
        String date_time = AppGlobal.userData.UserCode + getCurrentDatetimefileNmae();

        return date_time;
    }

    /**
     * 24-hour clock with seconds, for example "14:05:09".
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());
        return currentDateandTime;
    }

    /**
     * Returns whole days between the two dates, truncated toward zero: 36 hours gives 1, and an
     * end before the start gives a negative count. A null date throws, and the exception is
     * rethrown as is.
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
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * True only when an active network exists and reports connected. With no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns true when ActiveSession is set. Otherwise it starts LoginActivity with NEW_TASK,
     * CLEAR_TASK and CLEAR_TOP, which replaces the current back stack, and returns false.
     */
    public static boolean isUserSessionExpire(Activity context) {
        boolean isvalid = false;
        if (AppGlobal.ActiveSession)
            isvalid = true;
        else {
            Intent i = new Intent(new Intent(context, LoginActivity.class));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        }
        return isvalid;
    }

    /**
     * Must run before anything reads AppGlobal.xpresso_data, which stays null until then; the
     * preferences file is private to the app.
     */
    public static void initializeAppData(Context context) {
        AppGlobal.xpresso_data = context.getSharedPreferences("Xpresso_Data", Context.MODE_PRIVATE);
    }

    /**
     * Appends the fixed salt to the password, hashes the UTF-8 bytes with SHA-512, and
     * Base64-encodes the 64-byte digest without line breaks, giving an 88-character string. The
     * same password always yields the same string. If SHA-512 is unavailable, the exception is
     * swallowed and null is returned.
     */
    public static String SHAPass(String Password) throws UnsupportedEncodingException {
        String pass_Encrypt = null;
        try {
            String Salt = "YOUR_SALT";
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] mdbytes = md.digest((Password + Salt).getBytes("UTF-8"));
            pass_Encrypt = Base64.encodeToString(mdbytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {

        }
        return pass_Encrypt;
    }

    /**
     * Interface fields, so these constants are implicitly public, static and final.
     */
    public interface ACTION {
        public static String STARTFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;

    }

    /**
     * The positive button dismisses the shared dialog and then opens the app's store listing
     * through ACTION_VIEW; if starting the activity throws, the error appears in a new error
     * dialog. The dialog can't be cancelled by back press or an outside touch, so one of the two
     * buttons must be used.
     */
    public static void showVersionUpdateDialog(final Context context, final String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String positiveText = context.getResources().getString(R.string.update_tag);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ns.aeps"));
                            AppUtilities.dialog.dismiss();
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            AppUtilities.dialog.dismiss();
                            AppUtilities.showErrorDialog(context, ex);
                        }

                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtilities.dialog.dismiss();

                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the charge with the rupee sign appended. The positive button reports the event
     * "verify" with 0 to the given listener; if the listener throws, the shared dialog is
     * dismissed and the error is shown. Cancel only dismisses.
     */
    public static void showAccVerifyDialog(final Context context, Double VerificationCharge, final TaskEventInteface taskEventInteface) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage("Beneficiary name verification charge : "+VerificationCharge+" \u20B9");
        String positiveText = "DONE";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            taskEventInteface.getEvent("verify",0);

                        } catch (Exception ex) {
                            AppUtilities.dialog.dismiss();
                            AppUtilities.showErrorDialog(context, ex);
                        }

                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtilities.dialog.dismiss();

                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }




    /**
     * Shows the exception's message. A BadTokenException from show() is swallowed, so when the
     * context's window is no longer valid, for example after the activity finished, nothing is
     * displayed and nothing crashes.
     */
    public static void showErrorDialog(final Context context, final Exception error) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(error.getMessage());
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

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
     * On dismiss, a message exactly equal to "Invalid Session" also opens LoginActivity; any other
     * text just closes the dialog. Show failures are ignored, as in showErrorDialog.
     */
    public static void showMessageDialog(final Context context, final String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (message.equals("Invalid Session"))
                            context.startActivity(new Intent(context, LoginActivity.class));
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

    }
}
