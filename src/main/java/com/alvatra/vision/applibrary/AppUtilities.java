/*
 * Collects static helpers used across screens: date and time strings, an elapsed-days calculation,
 * network and session checks, password hashing, and alert dialogs. The dialog methods share the
 * static builder and dialog fields, so each new dialog replaces the previous reference. The
 * version-update and verification dialogs dismiss through AppUtilities.dialog, which means the
 * most recently created dialog.
 */
package com.alvatra.vision.applibrary;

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

import com.alvatra.vision.LoginActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.models.UserData;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtilities {
    /**
     * Overwritten on every isNetworkConnected call.
     */
    public static ConnectivityManager connMgr;
    /**
     * Both are reassigned by every dialog method; each holds only the latest builder or dialog.
     */
    public static AlertDialog.Builder builder;
    public static AlertDialog dialog;

    public interface ACTION {
        String STARTFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.startforeground";
        String STOPFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        int FOREGROUND_SERVICE = 101;
    }

    /**
     * Month is zero-based as in Calendar: the method prints Month + 1 and pads it when Month <= 8,
     * that is, when the printed value is at most 9. Date is padded when it is at most 9, and the
     * year is printed unpadded. Example: Date 5, Month 0 gives 05/01/ followed by the year; Date
     * 12, Month 9 gives 12/10/ and the year.
     */
    public static String GetDateFormat(int Date, int Month, int Year) {
        String dt = "";
        try {
            String a = Date <= 9 ? "0" : "";
            String b = Month <= 8 ? "0" : "";
            dt = a + Date + "/" + b + (Month + 1) + "/" + Year;
        } catch (Exception e) {
        }
        return dt;
    }

    /**
     * Month-first layout, unlike getCurrentDate, which is day-first; both use the device's default
     * time zone and locale.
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
        String date = new SimpleDateFormat("ddMMyyyyHHmmss").format(calander.getTime());
        return date;
    }

    /**
     * Same layout as the file-name stamp, prefixed with UserData.UserCode.
     */
    public static String getCurrentDatetimeRefNo() {
        // The same user gets the same value for all calls within one second, since the stamp has
        // one-second resolution.
        return UserData.UserCode + getCurrentDatetimefileNmae();
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentTime = sdf.format(new Date());
        return currentTime;
    }

    /**
     * Returns only whole days between the dates, truncated toward zero: a 36-hour gap gives 1, and
     * an endDate 36 hours before startDate gives -1. A null date throws NullPointerException,
     * which the catch rethrows.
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

    public static boolean isNetworkConnected(Context context) {
        connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so having no network and
        // having one not yet connected both return false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns true while AppGlobal.ActiveSession is set. Otherwise it opens LoginActivity with an
     * empty message extra and returns false, so a false result means the current screen is being
     * replaced.
     */
    public static boolean isUserSessionExpire(final Activity context) {
        if (AppGlobal.ActiveSession) {
            return true;
        } else {
            Intent loginActivity = new Intent(new Intent(context, LoginActivity.class).putExtra("message", ""));
            // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so Back cannot
            // return to a screen that needed the session.
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(loginActivity);
            return false;
        }
    }


    public static void initializeAppData(Context context) {
        AppGlobal.xpresso_data = context.getSharedPreferences("Xpresso_Data", Context.MODE_PRIVATE);
    }


    /**
     * Appends a fixed salt to the password, hashes the UTF-8 bytes with SHA-512, and returns the
     * 64-byte digest as Base64 of 88 characters. If SHA-512 is unavailable, the exception is
     * swallowed and null is returned.
     */
    public static String SHAPass(String Password) throws UnsupportedEncodingException {
        String EncodePass = null;
        String Salt = "YOUR_PASSWORD_SALT";
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-512");
            // NO_WRAP keeps line breaks out of the result, so the same input always produces the
            // same comparable string.
            EncodePass = Base64.encodeToString(md.digest((Password + Salt).getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {}
        return EncodePass;
    }

    /**
     * The dialog is not cancelable, so only its two buttons close it; the positive button opens
     * the app's store page through an ACTION_VIEW intent.
     */
    public static void showVersionUpdateDialog(final Context context, String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String positiveText = context.getResources().getString(R.string.update_tag);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface clickedDialog, int which) {
                        try {
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.alvatra.vision"));
                            AppUtilities.dialog.dismiss();
                            // Dismissing before startActivity keeps the dialog from staying over
                            // the store screen; if startActivity throws, the catch dismisses again
                            // and shows the exception instead.
                            context.startActivity(viewIntent);
                        } catch (Exception ex) {
                            AppUtilities.dialog.dismiss();
                            AppUtilities.showErrorDialog(context, ex);
                        }
                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface clickedDialog, int which) {
                        AppUtilities.dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the charge followed by a currency sign. DONE reports the event "verify" with 0 to
     * taskEventInteface, and only a thrown exception dismisses the dialog from here.
     */
    public static void showAccVerifyDialog(final Context context, Double VerificationCharge, final TaskEventInteface taskEventInteface) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage("Beneficiary name verification charge : " + VerificationCharge + " \u20B9");
        String positiveText = "DONE";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface clickedDialog, int which) {
                        try {
                            taskEventInteface.getEvent("verify", 0);
                        } catch (Exception ex) {
                            AppUtilities.dialog.dismiss();
                            AppUtilities.showErrorDialog(context, ex);
                        }
                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface clickedDialog, int which) {
                        AppUtilities.dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Displays error.getMessage() with a single cancel button; error must be non-null or
     * getMessage throws.
     */
    public static void showErrorDialog(final Context context, Exception error) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(error.getMessage());
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);


        // BadTokenException is raised when the context's window is no longer valid, such as a
        // finished activity; ignoring it keeps a late error message from crashing the app.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }

    }


    public static void showMessageDialog(final Context context, final String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The match is exact and case-sensitive: only the text Invalid Session
                        // routes to LoginActivity after dismissal, and without the task-clearing
                        // flags used in isUserSessionExpire.
                        if (message.equals("Invalid Session")) {
                            context.startActivity(new Intent(context, LoginActivity.class).putExtra("message", ""));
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
}
