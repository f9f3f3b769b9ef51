/*
 * Drives money transfer as CSP3001 through the screens under Robolectric. It covers searching and
 * enrolling senders with an SMS OTP, adding, verifying and deleting beneficiaries, sending by IMPS
 * or NEFT, and refunding a rejected NEFT transfer from the transaction report. The screen field
 * holds the activity from the latest login, so search or beneficiaries must run before the other
 * helpers, which all act on it. Checks read both the screen and the server state: CSP3001's wallet
 * of 15000.50, the transaction list and the ledger. This class has no tall-screen qualifier, so
 * list lays each RecyclerView out by hand to reach its rows.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alvatra.vision.applibrary.AppUtilities;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Money transfer (DMT) as a CSP of group IDMTGRP: senders, beneficiaries, transfers and refunds. */
@RunWith(RobolectricTestRunner.class)
public class DmtTest {
    /**
     * Mobile number of the seeded sender Ramesh Kumar. His beneficiaries include Shyam Lal in row
     * 0 and Geeta Devi.
     */
    private static final String SENDER = "9876500001";
    /**
     * Set by search at each login and read by every other helper.
     */
    private Activity screen;

    /** Logs in as CSP3001, opens money transfer from the home tile and searches the sender. */
    private void search(String mobile) {
        // Each call logs in afresh, so a test that searches a second time types the new number and
        // taps search instead of calling this again.
        screen = AppHost.login("CSP3001", "Csp@3001");
        AppHost.tap(screen, R.id.home_moneytransfer_layout);
        type(R.id.mt_searchsender_mobile_input, mobile);
        AppHost.tap(screen, R.id.mt_searchsender_action_btn);
    }

    private void type(int id, String text) {
        AppHost.type(screen, id, text);
    }

    private String shown(int id) {
        return AppHost.text(screen, id);
    }

