/*
 * Drives the AEPS screens through the app with Robolectric and checks both what the screens show
 * and the server state AppHost exposes. Helpers log in as CSP3001, open the AEPS form, fill it and
 * answer the fingerprint capture intent with PID XML, so each test then only submits and asserts.
 * The expected balances assume every test starts from the seeded data: customer 234567890123 with
 * 5000.00 and a CSP wallet of 15000.50.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import standin.State;

import static com.alvatra.vision.AppHost.pick;
import static com.alvatra.vision.AppHost.text;
import static com.alvatra.vision.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AEPS from a CSP's home against the stand-in; the key and IV settings come from the pom. */
@RunWith(RobolectricTestRunner.class)
public class AepsTest {
    /** What the RD-service app hands back for a good capture. */
    private static final String PID = "<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\"/>"
            + "<DeviceInfo dpId=\"TEST.DP\" rdsId=\"TEST.RD\" mi=\"FP1\" dc=\"dc-7f3a\"/><Data type=\"X\">cGlk</Data></PidData>";

    /** Opens AEPS from the drawer and fills the form for the type (0 enquiry, 1 withdrawal); the amount is left out when null. */
    private static Activity form(int txnType, String aadhar, String amount) {
        // The type is picked before filling. For an enquiry the amount field is hidden, so the
        // amount is passed as null.
        Activity home = AppHost.drawer(AppHost.login("CSP3001", "Csp@3001"), "Services", "AEPS");
        pick(home, R.id.aeps_txntype_selector, txnType);
        type(home, R.id.aeps_mobile_input, "9812345678");
        type(home, R.id.aeps_name_input, "Sunita Devi");
        type(home, R.id.aeps_aadhar_input, aadhar);
        if (amount != null) type(home, R.id.aeps_amount_input, amount);
        return home;
    }

    private static String scan(Activity home) {
        return scan(home, PID);
    }

    /** Taps scan and plays the RD-service app: answers the capture intent with PID XML. */
    private static String scan(Activity home, String pid) {
        home.findViewById(R.id.aeps_scan_btn).performClick();
        // The capture intent is read only after the click's follow-up work has run.
        AppHost.idle();
        Intent capture = shadowOf(home).getNextStartedActivity();
        // The action must be the RD-service capture action; the returned package tells which
        // scanner app was targeted.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        // Answers as the scanner app would, with RESULT_OK and the XML under PID_DATA.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid));
        AppHost.idle();
        return capture.getPackage();
    }

    private static JSONObject customer(String aadhar) {
        // Finds the customer in the server's aeps seed by Aadhar number. It returns null if there
        // is no match, and the callers' get would then throw.
        for (Object o : (JSONArray) ((JSONObject) AppHost.server().state().seed("aeps")).get("customers")) {
            if (aadhar.equals(((JSONObject) o).get("aadhar"))) return (JSONObject) o;
        }
        return null;
    }

    private static Map<String, Object> lastTransaction() {
        State st = AppHost.server().state();
        // Returns the last recorded transaction; throws IndexOutOfBoundsException when none has
        // been recorded.
        return st.transactions.get(st.transactions.size() - 1);
    }

    @Test
    public void balanceEnquiryShowsCustomerBalance() {
        Activity home = form(0, "234567890123", null);
        assertEquals(View.GONE, home.findViewById(R.id.aeps_amount_input).getVisibility());
        // With the device selector untouched, the capture goes to com.scl.rdservice.
        assertEquals("com.scl.rdservice", scan(home));
        AppHost.tap(home, R.id.aeps_submit_btn);
        assertEquals("Success", text(home, R.id.aepsreceipt_status_value));
        // An enquiry reports the seeded 5000.00 and hides the amount row.
        assertEquals("5000.00", text(home, R.id.aepsreceipt_acbal_value));
        assertEquals(View.GONE, home.findViewById(R.id.aepsreceipt_txnamount_lay).getVisibility());
        assertEquals(lastTransaction().get("reference"), text(home, R.id.aepsreceipt_rrno_value));
        // The wallet stays at 15000.50, so an enquiry adds nothing to it.
        assertEquals(15000.50, AppHost.server().state().userByCode("CSP3001").wallet, 0.001);
    }

    @Test
    public void cashWithdrawalDebitsCustomerAndCreditsAgentWallet() {
        Activity home = form(1, "234567890123", "500");
        // Device option 1 sends the capture to com.mantra.rdservice instead.
        pick(home, R.id.aeps_fid_selector, 1);
        assertEquals("com.mantra.rdservice", scan(home));
        AppHost.tap(home, R.id.aeps_submit_btn);
        assertEquals("Success", text(home, R.id.aepsreceipt_status_value));
        assertEquals("4500.00", text(home, R.id.aepsreceipt_acbal_value));
        assertEquals(lastTransaction().get("transactionid"), text(home, R.id.aepsreceipt_txnid_value));
        assertEquals("Cash Withdrawal", lastTransaction().get("servicetypename"));
        // Withdrawing 500 moves the customer from 5000 to 4500 and the agent wallet from 15000.50
        // to 15500.50, so the cash paid out is credited to the wallet.
        assertEquals(4500.0, ((Number) customer("234567890123").get("balance")).doubleValue(), 0.001);
        assertEquals(15500.50, AppHost.server().state().userByCode("CSP3001").wallet, 0.001);
    }

