/*
 * Drives a CSF user's work through the screens under Robolectric. The jobs are its own SKU stock
 * and requests, channel top-ups to CSPs, adding a sub-CSF with an Aadhar image and then logging in
 * as it, and mapping CSPs to sub-CSFs. The class also holds the static helpers state, pick, tapRow
 * and assertShows, which CmfJobsTest imports. pick and tapRow end with AppHost.idle, so the work a
 * selection or click starts has settled before the next step. The tall-screen qualifier lets
 * tapRow reach every row through getChildAt.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.webkit.WebView;

import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

import static com.alvatra.vision.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The CSF's jobs, each driven through the screens from the login against the stand-in,
 * on a tall screen so that every row of the short lists is laid out.
 */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class CsfJobsTest {
    /**
     * Server-side state behind AppHost.server(). Tests read it to check wallets, the ledger, stock
     * and mappings after the screens have acted.
     */
    static State state() {
        return AppHost.server().state();
    }

    /** Picks the spinner entry whose label contains text, as a person does in its search dialog. */
    static void pick(Activity a, int id, String text) {
        // Takes the first entry whose string form contains text, so a code such as CSP3002 is
        // enough as long as no earlier label also contains it. setSelection fires the spinner's
        // listener, and idle lets any load it starts finish. When nothing matches, the
        // AssertionError carries the screen dump so the offered entries can be seen.
        Spinner s = a.findViewById(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).contains(text)) {
                s.setSelection(i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError(text + " not offered in " + AppHost.dump(a));
    }

    /** Taps a view inside row i of a list. */
    static void tapRow(Activity a, int listId, int i, int viewId) {
        ((RecyclerView) a.findViewById(listId)).getChildAt(i).findViewById(viewId).performClick();
        // getChildAt reaches only rows that have been laid out as children, which is why these
        // classes run on a tall screen. idle lets the work started by the click finish.
        AppHost.idle();
    }

    static void assertShows(Activity a, String... texts) {
        // Takes one dump and requires every text to be in it. A failure message includes the whole
        // dump.
        String shown = AppHost.dump(a);
        for (String t : texts) assertTrue(t + " not in\n" + shown, shown.contains(t));
    }

    @Test
    public void selfSkuStockAndRequest() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_selfsku_layout);
        assertShows(home, "SKU Type : Basic Kiosk", "Avail Unit : 5", "FID Cost : 500.0", "SKU Fee : 75.0 ₹", "Biometric Kiosk");
        tapRow(home, R.id.skulist_recycle, 0, R.id.skulist_add_btn);
        // The request form shows the CSF's full wallet of 100000 before any charge.
        assertShows(home, "SKU For : Ravi Field Services [CSF2001]", "Wallet 100000.0 ₹");
        type(home, R.id.skureq_unit_input, "3");
        AppHost.tap(home, R.id.skureq_action_btn);
        assertEquals("SKU request of 3 unit(s) of Basic Kiosk saved. Available units: 8", AppHost.dialogMessage());
        assertShows(home, "Avail Unit : 8");
        // Three units at the FID cost of 500.0 come to 1500, taking the wallet from 100000 to
        // 98500, while held units go from 5 to 8.
        assertEquals(98500, state().userById(2001).wallet, 0.001);
    }

    @Test
    public void channelTopUpToCsp() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_channeltopup_layout);
        pick(home, R.id.channeltopin_user_selector, "CSP3002");
        type(home, R.id.channeltopin_topinamount_input, "1500");
        // CSP3002 goes from 2500 to 4000 and the CSF wallet from 100000 to 98500. This single
        // top-up writes two ledger entries.
        AppHost.tap(home, R.id.channeltopin_action_btn);
        assertEquals("Top IN of Rs. 1500.00 done successfully.\nPatel Mobile Point [CSP3002] - Available Balance : 4000.00",
                AppHost.dialogMessage());
        assertEquals(98500, state().userById(2001).wallet, 0.001);
        assertEquals(4000, state().userById(3002).wallet, 0.001);
        assertEquals(2, state().ledger.size());
    }

    @Test
    public void topUpPastBalanceOrTooLargeIsRefused() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_channeltopup_layout);
        pick(home, R.id.channeltopin_user_selector, "CSP3001");
        // The out-of-range amount is refused as invalid first. 100001 is then refused only because
        // it is 1 more than the 100000 balance.
        type(home, R.id.channeltopin_topinamount_input, "5000000000");
        AppHost.tap(home, R.id.channeltopin_action_btn);
        assertEquals("Kindly enter a valid Top IN amount !!!", AppHost.dialogMessage());
        type(home, R.id.channeltopin_topinamount_input, "100001");
        AppHost.tap(home, R.id.channeltopin_action_btn);
        assertEquals("Insufficient balance. Available balance : 100000.00", AppHost.dialogMessage());
        // Neither refusal changed either wallet, and the ledger stays empty.
        assertEquals(100000, state().userById(2001).wallet, 0.001);
        assertEquals(15000.50, state().userById(3001).wallet, 0.001);
        assertTrue(state().ledger.isEmpty());
    }

    @Test
    public void addSubCsfWithProofThenListAndLogin() throws Exception {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_addsubcsf_layout);
        type(home, R.id.addsubcsf_name_input, "Kavita Rao");
        type(home, R.id.addsubcsf_mob_input, "9000091002");
        type(home, R.id.addsubcsf_email_input, "kavita@example.com");
        type(home, R.id.addsubcsf_aadhar_input, "123412341234");
        AppHost.tap(home, R.id.addsubcsf_aadharattach_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The gallery hands back a picture the person chose.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "aadhar.jpg");
        // A small 40 by 30 blue bitmap saved as JPEG is what the app reads back and later shows as
        // a data URL.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppHost.Gallery.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(AppHost.Gallery.class, "media");
        // Choosing item 1 of the attach dialog must have started an ACTION_PICK. Its result is fed
        // back as if the gallery had answered.
        Intent pickIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        shadowOf(home).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppHost.idle();
        AppHost.tap(home, R.id.addsubcsf_action_btn);

        List<String> sent = AppHost.server().messages();
        // One SMS, the second to last sent, holds both the new user code and the password. The
        // regexes take the word after "User code:" and the last token after "password:".
        String sms = sent.get(sent.size() - 2);
        String code = sms.replaceAll(".*User code: (\\w+),.*", "$1");
        assertTrue(AppHost.dialogMessage().startsWith("Sub CSF Kavita Rao [" + code + "] added successfully."));
        // The list shows the new sub-CSF together with the seeded SCSF9101.
        assertShows(home, "SUB-CSF : Kavita Rao [" + code + "]", "AADHAR : 123412341234", "SUB-CSF : Anil Auditor [SCSF9101]");
        // Row 1 is the new sub-CSF. Tapping its image button loads the proof into the WebView as a
        // base64 JPEG data URL.
        tapRow(home, R.id.adcsflist_recycle, 1, R.id.adcsflist_attachimg);
        String url = shadowOf((WebView) home.findViewById(R.id.adcsflist_inlargepic)).getLastLoadedUrl();
        byte[] proof = Base64.getDecoder().decode(url.substring("data:image/jpeg;base64,".length()));
        // The decoded proof must open with the JPEG start marker, whose second byte is 0xD8, and
        // the enlarged-picture layout must be on screen.
        assertEquals(0xD8, proof[1] & 0xFF);
        assertTrue(home.findViewById(R.id.adcsflist_inlargepiclay).isShown());

        // The new sub-CSF logs in with the password the server sent.
        Activity login = AppHost.start(new Intent(home, LoginActivity.class));
        // Logging in with the credentials from the SMS must land on the sub-CSF home, and the
        // stored parent of the new user must be CSF2001.
        type(login, R.id.login_usercode_input, code);
        type(login, R.id.login_password_input, sms.replaceAll(".*password: (\\S+)$", "$1"));
        assertTrue(AppHost.tap(login, R.id.login_action_btn) instanceof SubCSFMainActivity);
        assertEquals(2001, state().userByCode(code).parentId);
    }

    @Test
    public void mapUnmappedCspToSubCsf() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_mapsubcsf_layout);
        pick(home, R.id.mapcsp_subcsf_selector, "SCSF9101");
        // Two CSPs are offered for SCSF9101 before mapping. After CSP3002 is mapped, one fewer is
        // offered, as the end of the test checks.
        assertEquals(2, ((Spinner) home.findViewById(R.id.mapcsp_csp_selector)).getCount());
        pick(home, R.id.mapcsp_csp_selector, "CSP3002");
        // Picking a CSP shows its mobile number, address and pincode.
        assertShows(home, "9000030002", "4 Market Lane , Main Bazar", "422103");
        AppHost.tap(home, R.id.mapcsp_action_btn);
        assertEquals("CSP Patel Mobile Point [CSP3002] mapped to Sub CSF Anil Auditor [SCSF9101] successfully.",
                AppHost.dialogMessage());
        // The mapped list now holds CSP3002 beside the already mapped CSP3001. subCsfOfCsp keys a
        // CSP id to a sub-CSF id.
        assertShows(home, "CSP : Patel Mobile Point [CSP3002 ]", "CSP : Sharma Kirana Store [CSP3001 ]");
        assertEquals(Integer.valueOf(9101), state().subCsfOfCsp.get(3002));
        // Back, idle and a fresh pick reload the selector, showing that the mapped CSP is no
        // longer offered.
        home.onBackPressed();
        AppHost.idle();
        pick(home, R.id.mapcsp_subcsf_selector, "SCSF9101");
        assertEquals(1, ((Spinner) home.findViewById(R.id.mapcsp_csp_selector)).getCount());
    }

    @Test
    public void mappedListAndRemap() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_mapedsubcsf_layout);
        assertShows(home, "SUB-CSF : Anil Auditor [SCSF9101 ]", "CSP : Sharma Kirana Store [CSP3001 ]",
                "CSP DIST : Nashik", "CSP STATE : Maharashtra", "CSP PINCODE : 422001");
        // Editing row 0 and picking CSP3002 saves a mapping that records 9101 for CSP 3002.
        tapRow(home, R.id.mpcsflist_recycle, 0, R.id.mpcsflist_edit_btn);
        pick(home, R.id.edtmapcsp_csp_selector, "CSP3002");
        AppHost.tap(home, R.id.edtmapcsp_action_btn);
        assertTrue(AppHost.dialogMessage().startsWith("CSP Patel Mobile Point [CSP3002] mapped"));
        assertShows(home, "CSP : Patel Mobile Point [CSP3002 ]");
        assertEquals(Integer.valueOf(9101), state().subCsfOfCsp.get(3002));
    }

    @Test
    public void remapRefusedOnceTheCspIsUnpicked() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        AppHost.tap(home, R.id.csf_home_mapedsubcsf_layout);
        tapRow(home, R.id.mpcsflist_recycle, 0, R.id.mpcsflist_edit_btn);
        pick(home, R.id.edtmapcsp_csp_selector, "CSP3002");
        // Picking the Select entry after CSP3002 clears the choice, so saving must be refused.
        pick(home, R.id.edtmapcsp_csp_selector, "Select");
        AppHost.tap(home, R.id.edtmapcsp_action_btn);
        assertEquals("Kindly choose CSP!!!", AppHost.dialogMessage());
        // The refused save leaves no mapping stored for CSP 3002.
        assertEquals(null, state().subCsfOfCsp.get(3002));
    }
}
