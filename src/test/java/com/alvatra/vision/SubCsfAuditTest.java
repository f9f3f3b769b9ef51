/*
 * Walks the sub-CSF's audit through the screens. It lists the mapped CSPs, opens a popup with
 * month totals and payout, answers the questions one by one, takes location fixes and attaches a
 * photo. It also keeps an audit while offline and sends it later. The PlayServices shadow makes
 * GoogleApiClient.Builder.build return Client, which connects on the main looper. handFix then
 * starts LocationForegroundService from the intent the app started and passes it a Location
 * directly. The first fix starts the audit at the shop; after the last answer the app starts the
 * service again, and a second fix submits. Results are read from the state's audits and the
 * audit_backdata preference.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.State;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sub-CSF's jobs through the screens against the stand-in. Google Play services is
 * played by the host: the location service's client connects at once, and the test hands it fixes
 * through the service's own onLocationChanged.
 */
@Config(qualifiers = "h1600dp", shadows = SubCsfAuditTest.PlayServices.class, instrumentedPackages = "com.google.android.gms.common.api")
@RunWith(RobolectricTestRunner.class)
public class SubCsfAuditTest {
    static State state() {
        return AppHost.server().state();
    }

    /** Logs in as the seed's sub-CSF and opens its mapped CSP list. */
    static Activity mappedList() {
        Activity home = AppHost.login("SCSF9101", "Sub@9101");
        AppHost.tap(home, R.id.subcsfdemohome_listbtn);
        return home;
    }

    /** Taps the first CSP's "Audit" and returns the popup with its month figures. */
    static View popup(Activity home) {
        ((RecyclerView) home.findViewById(R.id.homesubcsf_recycle)).getChildAt(0).findViewById(R.id.mpcsflist_edit_btn).performClick();
        AppHost.idle();
        // The popup is looked up through the application's shadow, which records the latest
        // PopupWindow shown.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        // The content view is returned so the caller can read the popup's fields by id.
        return p.getContentView();
    }

    /** Plays the location service the app started: Android starts it, Play services hands it a fix. */
    static void handFix(Activity a, double lat, double lon) {
        // The service intent is the one the app asked to start, taken from the activity's shadow.
        Intent start = shadowOf(a).getNextStartedService();
        // create followed by startCommand (flags 0, startId 1) runs the service's own start path.
        // That path builds its location client through the PlayServices shadow.
        LocationForegroundService service = Robolectric.buildService(LocationForegroundService.class, start).create().startCommand(0, 1).get();
        // idle runs the onConnected call that Client posted when it connected.
        AppHost.idle();
        Location fix = new Location("fused");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(15);
        // The fix goes straight to the service, standing in for a Play services delivery.
        service.onLocationChanged(fix);
        AppHost.idle();
    }

    /** Proceeds from the popup to the questions, at the CSP's shop. */
    static void startAudit(Activity home, View popup) {
        // Location is granted before the tap, so the app does not ask for it.
        // locationDeniedFreesTheList covers the refused path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        popup.findViewById(R.id.csplast_action_btn).performClick();
        AppHost.idle();
        // These coordinates become the audit's start, and auditWithLocationsAndPrefill checks
        // startlatitude 19.9975 against them.
        handFix(home, 19.9975, 73.7898);
    }

    static boolean shown(Activity a, int id) {
        // isShown is false when the view or any ancestor is hidden, so the check reflects what is
        // on screen.
        return a.findViewById(id).isShown();
    }