    @Test
    public void withdrawalPastBalanceIsDeclined() {
        Activity home = form(1, "234567890123", "6000");
        scan(home);
        AppHost.tap(home, R.id.aeps_submit_btn);
        assertEquals("Failed", text(home, R.id.aepsreceipt_status_value));
        // 6000 is more than the 5000 balance. The receipt shows Failed, a transaction is still
        // recorded as Failed, and neither balance changes.
        assertEquals("Insufficient balance in customer account", text(home, R.id.aepsreceipt_txndescr_value));
        assertEquals("Failed", lastTransaction().get("status"));
        assertEquals(5000.0, ((Number) customer("234567890123").get("balance")).doubleValue(), 0.001);
        assertEquals(15000.50, AppHost.server().state().userByCode("CSP3001").wallet, 0.001);
    }

    @Test
    public void failedRescanWarnsAndHidesSubmit() {
        Activity home = form(1, "234567890123", "500");
        scan(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.aeps_submit_btn).getVisibility());
        // A capture with a non-zero errCode after a good one shows a dialog and hides submit
        // again.
        scan(home, "<PidData><Resp errCode=\"730\" errInfo=\"Capture timed out\"/><DeviceInfo/></PidData>");
        assertEquals("Scan Data not found . Try again!", AppHost.dialogMessage());
        assertEquals(View.GONE, home.findViewById(R.id.aeps_submit_btn).getVisibility());
    }

    @Test
    public void formRefusesBadInput() {
        // A 7-digit Aadhar number is refused. After it is corrected, an amount of 50 is refused
        // against the 100 minimum.
        Activity home = form(1, "2345678", "500");
        scan(home);
        AppHost.tap(home, R.id.aeps_submit_btn);
        assertEquals("Aadhar number is invalid", AppHost.dialogMessage());
        type(home, R.id.aeps_aadhar_input, "234567890123");
        type(home, R.id.aeps_amount_input, "50");
        AppHost.tap(home, R.id.aeps_submit_btn);
        assertEquals("Minimum Txn Amount is 100 Rs", AppHost.dialogMessage());
        // No transaction reaches the server for either refused form.
        assertEquals(0, AppHost.server().state().transactions.size());
    }

    @Test
    public void settlementMovesWalletLessFeeToOwnAccount() {
        Activity home = AppHost.tap(AppHost.login("CSP3001", "Csp@3001"), R.id.home_withdrawreq_layout);
        assertEquals("Account Number : 50850100123456", text(home, R.id.aepswl_acno));
        pick(home, R.id.aepswl_type_selector, 1);
        type(home, R.id.aepswl_amount_input, "1000");
        ((TextView) home.findViewById(R.id.aepswl_amount_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The fee is shown only after the amount field's Done action and a looper run.
        AppHost.idle();
        assertEquals("Txn fee* : 10.00", text(home, R.id.aepswl_txnfee_tag));
        type(home, R.id.aepswl_remarks_input, "Day close");
        AppHost.tap(home, R.id.aepswl_action_btn);
        // Settling 1000 with a 10.00 fee sends 990.00 by IMPS (type option 1) to the CSP's own
        // account. The full 1000 leaves the wallet: 15000.50 - 1000 = 14000.50.
        assertTrue(AppHost.dialogMessage().startsWith("Rs 990.00 transferred to A/c 50850100123456 (IMPS)"));
        JSONObject account = (JSONObject) ((JSONArray) ((JSONObject) AppHost.server().state().seed("aeps")).get("accounts")).get(0);
        assertEquals(990.0, ((Number) account.get("balance")).doubleValue(), 0.001);
        assertEquals(14000.50, AppHost.server().state().userByCode("CSP3001").wallet, 0.001);
        assertEquals("AEPS Settlement", lastTransaction().get("servicename"));
    }

    @Test
    public void defaultScannerGetsWellFormedCaptureOptions() throws Exception {
        Activity home = form(0, "234567890123", null);
        home.findViewById(R.id.aeps_scan_btn).performClick();
        AppHost.idle();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals("com.scl.rdservice", capture.getPackage());
        // PID_OPTIONS must parse as XML; parse throws on malformed text and fails the test before
        // the root checks.
        Element options = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(capture.getStringExtra("PID_OPTIONS")))).getDocumentElement();
        assertEquals("PidOptions", options.getTagName());
        assertEquals("1.0", options.getAttribute("ver"));
    }
}
