/*
 * Makes mobile, DTH, landline and electricity payments as a CSP, from both the drawer and the home
 * screen's utility-bill grid. Each payment is checked in its confirmation dialog, in the
 * transactions of the server state and in the user's wallet. Later tests read the transaction,
 * ledger and margin-index reports. The helpers chain together: payMobile uses drawer, pick and
 * submit; grid backs out to HomeFrag and then uses tapRow; submit fills fields and returns the
 * dialog text. Wallet checks start from CSP3001's 15000.50 and CSP3002's 2500.0 and compare
 * doubles to within 1e-9.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.fragments.DTHRechargeFrag;
import com.alvatra.vision.fragments.ElectricityRechargeFrag;
import com.alvatra.vision.fragments.HomeFrag;
import com.alvatra.vision.fragments.LandLineRechargeFrag;
import com.alvatra.vision.fragments.MobRechargeFrag;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.State;

import static com.alvatra.vision.AppHost.drawer;
import static com.alvatra.vision.AppHost.pick;
import static com.alvatra.vision.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recharges and bill payments and the transaction, ledger and margin reports. */
@RunWith(RobolectricTestRunner.class)
public class RechargeReportTest {
    /** Taps the view itemId of row pos of a list, scrolling it into view first. */
    private static void tapRow(Activity a, int listId, int pos, int itemId) {
        RecyclerView rv = a.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so the row is
        // scrolled into view and laid out first.
        rv.scrollToPosition(pos);
        AppHost.idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(itemId).performClick();
        AppHost.idle();
    }

    /** Goes back home, taps a tile of the utility-bill grid and returns the screen it opened. */
    private static Fragment grid(Activity home, int pos) {
        // Each Back pops one screen. The idle after it lets the fragment transaction finish before
        // the container is checked again.
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        while (!(fm.findFragmentById(R.id.container) instanceof HomeFrag)) {
            home.onBackPressed();
            AppHost.idle();
        }
        tapRow(home, R.id.utilbill_horizontal_recycler_view, pos, R.id.utilbill_item_layout);
        // The fragment the tile put into the container is returned, so callers can check which
        // screen opened.
        return fm.findFragmentById(R.id.container);
    }

    /** Types each text into the field before it, then taps button. */
    private static String submit(Activity a, int button, Object... idsAndTexts) {
        // The arguments alternate between an Integer view id and a String text. For example, (idA,
        // "x", idB, "y") sets two fields. With no pairs, only the button is tapped. An odd count
        // runs past the array's end, and swapped types fail their casts.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        AppHost.tap(a, button);
        // The returned text is the message of the dialog shown after the tap.
        return AppHost.dialogMessage();
    }

    /** Logs out from the drawer and logs in again as another user, on the same server. */
    private static Activity relogin(Activity home, String code, String password) {
        // The drawer's "Logout" returns the login screen. The server state survives, so earlier
        // transactions stay visible to the next user.
        return AppHost.signIn(drawer(home, "Logout", null), code, password);
    }

    private static State state() {
        return AppHost.server().state();
    }

    private static double wallet(String code) {
        return state().userByCode(code).wallet;
    }

    /**
     * The operator is chosen by its position in the spinner, not by its label.
     */
    private static Activity payMobile(Activity home, int operator, String mobile, String amount) {
        drawer(home, "Services", "Mobile recharge");
        pick(home, R.id.mobrecharge_operator_selector, operator);
        submit(home, R.id.mobrecharge_action_btn, R.id.mobrecharge_mobile_input, mobile, R.id.mobrecharge_amount_input, amount);
        return home;
    }

    /**
     * A prepaid recharge from the drawer is followed by a postpaid one opened from grid tile 0.
     */
    @Test
    public void mobileRechargePrepaidFromDrawerAndPostpaidFromGrid() {
        Activity home = payMobile(AppHost.login("CSP3001", "Csp@3001"), 1, "9876543210", "150");
        assertTrue(AppHost.dialogMessage().startsWith("Prepaid Mobile of Rs.150.00 for 9876543210 is successful. Txn Id : "));
        // A successful payment clears the mobile number field.
        assertEquals("", text(home, R.id.mobrecharge_mobile_input));
        assertTrue(grid(home, 0) instanceof MobRechargeFrag);
        AppHost.tap(home, R.id.mobrecharge_type_postpaidBtn);
        pick(home, R.id.mobrecharge_operator_selector, 1);
        assertTrue(submit(home, R.id.mobrecharge_action_btn, R.id.mobrecharge_mobile_input, "9123456780",
                R.id.mobrecharge_amount_input, "499").startsWith("Postpaid Mobile of Rs.499.00 for 9123456780 is successful"));
        // The postpaid payment is the second transaction, at index 1.
        assertEquals("Skyline Postpaid", state().transactions.get(1).get("servicename"));
        // No fee is charged here: 150 + 499 = 649, leaving 15000.50 - 649 = 14351.50.
        assertEquals(15000.50 - 649, wallet("CSP3001"), 1e-9);
    }

