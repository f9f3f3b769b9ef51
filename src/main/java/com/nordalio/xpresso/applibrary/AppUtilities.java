/*
 * Static helpers used across screens. They build date and time text in the device's default time
 * zone, turn two dates into whole days, check the network and gate screens on the global session
 * flag. They also hash passwords with salted SHA-512 and show modal alerts. Every dialog method
 * writes into the same static builder and dialog fields, so each call replaces the last reference.
 * Button handlers that dismiss through AppUtilities.dialog act on whichever dialog was created
 * most recently.
 */
package com.nordalio.xpresso.applibrary;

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

import com.nordalio.xpresso.LoginActivity;
import com.nordalio.xpresso.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppUtilities {

    public static AlertDialog.Builder builder;
    public static AlertDialog dialog;
    public static ConnectivityManager connMgr;

    /**
     * Month is zero-based, as from a date picker, so one is added before printing. Month <= 8 pads
     * because Month + 1 is then a single digit. For example, day 5, Month 8 and year Y give
     * "05/09/Y".
     */
    public static String GetDateFormat(int Date, int Month, int Year) {

        String SelectedDate = "";
        try {
            SelectedDate = (Date <= 9 ? "0" : "") + Date + "/" + (Month <= 8 ? "0" : "") + (Month + 1) + "/" + Year;
        } catch (Exception e) {

        }
        return SelectedDate;
    }


    /**
     * Month-first order, unlike getCurrentDate, which puts the day first.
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
        String formattedDate = new SimpleDateFormat("ddMMyyyyHHmmss").format(calander.getTime());
        return formattedDate;
    }

    /**
     * Prefixes the user code to the 14-digit timestamp, so two calls in the same second for the
     * same user give the same value.
     */
    public static String getCurrentDatetimeRefNo() {
        return AppGlobal.userData.UserCode + getCurrentDatetimefileNmae();
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date());
        return time;
    }

    /**
     * Only whole days are returned, counted by integer division of the millisecond gap. For
     * example, 90,000,000 ms gives 1 day, because 86,400,000 ms make a day. Division truncates
     * toward zero, so an endDate earlier than startDate by less than a day gives 0.
     */
    public static long printDifference(Date startDate, Date endDate) throws Exception {
        try {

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
        } catch (Exception e1) {
            throw e1;
        }
    }

    public static boolean isNetworkConnected(Context _context) {
        // The manager is kept in the static connMgr field as a side effect of each check.
        connMgr = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Returns true when AppGlobal.ActiveSession is set. Otherwise it starts LoginActivity on a
     * cleared task, so back navigation cannot return to the current screen, and returns false.
     */
    public static boolean isUserSessionExpire(Activity context) {
        boolean status = false;
        if (AppGlobal.ActiveSession) {
            status = AppGlobal.ActiveSession;
        } else {
            Intent intent = new Intent(new Intent(context, LoginActivity.class));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }

        return status;
    }

    public static void initializeAppData(Context context) {
        // Keeps the app-private preferences file in a global so later reads and writes share one
        // handle.
        AppGlobal.xpresso_data = context.getSharedPreferences("Xpresso_Data", context.MODE_PRIVATE);
    }

    /**
     * Hashes the password with a fixed salt appended, encoded as UTF-8, and returns the digest as
     * single-line Base64. It returns null if SHA-512 is unavailable.
     */
    public static String SHAPass(String Password) throws UnsupportedEncodingException {

        String CreatedPass = null;
        try {

            String Salt = "YOUR_PASSWORD_SALT";
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            CreatedPass = Base64.encodeToString(md.digest((Password + Salt).getBytes("UTF-8")), Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
        }
        return CreatedPass;

    }
    /**
     * Non-cancelable, so the user must pick either the update button or cancel.
     */
    public static void showVersionUpdateDialog(final Context context, final  String message)
    {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String positiveText = context.getResources().getString(R.string.update_tag);
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        try {
                            // Opens the app's store listing through a view intent. The dialog is
                            // dismissed before the activity starts, and if starting it throws, the
                            // error is shown in a new dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nordalio.xpresso"));
                            AppUtilities.dialog.dismiss();
                            context.startActivity(intent);
                        } catch (Exception e) {
                            AppUtilities.dialog.dismiss();
                            showErrorDialog(context, e);
                        }
                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppUtilities.dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();

    }


    /**
     * The charge is shown with Double's default string form.
     */
    public static void showAccVerifyDialog(final Context context, final Double VerificationCharge,final TaskEventInteface taskEventInteface) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage("Beneficiary name verification charge : " + VerificationCharge + " ₹");
        String positiveText = "DONE";
        builder.setPositiveButton(positiveText,
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        try {
                            // Tells the caller the charge was accepted by sending the event name
                            // "verify" with 0; a failure in that callback closes the dialog and
                            // shows the exception message instead.
                            taskEventInteface.getEvent("verify",0);

                        } catch (Exception e) {
                            AppUtilities.dialog.dismiss();
                            showErrorDialog(context, e);
                        }
                    }
                });
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AppUtilities.dialog.dismiss();
                    }
                });

        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The message comes from error.getMessage(), which can be null for some exceptions.
     */
    public static void showErrorDialog(final Context context, final Exception error) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(error.getMessage());
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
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

    public static void showMessageDialog(final Context context, final String message) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();

                        // Only the exact text "Invalid Session" sends the user to LoginActivity
                        // after the dialog closes; other messages just close it.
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
     * Intent action strings; a sender and a receiver of these actions must use the same values.
     */
    public interface ACTION {
        public static String STARTFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.startforeground";
        public static String STOPFOREGROUND_ACTION = "com.nordalio.xpresso.locservices.action.stopforeground";
    }

    public interface NOTIFICATION_ID {
        public static int FOREGROUND_SERVICE = 101;
    }
}