    /**
     * Answers each question shown until the last is done: the first choice needing no photo (with
     * remarks where asked), the first and third boxes, or a text.
     */
    static void answerAll(Activity a) {
        // The loop stops when the app starts a service again, which it does after the last answer
        // to request the closing fix.
        for (int i = 0; shadowOf(a).peekNextStartedService() == null; i++) {
            // If 120 rounds pass without that, the screen is stuck, and the test fails showing
            // what was on it.
            assertTrue("stuck at " + AppHost.dump(a), i < 120);
            if (shown(a, R.id.auditque_singleselection_layout)) {
                AppHost.tap(a, R.id.auditque_single_1);
                // If the first choice opens a photo upload, the second choice is taken instead so
                // no photo is needed.
                if (shown(a, R.id.auditque_upload_layout)) AppHost.tap(a, R.id.auditque_single_2);
                if (shown(a, R.id.auditque_remarksinput_layout)) type(a, "Checked");
            } else if (shown(a, R.id.auditque_multiselection_layout)) {
                // The first and third boxes together give answers such as "Document
                // Centre,Training Material" for question 82.
                AppHost.tap(a, R.id.auditque_multi_1);
                AppHost.tap(a, R.id.auditque_multi_3);
            } else {
                // Any other question is answered in the shared remarks input.
                type(a, "Seen at visit");
            }
            AppHost.tap(a, R.id.auditque_action_btn);
        }
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The same input holds both remarks and text answers.
     */
    static void type(Activity a, String text) {
        ((TextView) a.findViewById(R.id.auditque_remarks_input)).setText(text);
    }

    /** The device's network going off or on, as Robolectric's connectivity service reports it. */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network reported by ConnectivityManager changes. The Wi-Fi type and the
        // available flag stay the same in both states.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** The system's CONNECTIVITY_CHANGE broadcast, which reaches the receiver the manifest registers. */
    static void connectivityChanged() {
        // idle lets the receiver's work, including any resend, finish before the test reads the
        // state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.idle();
    }

    static String kept() {
        // The kept audit is empty when nothing is waiting to be sent.
        return AppGlobal.xpresso_data.getString("audit_backdata", "");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> answer(Map<String, Object> audit, int question) {
        for (Map<String, Object> m : (List<Map<String, Object>>) audit.get("responses")) {
            // The question ids are compared with equals against a boxed Integer, so they must be
            // stored as Integer. A Long id never matches.
            if (m.get("auditquestionid").equals(question)) return m;
        }
        throw new AssertionError("no answer to " + question);
    }

    @Test
    public void viewMappedCsps() {
        Activity home = mappedList();
        String shown = AppHost.dump(home);
        for (String t : new String[]{"SUB-CSF : Anil Auditor [SCSF9101 ]", "CSP : Sharma Kirana Store [CSP3001 ]", "CSP MOB : 9000030001",
                "CSP ADD : 12 Station Road , Near Bus Stand , Nashik", "CSP PINCODE : 422001", "AUDIT"}) {
            assertTrue(t + " not in\n" + shown, shown.contains(t));
        }
        assertFalse(shown.contains("CSP3002"));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.homesubcsf_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void monthTotalsAndPayout() {
        Activity home = mappedList();
        State.User csp = state().userByCode("CSP3001");
        state().recordTransaction(csp, "Skyline Prepaid", "Mobile", 1000, 0, "Success", "9876543210", "");
        state().recordTransaction(csp, "NDE Electricity", "Electricity", 500, 5, "Success", "ND1001", "");
        state().recordTransaction(csp, "Orbit Prepaid", "Mobile", 300, 0, "Failed", "9876543211", "");
        state().recordTransaction(state().userByCode("CSP3002"), "Orbit Prepaid", "Mobile", 700, 0, "Success", "9876543212", "");
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        state().recordTransaction(csp, "Starview DTH", "DTH", 800, 0, "Success", "SV1", "")
                .put("txndate", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(last.getTime()));
        View popup = popup(home);
        assertEquals("CSP : Sharma Kirana Store [CSP3001 ]", text(popup, R.id.csplast_namewithcode));
        assertEquals("Current Month TXN : 1500.00", text(popup, R.id.csplast_currmonth));
        assertEquals("Last Month TXN : 800.00", text(popup, R.id.csplast_lastmonth));
        // 2.50% of 1000 on the prepaid recharge and Rs.4 on the electricity bill.
        assertEquals("Current Month Payout : 29.00", text(popup, R.id.csplast_currmonth_payout));
        // Cancel closes the popup.
        popup.findViewById(R.id.csplast_cancel_btn).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void auditWithLocationsAndPrefill() {
        Activity home = mappedList();
        startAudit(home, popup(home));
        // Reading from the decor view searches the whole window for the question text.
        assertEquals("Working Days : seven days of week", text(home.getWindow().getDecorView(), R.id.auditque_ques_tag));
        // The first audit opens with nothing chosen.
        assertFalse(((CompoundButton) home.findViewById(R.id.auditque_single_1)).isChecked());
        answerAll(home);
        handFix(home, 19.9981, 73.7902);
        assertTrue(AppHost.dialogMessage().startsWith("Audit of Sharma Kirana Store [CSP3001] submitted successfully."));
        assertTrue(shown(home, R.id.subcsfdemohome_listbtn));
        assertEquals(1, state().audits.size());
        Map<String, Object> audit = state().audits.get(0);
        // The state holds the ids as Integer, so they match the boxed int literals.
        assertEquals(3001, audit.get("cspid"));
        assertEquals(9101, audit.get("subcsfid"));
        assertEquals(19.9975, audit.get("startlatitude"));
        // The end longitude comes from the second fix.
        assertEquals(73.7902, audit.get("endlongitude"));
        assertEquals("Yes", answer(audit, 1).get("response"));
        assertEquals("Checked", answer(audit, 1).get("remarks"));
        assertEquals("Seen at visit", answer(audit, 19).get("response"));
        assertEquals("Document Centre,Training Material", answer(audit, 82).get("response"));

        // The next audit of the CSP opens with these answers.
        AppHost.tap(home, R.id.subcsfdemohome_listbtn);
        startAudit(home, popup(home));
        // The earlier "Yes" is already chosen.
        assertTrue(((CompoundButton) home.findViewById(R.id.auditque_single_1)).isChecked());
        RecyclerView numbers = home.findViewById(R.id.auditque_numberlist_recycle);
        // In the number strip, the entry at index 1 is enabled and black, marking a question that
        // already has an answer.
        assertTrue(numbers.getChildAt(1).findViewById(R.id.auditque_listitem_action).isEnabled());
        assertEquals(Color.BLACK, ((TextView) numbers.getChildAt(1).findViewById(R.id.auditque_listitem_tag)).getCurrentTextColor());
    }

    @Test
    public void auditTappedWhileTheListRefreshes() {
        Activity home = mappedList();
        // The dialog showing before the refresh is kept, so any dialog raised afterwards can be
        // told apart.
        Object shown = AppUtilities.dialog;
        // The refresh is still out when the CSP's audit is tapped.
        AppHost.onSlowNetwork(() -> {
            AppHost.pullDown(home, R.id.homesubcsf_swipe_container);
            ((RecyclerView) home.findViewById(R.id.homesubcsf_recycle)).getChildAt(0).findViewById(R.id.mpcsflist_edit_btn).performClick();
        });
        // A new dialog means an error, and its message becomes the failure text.
        if (AppUtilities.dialog != shown) fail(AppHost.dialogMessage());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        assertEquals("CSP : Sharma Kirana Store [CSP3001 ]", text(p.getContentView(), R.id.csplast_namewithcode));
    }

    @Test
    public void locationDeniedFreesTheList() {
        Activity home = mappedList();
        popup(home).findViewById(R.id.csplast_action_btn).performClick();
        AppHost.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The permission result is fed back with the request code and permissions the activity
        // asked for.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.idle();
        assertEquals("Required permission has denied by user!!! Kindly give permission to go ahead. ", AppHost.dialogMessage());
        assertFalse(shown(home, R.id.homesubcsf_process_screen));
    }

    @Test
    public void letterPhotoAndSubKoMobile() throws Exception {
        Activity home = mappedList();
        startAudit(home, popup(home));
        for (int i = 0; i < 2; i++) {
            AppHost.tap(home, R.id.auditque_single_1);
            type(home, "Checked");
            AppHost.tap(home, R.id.auditque_action_btn);
        }

        // "Yes" asks for the letter's photo: the camera, granted its permissions, writes it where asked.
        AppHost.tap(home, R.id.auditque_single_1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        AppHost.tap(home, R.id.auditque_upload_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent asked = shadowOf(home).getNextStartedActivity();
        // The photo is written to the path in the EXTRA_OUTPUT Uri the app put in its camera
        // intent.
        try (FileOutputStream out = new FileOutputStream(new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()))) {
            // The 40×30 bitmap is compressed to JPEG at quality 90.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data, because the camera wrote to the requested file and returns no
        // intent data.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        AppHost.idle();
        AppHost.tap(home, R.id.auditque_action_btn);
        assertEquals("Is  Licenced Kiosk Operator running centre", text(home.getWindow().getDecorView(), R.id.auditque_ques_tag));

        // A sub-KO runs the centre: his mobile number takes ten digits, no more.
        AppHost.tap(home, R.id.auditque_single_2);
        AppHost.tap(home, R.id.auditque_action_btn);
        AppHost.tap(home, R.id.auditque_single_1);
        AppHost.tap(home, R.id.auditque_action_btn);
        type(home, "Ramesh Patil");
        AppHost.tap(home, R.id.auditque_action_btn);
        // The number has eleven digits.
        type(home, "98765432101");
        AppHost.tap(home, R.id.auditque_action_btn);
        assertEquals("Mobile number of Sub KO", text(home.getWindow().getDecorView(), R.id.auditque_ques_tag));
        // The refusal keeps the mobile question on screen.
        assertEquals("Mobile number is not valid!!!", AppHost.dialogMessage());
        type(home, "9876543210");
        AppHost.tap(home, R.id.auditque_action_btn);
        assertEquals("Email id of Sub KO", text(home.getWindow().getDecorView(), R.id.auditque_ques_tag));

        // The letter's photo goes with the audit, as the JPEG's bytes.
        type(home, "ramesh@example.com");
        AppHost.tap(home, R.id.auditque_action_btn);
        answerAll(home);
        handFix(home, 19.9981, 73.7902);
        assertTrue(String.valueOf(answer(state().audits.get(0), 3).get("file")).startsWith("255,216,"));
    }

    @Test
    public void galleryPictureGoneFromMediaStore() {
        Activity home = mappedList();
        startAudit(home, popup(home));
        for (int i = 0; i < 2; i++) {
            AppHost.tap(home, R.id.auditque_single_1);
            type(home, "Checked");
            AppHost.tap(home, R.id.auditque_action_btn);
        }
        AppHost.tap(home, R.id.auditque_single_1);
        String letter = text(home.getWindow().getDecorView(), R.id.auditque_ques_tag);

        // The gallery hands back a picture that the media store no longer has a row for.
        AppHost.tap(home, R.id.auditque_upload_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent asked = shadowOf(home).getNextStartedActivity();
        // The NoPicture provider is registered under the "media" authority after the picker starts
        // and before its result arrives, so the app's lookup of the Uri hits it.
        Robolectric.setupContentProvider(NoPicture.class, "media");
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppHost.idle();
        assertEquals("No file chosen", text(home.getWindow().getDecorView(), R.id.auditque_upload_attachpath));
        AppHost.tap(home, R.id.auditque_action_btn);
        // Without a photo, the same question stays on screen.
        assertEquals(letter, text(home.getWindow().getDecorView(), R.id.auditque_ques_tag));
    }

    @Test
    public void offlineAuditKeptAndResent() {
        Activity home = mappedList();
        View popup = popup(home);
        // The network goes off after the popup opens and before the audit starts.
        network(false);
        startAudit(home, popup);
        answerAll(home);
        handFix(home, 19.9981, 73.7902);
        assertTrue(AppHost.dialogMessage().startsWith("system has saved AUDIT DATA offline successfully"));
        assertTrue(shown(home, R.id.subcsfdemohome_listbtn));
        assertTrue(kept().contains("\"CspId\":\"3001\""));
        connectivityChanged();
        // The broadcast arrived while still offline, so nothing reached the server.
        assertTrue(state().audits.isEmpty());

        // The network coming back sends it (NetworkChangeReceiver) and clears the kept copy.
        network(true);
        connectivityChanged();
        // The kept audit carries the end fix taken offline.
        assertEquals(1, state().audits.size());
        assertEquals(73.7902, state().audits.get(0).get("endlongitude"));
        assertEquals("", kept());

        // A second one kept offline goes when the home opens again, after a new login.
        AppHost.tap(home, R.id.subcsfdemohome_listbtn);
        popup = popup(home);
        network(false);
        startAudit(home, popup);
        answerAll(home);
        handFix(home, 19.9990, 73.7910);
        // The second audit is kept too.
        assertFalse(kept().isEmpty());
        network(true);
        // A new login opens the sub-CSF home again, which sends the kept audit with no
        // connectivity broadcast.
        AppHost.signIn(AppHost.open(), "SCSF9101", "Sub@9101");
        assertEquals(2, state().audits.size());
        assertEquals(73.7910, state().audits.get(1).get("endlongitude"));
        assertEquals("", kept());
    }

    /** The gallery's media store after the picked picture was deleted: no row for it. */
    public static class NoPicture extends AppHost.Gallery {
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The cursor has the DATA column and no rows.
            return new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        }
    }

    /** Google Play services as the host plays it: the location client connects at once and takes calls. */
    @Implements(GoogleApiClient.Builder.class)
    public static class PlayServices {
        /**
         * The real Builder is returned from addConnectionCallbacks so the app's builder chain
         * continues.
         */
        @RealObject GoogleApiClient.Builder real;
        /**
         * The callbacks are captured so build can hand them to Client.
         */
        GoogleApiClient.ConnectionCallbacks callbacks;

        @Implementation protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks c) {
            callbacks = c;
            return real;
        }
        @Implementation protected GoogleApiClient build() {
            // Client replaces the client Play services would build.
            return new Client(callbacks);
        }
    }

    /**
     * A GoogleApiClient with just enough behaviour for the location service. It has one connected
     * flag and the callbacks taken from the Builder.
     */
    static final class Client extends GoogleApiClient {
        final ConnectionCallbacks callbacks;
        boolean connected;

        Client(ConnectionCallbacks callbacks) { this.callbacks = callbacks; }
        @Override public void connect() {
            connected = true;
            // onConnected is posted to the main looper, so it runs at the next idle rather than
            // inside connect.
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onConnected(null));
        }
        /** A call is taken and stays pending: fixes come through the service's onLocationChanged. */
        @Override public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) { return call; }
        @Override public Looper getLooper() { return Looper.getMainLooper(); }
        @Override public void disconnect() { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        /**
         * blockingConnect does not wait: it returns success at once, while onConnected still
         * arrives through the looper.
         */
        @Override public ConnectionResult blockingConnect() { connect(); return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long t, TimeUnit u) { return blockingConnect(); }
        @Override public void reconnect() { connect(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(FragmentActivity a) { }
        /**
         * Registration calls are ignored, so only the callbacks given to the Builder are ever told
         * of a connection.
         */
        @Override public void registerConnectionCallbacks(ConnectionCallbacks c) { }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks c) { return c == callbacks; }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks c) { }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener l) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener l) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener l) { }
        @Override public void dump(String p, FileDescriptor fd, PrintWriter w, String[] a) { }
    }
}