    @Test
    public void dthRechargeLoadsTheOperatorsWhenNoneAreCached() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        // Clearing the cached DTH operators makes the screen load them itself before position 1
        // can be picked.
        AppGlobal.service_lstDth_array = null;
        drawer(home, "Services", "DTH recharge");
        pick(home, R.id.dthrecharge_operator_selector, 1);
        assertTrue(submit(home, R.id.dthrecharge_action_btn, R.id.dthrecharge_dth_input, "30012345", R.id.dthrecharge_mobile_input,
                "9876543210", R.id.dthrecharge_amount_input, "300").startsWith("DTH of Rs.300.00 for 30012345 is successful"));
        // info1 keeps the DTH number rather than the mobile number.
        assertEquals("30012345", state().transactions.get(0).get("info1"));
        assertEquals(15000.50 - 300, wallet("CSP3001"), 1e-9);
    }

    @Test
    public void landlineBillFromGrid() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        assertTrue(grid(home, 2) instanceof LandLineRechargeFrag);
        pick(home, R.id.landlinerecharge_operator_selector, 1);
        assertTrue(submit(home, R.id.landlinerecharge_action_btn, R.id.landlinerecharge_number_input, "0112345678",
                R.id.landlinerecharge_amount_input, "250").startsWith("Landline of Rs.250.00 for 0112345678 is successful"));
        // 15000.50 - 250 = 14750.50.
        assertEquals(15000.50 - 250, wallet("CSP3001"), 1e-9);
    }

    @Test
    public void electricityBillWithCycleChargesTheFee() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        drawer(home, "Services", "Electricity / Gas bill payment");
        pick(home, R.id.electrecharge_operator_selector, 4);
        // Operator position 4 shows a fee of 5.0, and the payment asks for a cycle.
        assertEquals("Txn fee* : 5.0", text(home, R.id.electrecharge_txnfee_tag));
        assertTrue(submit(home, R.id.electrecharge_action_btn, R.id.electrecharge_acnumber_input, "123456789",
                R.id.electrecharge_cusname_input, "Asha Verma", R.id.electrecharge_cycle_input, "CYCLE01-24",
                R.id.electrecharge_amount_input, "1200").startsWith("Electricity/Gas of Rs.1200.00 for 123456789 is successful"));
        // The fee is taken with the amount: 1200 + 5 = 1205, leaving 13795.50.
        assertEquals(15000.50 - 1205, wallet("CSP3001"), 1e-9);
    }

    @Test
    public void screensRefuseBadInputAndSendNothing() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        // The mobile number has nine digits.
        payMobile(home, 1, "987654321", "150");
        assertEquals("Please Enter Valid Mobile Number !!!", AppHost.dialogMessage());
        // An amount of 9 is below the mobile minimum of 10.
        assertEquals("Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10",
                submit(home, R.id.mobrecharge_action_btn, R.id.mobrecharge_mobile_input, "9876543210", R.id.mobrecharge_amount_input, "9"));
        assertTrue(grid(home, 1) instanceof DTHRechargeFrag);
        // Submitting with no field pairs only taps the button, so no operator has been chosen.
        assertEquals("Please select Operator !!!", submit(home, R.id.dthrecharge_action_btn));
        pick(home, R.id.dthrecharge_operator_selector, 1);
        // An amount of 99 is below the DTH minimum of 100.
        assertEquals("Invalid Recharge amount !!! Recharge Amount should be greater than Rs.100", submit(home, R.id.dthrecharge_action_btn,
                R.id.dthrecharge_dth_input, "30012345", R.id.dthrecharge_mobile_input, "9876543210", R.id.dthrecharge_amount_input, "99"));
        drawer(home, "Services", "Landline bill payment");
        pick(home, R.id.landlinerecharge_operator_selector, 1);
        // The landline number has nine digits.
        assertEquals("Please Enter Valid LandLine Number !!!", submit(home, R.id.landlinerecharge_action_btn,
                R.id.landlinerecharge_number_input, "011234567", R.id.landlinerecharge_amount_input, "250"));
        assertTrue(grid(home, 3) instanceof ElectricityRechargeFrag);
        pick(home, R.id.electrecharge_operator_selector, 2);
        // The accepted account length depends on the operator: ten digits are refused for position
        // 2, while twelve digits are used with position 1 and nine with position 4.
        assertEquals("Please Enter Valid Account Number !!!", submit(home, R.id.electrecharge_action_btn,
                R.id.electrecharge_acnumber_input, "1234567890", R.id.electrecharge_cusname_input, "Asha Verma", R.id.electrecharge_amount_input, "100"));
        pick(home, R.id.electrecharge_operator_selector, 1);
        // 5001 is above the 5000 limit.
        assertEquals("Invalid Pay amount !!! Pay Amount should be greater than Rs.0 or less than Rs.5000", submit(home,
                R.id.electrecharge_action_btn, R.id.electrecharge_acnumber_input, "123456789012", R.id.electrecharge_amount_input, "5001"));
        pick(home, R.id.electrecharge_operator_selector, 4);
        // Operator 4 needs a cycle, and none is typed.
        assertEquals("Please Enter Cycle !!!", submit(home, R.id.electrecharge_action_btn,
                R.id.electrecharge_acnumber_input, "123456789", R.id.electrecharge_amount_input, "100"));
        assertTrue(state().transactions.isEmpty());
        assertEquals(15000.50, wallet("CSP3001"), 1e-9);
    }

    @Test
    public void paymentPastTheBalanceIsRefusedAndChangesNothing() {
        Activity home = AppHost.login("CSP3002", "Csp@3002");
        drawer(home, "Services", "Electricity / Gas bill payment");
        pick(home, R.id.electrecharge_operator_selector, 1);
        assertEquals("Insufficient wallet balance. Available balance is Rs.2500.00", submit(home, R.id.electrecharge_action_btn,
                R.id.electrecharge_acnumber_input, "123456789012", R.id.electrecharge_cusname_input, "Asha Verma",
                R.id.electrecharge_amount_input, "2500"));
        assertEquals("2500", text(home, R.id.electrecharge_amount_input));
        assertEquals(2500.0, wallet("CSP3002"), 1e-9);
        assertTrue(state().transactions.isEmpty());
        assertTrue(state().ledger.isEmpty());
    }

    @Test
    public void transactionReportFiltersByStatusAndCsfPicksTheCsp() {
        Activity home = payMobile(AppHost.login("CSP3001", "Csp@3001"), 2, "9876543210", "150");
        drawer(home, "Services", "DTH recharge");
        pick(home, R.id.dthrecharge_operator_selector, 2);
        assertTrue(submit(home, R.id.dthrecharge_action_btn, R.id.dthrecharge_dth_input, "30012345", R.id.dthrecharge_mobile_input,
                "9876543210", R.id.dthrecharge_amount_input, "300").startsWith("DTH of Rs.300.00 for 30012345 is pending with the operator"));
        drawer(home, "MIS", "Transaction Report");
        String all = AppHost.dump(home);
        assertTrue(all.contains("Service Name : Dishline DTH") && all.contains("Service Name : Orbit Prepaid"));
        Spinner status = home.findViewById(R.id.translist_status_selector);
        assertEquals(3, status.getCount());
        assertEquals("Pending", status.getItemAtPosition(1));
        pick(home, R.id.translist_status_selector, 1);
        String pending = AppHost.dump(home);
        // With the Pending filter on, no row may show the Success status.
        assertTrue(pending.contains("Status : Pending") && !pending.contains("Status : Success"));

        Activity csf = relogin(home, "CSF2001", "Csf@2001");
        drawer(csf, "MIS", "Transaction Report");
        // Position 1 of the user spinner is the first CSP the CSF can pick.
        pick(csf, R.id.translist_user_selector, 1);
        AppHost.tap(csf, R.id.translist_searchbtn);
        String shown = AppHost.dump(csf);
        assertTrue(shown.contains("Trans Id : " + state().transactions.get(1).get("transactionid")) && shown.contains("Orbit Prepaid"));
    }

    @Test
    public void ledgerReportShowsDebitsWithRunningBalanceWithinFifteenDays() {
        Activity home = payMobile(AppHost.login("CSP3001", "Csp@3001"), 1, "9876543210", "150");
        drawer(home, "MIS", "Ledger Report");
        String shown = AppHost.dump(home);
        assertTrue(shown.contains("Ref Id : " + state().transactions.get(0).get("transactionid")));
        assertTrue(shown.contains("Debit Amt : \n150.00") && shown.contains("Balance Amt : \n14850.50"));
        home.findViewById(R.id.ledgerlist_frmdate_btn).performClick();
        AppHost.idle();
        Calendar from = Calendar.getInstance();
        // Twenty days back is past the 15-day limit.
        from.add(Calendar.DAY_OF_MONTH, -20);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, the same as DatePickerDialog.updateDate, so the value
        // passes through unchanged.
        picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms the date the same way a user would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals("Please choose max 15 day Date range!!!", AppHost.dialogMessage());
        assertEquals(text(home, R.id.ledgerlist_todate_value), text(home, R.id.ledgerlist_frmdate_value));
    }

    @Test
    public void marginIndexShowsATabPerServiceTypeWithTheRolesMargin() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        drawer(home, "MIS", "Service Margin Index");
        assertTrue(AppHost.dump(home).contains("Service Margin Descr : 3.00% of amount"));
        // Tapping the service-type tab swaps the list below it.
        tapRow(home, R.id.sermarindex_servicetyperecycle, 2, R.id.marginindex_sertype_btn);
        String dth = AppHost.dump(home);
        assertTrue(dth.contains("Service Margin Descr : 3.50% of amount") && !dth.contains("Orbit Prepaid"));
        Activity csf = relogin(home, "CSF2001", "Csf@2001");
        drawer(csf, "MIS", "Service Margin Index");
        String shown = AppHost.dump(csf);
        assertTrue(shown.contains("Service Margin Descr : 0.50% of amount") && !shown.contains("2.50% of amount"));
    }
}
