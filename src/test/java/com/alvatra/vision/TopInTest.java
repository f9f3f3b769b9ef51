/*
 * Robolectric tests that drive the top-in request, list and report screens through the UI and
 * check both what is shown and what the fake server records. The tests use statically imported
 * AppHost helpers (login, tap, type, pick, text, dump, dialogMessage, idle, server). A typical
 * test logs in as one user, walks the three request steps (source and amount, beneficiary bank,
 * remitter details), submits, and then reads the last dialog message. It also checks the request
 * maps appended to server().state().topins, whose size taken before submitting gives the index of
 * the new record.
 */
package com.alvatra.vision;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.alvatra.vision.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pins the screen to 411 by 891 dp, so every test resolves layouts and resources for that one
 * configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TopInTest {
    /**
     * Sets the radio button checked rather than clicking it, then calls idle() so the check's
     * effects are in place before the caller inspects the screen.
     */
    private static void check(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
        idle();
    }

    /** Opens the date picker behind the button and sets the date that many days before today. */
    private static void date(Activity a, int button, int daysAgo) {
        tap(a, button);
        // Calendar.add rolls across month and year ends, so a large daysAgo still yields a valid
        // date; MONTH is zero-based, which matches what DatePickerDialog.updateDate expects.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Only the positive button delivers the picked date to the screen's listener; updateDate
        // alone changes the picker and nothing else.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A small photo of a receipt, as the camera or gallery app would store it. */
    private static String jpeg(File file) throws Exception {
        // A real JPEG is written so any decoding or reading of the file succeeds; JPEG data begins
        // with the bytes FF D8, which the tests later check at index 1 of the stored receipt.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Returns the server state's live list, not a copy taken at call time, so calling it again
     * after a submit sees the appended request.
     */
    private static List<Map<String, Object>> topins() {
        return server().state().topins;
    }

    @Test
    public void cashRequestNeedsReceiptFromGallery() throws Exception {
        Activity home = login("CSP3001", "Csp@3001");
        // The new request will be appended at index before, which is where the test reads it back.
        int before = topins().size();
        tap(home, R.id.home_topin_layout);
        assertTrue(dump(home).contains("Ravi Field Services [CSF2001]"));
        type(home, R.id.topin_amount_input, "5000");
        tap(home, R.id.topin_from_action_btn);
        // With a top-in source the banks are the remitter list: the IFSC starts from the picked
        // bank's code and the account is typed.
        pick(home, R.id.topin_benef_selector, 1);
        assertEquals("NSBK", text(home, R.id.topin_benef_ifsc_input));
        type(home, R.id.topin_benef_ac_input, "30110045001");
        tap(home, R.id.topin_benef_action_btn);
        type(home, R.id.topin_remitter_branchname_input, "MG Road");
        type(home, R.id.topin_remitter_branchcode_input, "0110");
        tap(home, R.id.topin_remitter_action_btn);
        // Submitting without an attachment must stop at this message and store nothing, as the
        // unchanged size shows.
        assertEquals("Kindly attach transfer receipt.", dialogMessage());
        assertEquals(before, topins().size());

        // The gallery answers the pick through the host with a picture of the receipt.
        tap(home, R.id.topin_remitter_attach_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Choosing item 1 in the attach chooser starts an ACTION_PICK intent; the shadow records
        // it instead of launching anything.
        Intent asked = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // Gallery.path is set before the provider is registered under the authority "media", so
        // the content URI delivered below resolves through AppHost.Gallery to the file just
        // written.
        AppHost.Gallery.path = jpeg(new File(home.getCacheDir(), "receipt.jpg"));
        Robolectric.setupContentProvider(AppHost.Gallery.class, "media");
        // receiveResult feeds the pick result back to the activity as if the gallery had answered,
        // with the content URI as the result data.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        idle();
        tap(home, R.id.topin_remitter_action_btn);

        Map<String, Object> t = topins().get(before);
        // The expected message embeds the stored topinid, so the text and the stored record must
        // agree.
        assertEquals("Top-IN request " + t.get("topinid") + " of Rs 5000.00 submitted. It is pending approval.", dialogMessage());
        assertEquals("P", t.get("status"));
        // 2001 is the numeric part of the CSF2001 code shown as the top-in source in this login's
        // form.
        assertEquals(2001L, t.get("fromid"));
        assertEquals(1, t.get("mode"));
        assertEquals("30110045001", t.get("beneaccount"));
        assertEquals((byte) 0xD8, ((byte[]) t.get("receipt"))[1]);
        // After a successful submit the amount field reads empty.
        assertEquals("", ((TextView) home.findViewById(R.id.topin_amount_input)).getText().toString());
    }

    @Test
    public void cmfCashRequestWithCameraReceipt() throws Exception {
        Activity home = login("CMF1001", "Cmf@1001");
        tap(home, R.id.cmf_home_topin_layout);
        assertTrue(dump(home).contains("Northwind Services"));
        type(home, R.id.topin_amount_input, "900");
        tap(home, R.id.topin_from_action_btn);
        pick(home, R.id.topin_benef_selector, 3);
        tap(home, R.id.topin_benef_action_btn);
        type(home, R.id.topin_remitter_branchname_input, "Fort");
        type(home, R.id.topin_remitter_branchcode_input, "0130");

        // The camera, granted its permissions, writes the photo where the intent asks and answers OK.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(home, R.id.topin_remitter_attach_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Choosing item 0 starts the camera intent, whose EXTRA_OUTPUT holds the file URI where
        // the photo is expected.
        Intent asked = shadowOf(home).getNextStartedActivity();
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(output.getPath()));
        // The result carries no data intent, because the photo is read from the EXTRA_OUTPUT
        // location rather than from the result.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        idle();
        tap(home, R.id.topin_remitter_action_btn);

        Map<String, Object> t = topins().get(topins().size() - 1);
        assertTrue(dialogMessage().contains("of Rs 900.00 submitted"));
        // For this login no top-in source was picked, and the stored fromid is 0.
        assertEquals(0L, t.get("fromid"));
        // The account was never typed; picking bank 3 alone filled it.
        assertEquals("71300099003", t.get("beneaccount"));
        assertEquals((byte) 0xD8, ((byte[]) t.get("receipt"))[1]);
    }

    @Test
    public void kioskRequestNeedsRemitterBank() {
        Activity home = login("CSF2001", "Csf@2001");
        tap(home, R.id.csf_home_topin_layout);
        // The kiosk radio changes what later steps offer, as the assertion on the beneficiary bank
        // list shows.
        check(home, R.id.topin_type__kiosk);
        assertTrue(dump(home).contains("City Kiosk, Station Road"));
        pick(home, R.id.topin_mode_selector, 3);
        type(home, R.id.topin_amount_input, "7500");
        tap(home, R.id.topin_from_action_btn);
        // Step 2 was built beside step 1, before Kiosk was checked; shown now, it offers the kiosk banks.
        assertEquals("Coastal Bank (Kiosk)", ((Spinner) home.findViewById(R.id.topin_benef_selector)).getAdapter().getItem(1));
        pick(home, R.id.topin_benef_selector, 1);
        tap(home, R.id.topin_benef_action_btn);
        type(home, R.id.topin_remitter_refnumber_input, "UTR778899");
        tap(home, R.id.topin_remitter_action_btn);
        // A reference number without a remitter bank is rejected with this message.
        assertEquals("Please select Remitter Bank", dialogMessage());

        pick(home, R.id.topin_remitter_selector, 2);
        tap(home, R.id.topin_remitter_action_btn);
        Map<String, Object> t = topins().get(topins().size() - 1);
        assertTrue(dialogMessage().contains("of Rs 7500.00 submitted"));
        // Kiosk requests store the kiosk's id under kioskid.
        assertEquals(3L, t.get("kioskid"));
        // String.valueOf makes the check hold whether BeneBank is stored as a number or as text.
        assertEquals("23", String.valueOf(t.get("BeneBank")));
        assertEquals("71300088023", t.get("beneaccount"));
        assertEquals("Union Coop Bank", t.get("RemitterBankName"));
        assertEquals("UTR778899", t.get("instrumentref"));
    }

    @Test
    public void pendingAndRejectedList() {
        Activity home = login("CSF2001", "Csf@2001");
        tap(home, R.id.csf_home_topinlist_layout);
        // The list opens on pending requests by default.
        String shown = dump(home);
        assertTrue(shown.contains("Pay Mode : NEFT/RTGS"));
        assertTrue(shown.contains("Top-IN Amount : 10000.00"));
        assertTrue(shown.contains("Status : Pending"));
        // Checking the rejected filter replaces the list, so pending entries and their status line
        // disappear.
        check(home, R.id.topinlist_rejected_btn);
        shown = dump(home);
        assertTrue(shown.contains("Reason : UTR not found"));
        assertTrue(shown.contains("Top-IN Amount : 3000.00"));
        assertFalse(shown.contains("Status : Pending"));
    }

    @Test
    public void csfReportOfCspForUpTo15Days() {
        Activity home = login("CSF2001", "Csf@2001");
        tap(home, R.id.csf_home_topinrep_layout);
        pick(home, R.id.topinlist_user_selector, 1);
        // A from-date 20 days back exceeds the 15-day limit and triggers the warning; 10 days back
        // is accepted.
        date(home, R.id.topinlist_frmdate_btn, 20);
        assertEquals("Please choose max 15 day Date range!!!", dialogMessage());
        date(home, R.id.topinlist_frmdate_btn, 10);
        tap(home, R.id.topinlist_searchbtn);
        String shown = dump(home);
        assertTrue(shown.contains("UserName : Sharma Kirana Store [CSP3001]"));
        assertTrue(shown.contains("Ref Id : UTR40411"));
        // Only the CSP's 5000.00 request falls in this report; the 1500.00 entry appears in the
        // CMF transfer report instead.
        assertTrue(shown.contains("5000.00 ₹"));
        assertFalse(shown.contains("1500.00 ₹"));
    }

    @Test
    public void cmfReportSendsTransferFilter() {
        Activity home = login("CMF1001", "Cmf@1001");
        tap(home, R.id.cmf_home_topinrep_layout);
        pick(home, R.id.cmftopinlist_csf_selector, 1);
        pick(home, R.id.cmftopinlist_csp_selector, 1);
        // The transfer filter limits results to transfers, which is why the 1500.00 entry appears
        // and the 5000.00 one does not.
        check(home, R.id.cmftopinlist_transfer_btn);
        date(home, R.id.cmftopinlist_frmdate_btn, 10);
        tap(home, R.id.cmftopinlist_searchbtn);
        String shown = dump(home);
        assertTrue(shown.contains("Remitter Name : Ravi Field Services [CSF2001]"));
        assertTrue(shown.contains("1500.00 ₹"));
        assertFalse(shown.contains("5000.00 ₹"));
    }

    @Test
    public void stepsKeepChoicesWhenGoingBack() {
        Activity home = login("CSP3001", "Csp@3001");
        tap(home, R.id.home_topin_layout);
        pick(home, R.id.topin_from_selector, 1);
        pick(home, R.id.topin_mode_selector, 3);
        type(home, R.id.topin_amount_input, "2500");
        tap(home, R.id.topin_from_action_btn);
        pick(home, R.id.topin_benef_selector, 2);
        type(home, R.id.topin_benef_ac_input, "50200077002");
        tap(home, R.id.topin_benef_action_btn);
        pick(home, R.id.topin_remitter_selector, 1);
        type(home, R.id.topin_remitter_refnumber_input, "UTR5151");
        // Back to step 2 and on again: step 1 is built anew behind it.
        tap(home, R.id.topin_remitter_cancel_btn);
        tap(home, R.id.topin_benef_action_btn);
        tap(home, R.id.topin_remitter_action_btn);

        Map<String, Object> t = topins().get(topins().size() - 1);
        assertTrue(dialogMessage().contains("of Rs 2500.00 submitted"));
        // 1001 comes from source index 1 picked in step 1; it survives step 1 being rebuilt on the
        // way back and forth.
        assertEquals(1001L, t.get("fromid"));
        // The remitter bank picked in step 3 is still stored after the round trip through step 2.
        assertEquals("Northern State Bank", t.get("RemitterBankName"));
    }

    @Test
    public void dateButtonOpensOnSavedDateAfterGoingBack() {
        Activity home = login("CSP3001", "Csp@3001");
        tap(home, R.id.home_topin_layout);
        date(home, R.id.topin_from_datebtn, 3);
        type(home, R.id.topin_amount_input, "2500");
        tap(home, R.id.topin_from_action_btn);
        pick(home, R.id.topin_benef_selector, 1);
        tap(home, R.id.topin_benef_action_btn);
        // Back from step 3 to step 1, which is built anew on the way.
        tap(home, R.id.topin_remitter_cancel_btn);
        // Cancelling twice goes from step 3 back to step 1.
        tap(home, R.id.topin_benef_cancel_btn);

        // Reopening the picker must show the date picked three days back, not today.
        tap(home, R.id.topin_from_datebtn);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -3);
        android.widget.DatePicker shown = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        // The fields are compared one by one because only year, month and day are kept by the
        // picker, while the Calendar also carries the current time.
        assertEquals(c.get(Calendar.YEAR), shown.getYear());
        assertEquals(c.get(Calendar.MONTH), shown.getMonth());
        assertEquals(c.get(Calendar.DAY_OF_MONTH), shown.getDayOfMonth());
    }

    @Test
    public void cameraOpensOncePermissionsAreGranted() {
        Activity home = login("CMF1001", "Cmf@1001");
        tap(home, R.id.cmf_home_topin_layout);
        type(home, R.id.topin_amount_input, "900");
        tap(home, R.id.topin_from_action_btn);
        pick(home, R.id.topin_benef_selector, 3);
        tap(home, R.id.topin_benef_action_btn);
        tap(home, R.id.topin_remitter_attach_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        // The user grants what the app asks for; the camera then opens.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass; without it the
        // app would keep asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // Robolectric does not answer permission requests by itself, so the callback is invoked
        // directly with the same request code and permissions.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        Intent camera = shadowOf(home).getNextStartedActivity();
        // The camera intent starts only after the callback, proving the app resumes the attach
        // action once permissions arrive.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    }
}
