/*
 * Drives the BBPS bill-payment, transaction-enquiry and complaint screens end to end as CSP3001,
 * against the server that AppHost.login starts fresh for each test. Private helpers build on each
 * other: openBbps, then chooseBiller, then the details form and its confirm dialog, with payBill,
 * payAndEnquire and raiseComplaint stacking longer flows on top. Assertions compare what the
 * screen shows with the server's recorded state: its transactions, its ledger and the CSP's
 * wallet, which reads 15000.50 before any payment in these tests.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BbpsTest {
    /**
     * This is the screen the login opened. Every helper reads and taps views on it and drops the
     * activity AppHost returns, so these tests rely on the whole BBPS flow being shown inside this
     * one activity.
     */
    private Activity home;

    /** Logs in as CSP3001 and opens drawer Services › BBPS. */
    private void openBbps() {
        // Each login starts a new server. Every test therefore begins with no transactions, and
        // transactions.get(0) is that test's first payment.
        home = AppHost.login("CSP3001", "Csp@3001");
        AppHost.drawer(home, "Services", "BBPS");
    }

    private void type(int id, String text) {
        AppHost.type(home, id, text);
    }

    private String text(int id) {
        return AppHost.text(home, id);
    }

    private void choose(int spinner, int position) {
        AppHost.pick(home, spinner, position);
    }

    private void tap(int id) {
        AppHost.tap(home, id);
    }

    /** From BBPS: Bill Pay, category, biller, Search, Proceed, to the biller's details screen. */
    private void chooseBiller(int category, int biller) {
        // Category and biller are spinner positions. (1, 0) is the biller whose fetched bill
        // payBill settles; (1, 1) is the biller quickPayAmount uses with a typed amount.
        tap(R.id.bbps_billpay_lay);
        choose(R.id.bbpsbillpay_billerctg_selector, category);
        choose(R.id.bbpsbillpay_billername_selector, biller);
        tap(R.id.bbpsbillpay_search_btn);
        tap(R.id.bbpsbillpay_proceed_btn);
    }

    /** Presses a button of the confirm or result dialog the screen showed last. */
    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppHost.idle();
    }

    /** Pays the due bill of Metro Power Distribution consumer 1000200030; ends on the receipt. */
    private void payBill() {
        chooseBiller(1, 0);
        type(R.id.bbp_cusrefa_input, "1000200030");
        type(R.id.bbp_paymob_input, "9876543210");
        type(R.id.bbp_payname_input, "Rajesh Kumar");
        tap(R.id.bbp_proceed_btn);
        tap(R.id.bbpsd_done_btn);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private State.User csp() {
        return AppHost.server().state().userByCode("CSP3001");
    }

    /** Opens quick pay for a consumer and types the amount, ending with the keyboard's Done action. */
    private void quickPayAmount(String amount) {
        openBbps();
        chooseBiller(1, 1);
        type(R.id.bbp_cusrefa_input, "12345678");
        type(R.id.bbp_paymob_input, "9876543210");
        type(R.id.bbp_payname_input, "Rajesh Kumar");
        tap(R.id.bbp_proceed_btn);
        type(R.id.bbpsd_quickpayamount_input, amount);
        ((TextView) home.findViewById(R.id.bbpsd_quickpayamount_input)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle();
    }

    /** Pays, then searches Txn Enquiry by the payer's mobile. */
    private void payAndEnquire() {
        openBbps();
        payBill();
        tap(R.id.bbpsrec_done_btn);
        AppHost.drawer(home, "Services", "BBPS");
        tap(R.id.bbps_txnenq_lay);
        tap(R.id.bbpstxnenq_mob_rbtn);
        type(R.id.bbpstxnenq_searchref_input, "9876543210");
        tap(R.id.bbpstxnenq_action_btn);
    }

    /** From the enquiry list: Raise Complaint on the row, disposition 4, a reason. */
    private void raiseComplaint() {
        tap(R.id.bbpstxn_compbtn);
        choose(R.id.bbpstxncomp_compdescr_selector, 3);
        type(R.id.bbpstxncomp_compreson_input, "Paid twice for one bill");
        tap(R.id.bbpstxncomp_proceed_btn);
    }

    @Test
    public void paysAFetchedBill() {
        openBbps();
        chooseBiller(1, 0);
        type(R.id.bbp_cusrefa_input, "1000200030");
        type(R.id.bbp_paymob_input, "9876543210");
        type(R.id.bbp_payname_input, "Rajesh Kumar");
        tap(R.id.bbp_proceed_btn);
        assertEquals("RAJESH KUMAR", text(R.id.bbpsd_consname_value));
        assertEquals("10.00 Rs", text(R.id.bbpsd_confee_value));
        // 1260.0 is the fetched bill of 1250, recorded as txnamount below, plus the 10.00 fee.
        assertEquals("1260.0", text(R.id.bbpsd_finamt_value));
        tap(R.id.bbpsd_done_btn);
        press(DialogInterface.BUTTON_POSITIVE);

        Map<String, Object> txn = AppHost.server().state().transactions.get(0);
        assertEquals("SUCCESS", text(R.id.bbpsrec_status_value));
        assertEquals(txn.get("reference"), text(R.id.bbpsrec_refno_value));
        assertEquals(txn.get("transactionid"), text(R.id.bbpsrec_txnid_value));
        assertEquals("Consumer Number", text(R.id.bbpsrec_paramsa_tag));
        // 13740.50 = 15000.50 - 1260. The wallet pays the bill and the fee together, while the
        // transaction records the 1250 alone.
        assertEquals(13740.50, csp().wallet, 0.001);
        assertEquals(1250.0, txn.get("txnamount"));
        assertEquals("MPDC00000MAH01", txn.get("billerid"));
    }

    @Test
    public void refusesAConsumerNumberOffItsPatternAndAnUnknownOne() {
        openBbps();
        chooseBiller(1, 0);
        type(R.id.bbp_paymob_input, "9876543210");
        type(R.id.bbp_payname_input, "Rajesh Kumar");
        // "12345" fails the consumer number pattern and gets the validity dialog. "1999999999"
        // fits the pattern, but the server has no bill for it.
        type(R.id.bbp_cusrefa_input, "12345");
        tap(R.id.bbp_proceed_btn);
        assertEquals("Consumer Number is not valid.", AppHost.dialogMessage());
        type(R.id.bbp_cusrefa_input, "1999999999");
        tap(R.id.bbp_proceed_btn);
        assertEquals("No bill found for Consumer Number 1999999999", AppHost.dialogMessage());
        assertEquals("Rajesh Kumar", text(R.id.bbp_payname_input));
        assertTrue(AppHost.server().state().transactions.isEmpty());
    }

    @Test
    public void refusesAQuickPayPastTheWallet() {
        quickPayAmount("20000");
        // 20000 plus a fee of 15 is 20015.0, above the 15000.50 wallet. The server refuses the
        // payment, so the wallet is unchanged and no ledger entry is written.
        assertEquals("20015.0", text(R.id.bbpsd_finamt_value));
        tap(R.id.bbpsd_done_btn);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Insufficient wallet balance", AppHost.dialogMessage());
        assertEquals(15000.50, csp().wallet, 0.001);
        assertTrue(AppHost.server().state().ledger.isEmpty());
    }

    @Test
    public void quickPaysTheAmountLastTyped() {
        quickPayAmount("150");
        // The amount is retyped without another keyboard Done, yet the payment must use 2000 and
        // not 150. The wallet check is 15000.50 - 2010 = 12990.50.
        type(R.id.bbpsd_quickpayamount_input, "2000");
        tap(R.id.bbpsd_done_btn);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2000.0, AppHost.server().state().transactions.get(0).get("txnamount"));
        assertEquals(12990.50, csp().wallet, 0.001);
    }

    @Test
    public void quickPayRefusesABareDotThenShowsTheFeeOfTheAmountTyped() {
        quickPayAmount(".");
        assertEquals("Minimum pay amount is 10 Rs !", AppHost.dialogMessage());
        // No keyboard Done follows this typing, so the details Done button alone must work out the
        // fee: 2000 + 10 = 2010.0.
        type(R.id.bbpsd_quickpayamount_input, "2000");
        tap(R.id.bbpsd_done_btn);
        assertEquals("2010.0", text(R.id.bbpsd_finamt_value));
    }

    @Test
    public void fetchesTheBillAfterComingBackToTheDetailsFiveTimes() {
        openBbps();
        chooseBiller(1, 0);
        // There are six visits with five back presses between them. Each later visit goes back to
        // the form and proceeds again, and the sixth fetch must still fill the details screen.
        for (int visit = 1; visit <= 6; visit++) {
            if (visit > 1) {
                home.onBackPressed();
                AppHost.idle();
            }
            type(R.id.bbp_cusrefa_input, "1000200030");
            type(R.id.bbp_paymob_input, "9876543210");
            type(R.id.bbp_payname_input, "Rajesh Kumar");
            tap(R.id.bbp_proceed_btn);
        }
        // Checking for the view first makes a missing details screen fail as an assertion rather
        // than as a NullPointerException inside AppHost.text.
        assertNotNull(home.findViewById(R.id.bbpsd_consname_value));
        assertEquals("RAJESH KUMAR", text(R.id.bbpsd_consname_value));
    }

    @Test
    public void findsThePaymentByMobile() {
        payAndEnquire();
        String reference = (String) AppHost.server().state().transactions.get(0).get("reference");
        assertEquals("Txn Ref Id : " + reference, text(R.id.bbpstxn_item_refid));
        assertEquals("Status : Success", text(R.id.bbpstxn_item_status));
        assertEquals("1250.00 \u20B9", text(R.id.bbpstxn_item_amount));
    }

    @Test
    public void refusesAReferenceKeptAfterSwitchingToMobile() {
        openBbps();
        tap(R.id.bbps_txnenq_lay);
        type(R.id.bbpstxnenq_searchref_input, "123456789012");
        tap(R.id.bbpstxnenq_mob_rbtn);
        tap(R.id.bbpstxnenq_action_btn);
        // The 12-digit reference stays in the field after the switch to mobile search. It is then
        // checked as a mobile number and refused.
        assertEquals("Mobile Number is not valid.", AppHost.dialogMessage());
    }

    @Test
    public void raisesAComplaintOnAListedPayment() {
        payAndEnquire();
        raiseComplaint();
        assertEquals("1250.00", text(R.id.bbpstxncomp_txnamt_value));
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.matches("Complaint has submitted.\nComplaint Id : CC\\d+"));
        // The negative button closes the result dialog and returns to the BBPS menu, where the
        // Bill Pay entry shows again.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(home.findViewById(R.id.bbps_billpay_lay));
    }

    @Test
    public void showsTheComplaintStatus() {
        payAndEnquire();
        raiseComplaint();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The id is the token after the message's last space, the CC-prefixed value that ends the
        // second line.
        String id = message.substring(message.lastIndexOf(' ') + 1);
        press(DialogInterface.BUTTON_NEGATIVE);
        tap(R.id.bbps_compreg_lay);
        type(R.id.bbpscompsta_compid_input, id);
        tap(R.id.bbpscompsta_search_btn);
        assertEquals(id, text(R.id.bbpscompsta_compid_value));
        assertEquals("ASSIGNED", text(R.id.bbpscompsta_compstatus_value));
        assertEquals("Metro Power Distribution", text(R.id.bbpscompsta_compassign_value));
        assertEquals("Paid twice for one bill", text(R.id.bbpscompsta_compremarks_value));
    }

    @Test
    public void hidesTheEarlierComplaintWhenTheNextIsNotFound() {
        payAndEnquire();
        raiseComplaint();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        press(DialogInterface.BUTTON_NEGATIVE);
        tap(R.id.bbps_compreg_lay);
        type(R.id.bbpscompsta_compid_input, message.substring(message.lastIndexOf(' ') + 1));
        tap(R.id.bbpscompsta_search_btn);
        // "CC0" is an id the server does not know. Besides showing the dialog, the screen must
        // hide the results of the earlier successful search.
        type(R.id.bbpscompsta_compid_input, "CC0");
        tap(R.id.bbpscompsta_search_btn);
        assertEquals("Complaint not found", AppHost.dialogMessage());
        assertEquals(View.GONE, home.findViewById(R.id.bbpscompsta_search_lay).getVisibility());
    }
}