    /** Lays a list on the screen out tall enough to show every row, as a user scrolling it sees them. */
    private RecyclerView list(int listId) {
        RecyclerView list = screen.findViewById(listId);
        // An exact measure of 1000 by 5000 pixels lets the RecyclerView create a child for every
        // row, so getChildAt can reach any of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Taps a button in row pos of a list on the screen. */
    private void tapRow(int listId, int pos, int buttonId) {
        list(listId).getChildAt(pos).findViewById(buttonId).performClick();
        AppHost.idle();
    }

    /** What the list's rows show. */
    private String rows(int listId) {
        // Lays the list out first so that all its rows appear in the dump.
        list(listId);
        return AppHost.dump(screen);
    }

    /** The last SMS text's OTP: the word after "OTP ". */
    private String lastOtp() {
        List<String> m = AppHost.server().messages();
        // If the last message holds no OTP, the regex does not match and the whole message comes
        // back unchanged.
        return m.get(m.size() - 1).replaceAll(".*OTP (\\d+) .*", "$1");
    }

    private State.User agent() {
        return AppHost.server().state().userByCode("CSP3001");
    }

    private Map<String, Object> lastTxn() {
        List<Map<String, Object>> t = AppHost.server().state().transactions;
        return t.get(t.size() - 1);
    }

    /** Searches the seeded sender and opens the beneficiary list. */
    private void beneficiaries() {
        search(SENDER);
        // For a known sender this button reads Choose Beneficiary and opens the beneficiary list.
        AppHost.tap(screen, R.id.mt_searchsender_enroll_btn);
    }

    /** Sends amount by mode to the beneficiary in row pos, fetching the fee first. */
    private void send(int pos, int modeId, String amount) {
        beneficiaries();
        tapRow(R.id.beneflist_recycle, pos, R.id.beneflist_sendmoney_btn);
        AppHost.tap(screen, modeId);
        EditText input = screen.findViewById(R.id.MTtxn_amount_input);
        input.setText(amount);
        // Pressing Done in the amount field fetches the fee, and idle lets that reply arrive
        // before the send button is tapped.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        AppHost.tap(screen, R.id.MTtxn_action_btn);
    }

    @Test
    public void knownSenderShowsProfileAndUnknownOffersEnroll() {
        search(SENDER);
        assertEquals("Ramesh Kumar", shown(R.id.mt_searchsender_name));
        assertEquals(SENDER, shown(R.id.mt_searchsender_number));
        assertEquals("25000.00 ₹", shown(R.id.mt_searchsender_pin));
        assertEquals("Choose Beneficiary", shown(R.id.mt_searchsender_enroll_btn));
        type(R.id.mt_searchsender_mobile_input, "9876500099");
        AppHost.tap(screen, R.id.mt_searchsender_action_btn);
        // For an unknown number the card switches to a not-registered note and the button to
        // Enroll.
        assertEquals("Sender 9876500099 is not registered", shown(R.id.mt_searchsender_prftag));
        assertEquals("Enroll", shown(R.id.mt_searchsender_enroll_btn));
    }

    @Test
    public void enrollSenderWithOtpThenAddBeneficiary() {
        search("9876500099");
        AppHost.tap(screen, R.id.mt_searchsender_enroll_btn);
        type(R.id.enrollsender_name_input, "Sunita Rao");
        AppHost.tap(screen, R.id.enrollsender_resendotpbtn);
        assertEquals("OTP sent to sender mobile number 9876500099", AppHost.dialogMessage());
        // The OTP typed is read from the last SMS the server sent.
        type(R.id.enrollsender_otp_input, lastOtp());
        AppHost.tap(screen, R.id.enrollsender_action_btn);
        type(R.id.addbenef_ac_input, "123456789012");
        type(R.id.addbenef_name_input, "Kamla Verma");
        AppHost.tap(screen, R.id.addbenef_action_btn);
        String list = rows(R.id.beneflist_recycle);
        assertTrue(list, list.contains("Name : Kamla Verma") && list.contains("IFSC : SUNB0000101") && list.contains("Bank : Sunrise Bank"));
    }

    @Test
    public void enrollWithTheOtpSentOnSearch() {
        search("9876500099");
        AppHost.tap(screen, R.id.mt_searchsender_enroll_btn);
        type(R.id.enrollsender_name_input, "Sunita Rao");
        // There is no resend here: the OTP sent when the unknown number was searched must be
        // accepted, which moves the screen on to Add Beneficiary.
        type(R.id.enrollsender_otp_input, lastOtp());
        AppHost.tap(screen, R.id.enrollsender_action_btn);
        String shown = AppHost.dump(screen);
        assertTrue(shown, shown.contains("Add Beneficiary") && !shown.contains("Enroll Sender"));
    }

    @Test
    public void wrongOtpDoesNotEnroll() {
        search("9876500099");
        AppHost.tap(screen, R.id.mt_searchsender_enroll_btn);
        type(R.id.enrollsender_name_input, "Sunita Rao");
        AppHost.tap(screen, R.id.enrollsender_resendotpbtn);
        // Chooses a code that surely differs from the one sent: 000000, or 111111 if 000000 is the
        // real code.
        type(R.id.enrollsender_otp_input, lastOtp().equals("000000") ? "111111" : "000000");
        AppHost.tap(screen, R.id.enrollsender_action_btn);
        assertEquals("Invalid OTP", AppHost.dialogMessage());
        assertTrue(AppHost.dump(screen).contains("Enroll Sender"));
    }

    @Test
    public void listAndDeleteBeneficiary() {
        beneficiaries();
        String list = rows(R.id.beneflist_recycle);
        assertTrue(list, list.contains("Name : Shyam Lal") && list.contains("A/C No : 500600700800"));
        // Deleting row 0 removes Shyam Lal and leaves Geeta Devi in the list.
        tapRow(R.id.beneflist_recycle, 0, R.id.beneflist_delete_btn);
        assertEquals("Beneficiary deleted", AppHost.dialogMessage());
        list = rows(R.id.beneflist_recycle);
        assertFalse(list, list.contains("Name : Shyam Lal"));
        assertTrue(list, list.contains("Name : Geeta Devi"));
    }

    @Test
    public void verifyAccountNameForAFee() {
        beneficiaries();
        AppHost.tap(screen, R.id.beneflist_ac_add_btn);
        type(R.id.addbenef_ac_input, "123456789012");
        type(R.id.addbenef_name_input, "K");
        // Verification first asks to accept a charge of 3.0. Accepting it fills the name field
        // with the bank's name, Kamla Verma, and takes 3 from the wallet.
        AppHost.tap(screen, R.id.addbenef_ac_verify_btn);
        assertEquals("Beneficiary name verification charge : 3.0 ₹", AppHost.dialogMessage());
        AppUtilities.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Beneficiary Account Name is  Kamla Verma. Verification status is  Success", AppHost.dialogMessage());
        assertEquals("Kamla Verma", shown(R.id.addbenef_name_input));
        assertEquals(15000.50 - 3, agent().wallet, 1e-9);
    }

    @Test
    public void sendMoneyByImpsShowsReceipt() {
        // The IMPS fee on 1000 is 10. The 1010 in total leaves the wallet at 15000.50 - 1010 and
        // is the ledger's last debit, and the transaction keeps the sender's mobile in info1.
        send(0, R.id.MTtxn_type_impsBtn, "1000");
        tapRow(R.id.dmtreciept_recycle, 0, R.id.dmtviewmore_btn);
        String receipt = AppHost.dump(screen);
        assertTrue(receipt, receipt.contains("Status : Success") && receipt.contains("1000.00 ₹")
                && receipt.contains("Txn fee : 10.00") && receipt.contains("Txn Mode : IMPS"));
        assertEquals(15000.50 - 1010, agent().wallet, 1e-9);
        Map<String, Object> t = lastTxn();
        assertEquals("Success", t.get("status"));
        assertEquals(SENDER, t.get("info1"));
        List<Map<String, Object>> ledger = AppHost.server().state().ledger;
        assertEquals(1010.0, ledger.get(ledger.size() - 1).get("debit"));
    }

    @Test
    public void transferPastTheWalletIsRefused() {
        // A fee of 200 on 20000 is still fetched and shown. The 20200 total exceeds 15000.50, so
        // nothing is charged and no transaction is recorded.
        send(0, R.id.MTtxn_type_impsBtn, "20000");
        assertEquals("TxnFee* : 200.00 ₹", shown(R.id.MTtxn_txnfee_tag));
        assertEquals("Insufficient wallet balance", AppHost.dialogMessage());
        assertEquals(15000.50, agent().wallet, 1e-9);
        assertTrue(AppHost.server().state().transactions.isEmpty());
    }

    @Test
    public void rejectedNeftTransferIsRefundedFromTheReportWithOtp() {
        // Row 1's NEFT of 2000 plus a 20 fee comes back Refund Pending, with 2020 already taken
        // from the wallet.
        send(1, R.id.MTtxn_type_neftBtn, "2000");
        assertTrue(AppHost.dump(screen).contains("Status : Refund Pending"));
        assertEquals(15000.50 - 2020, agent().wallet, 1e-9);
        AppHost.drawer(screen, "MIS", "Transaction Report");
        RecyclerView report = list(R.id.translist_recycle);
        // Walks the report's rows to the first whose status reads Refund Pending.
        int row = 0;
        while (!((TextView) report.getChildAt(row).findViewById(R.id.txnlist_item_status)).getText().toString().equals("Status : Refund Pending")) row++;
        tapRow(R.id.translist_recycle, row, R.id.refund_btn);
        ViewGroup pin = screen.findViewById(R.id.benefotp_input);
        String code = lastOtp();
        // The refund OTP box is a group of EditTexts holding one digit each, so the code is typed
        // one character per child.
        for (int i = 0; i < code.length(); i++) ((EditText) pin.getChildAt(i)).setText(code.substring(i, i + 1));
        AppHost.tap(screen, R.id.benefotp_action_btn);
        // The refund returns the full 2020, bringing the wallet back to 15000.50, and the
        // transaction reads Failed both in the state and in the list.
        assertEquals("Refund of 2020.00 credited to your wallet", AppHost.dialogMessage());
        assertEquals(15000.50, agent().wallet, 1e-9);
        assertEquals("Failed", lastTxn().get("status"));
        String shown = rows(R.id.translist_recycle);
        assertTrue(shown, shown.contains("Status : Failed") && !shown.contains("Refund Pending"));
    }

    @Test
    public void deleteAnsweredAfterAPullToRefreshStillReadsAsDelete() {
        beneficiaries();
        // Delete is tapped and the list is pulled down before idle runs. The delete must still be
        // reported and applied after the reload.
        list(R.id.beneflist_recycle).getChildAt(0).findViewById(R.id.beneflist_delete_btn).performClick();
        AppHost.pullDown(screen, R.id.beneflist_swipe_container);
        assertEquals("Beneficiary deleted", AppHost.dialogMessage());
        String list = rows(R.id.beneflist_recycle);
        assertTrue(list, !list.contains("Name : Shyam Lal") && list.contains("Name : Geeta Devi"));
    }

    @Test
    public void refusedSearchClearsThePreviousSendersCard() {
        search(SENDER);
        // 1234567890 is refused as an invalid sender mobile, and the previous sender's card must
        // not stay on screen.
        type(R.id.mt_searchsender_mobile_input, "1234567890");
        AppHost.tap(screen, R.id.mt_searchsender_action_btn);
        assertEquals("Invalid sender mobile number", AppHost.dialogMessage());
        String shown = AppHost.dump(screen);
        assertFalse(shown, shown.contains("Ramesh Kumar") || shown.contains("Choose Beneficiary"));
    }

    @Test
    public void enterInTheAmountWhileATransferIsPendingStillShowsItsReceipt() {
        beneficiaries();
        tapRow(R.id.beneflist_recycle, 0, R.id.beneflist_sendmoney_btn);
        EditText input = screen.findViewById(R.id.MTtxn_amount_input);
        input.setText("1000");
        // The send button is tapped and Done is pressed in the amount field before idle, so both
        // happen while the transfer is pending. The wallet check shows only one transfer of 1000
        // plus a fee of 10 was charged.
        screen.findViewById(R.id.MTtxn_action_btn).performClick();
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
        assertTrue(AppHost.dump(screen), screen.findViewById(R.id.dmtreciept_recycle) != null);
        String receipt = rows(R.id.dmtreciept_recycle);
        assertTrue(receipt, receipt.contains("Trans Id : " + lastTxn().get("transactionid")) && receipt.contains("Status : Success"));
        assertEquals(15000.50 - 1010, agent().wallet, 1e-9);
    }
}
