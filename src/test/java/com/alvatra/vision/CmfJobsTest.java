/*
 * Drives a CMF user's work through the screens under Robolectric. The jobs are listing a CSF's
 * SKUs and issuing units to it, requesting the CMF's own units, setting a CSF's SKU fee, topping
 * up CSFs and CSPs, and reading the transaction and ledger reports of a CSP. Each test logs in
 * through AppHost, then moves through the screens with pick, tapRow, assertShows and state, which
 * are imported from CsfJobsTest. It checks both the dialog text and the server-side State, such as
 * the wallet of user 1001 or the skustock seed rows. The starting figures the tests rely on are a
 * CMF wallet of 500000, 40 Basic Kiosk units held by the CMF and 5 held by CSF2001.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Spinner;

import com.alvatra.vision.applibrary.AppUtilities;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.alvatra.vision.AppHost.type;
import static com.alvatra.vision.CsfJobsTest.assertShows;
import static com.alvatra.vision.CsfJobsTest.pick;
import static com.alvatra.vision.CsfJobsTest.state;
import static com.alvatra.vision.CsfJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The CMF's jobs, each driven through the screens from the login against the stand-in. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner.class)
public class CmfJobsTest {
    /** Logs in as the CMF and opens the SKU list of the CSF CSF2001. */
    static Activity csfSkus() {
        // The steps run in this order: SKU tile, then the CSF button, then picking CSF2001 in the
        // user selector, and only then Search, which loads that CSF's list. Several tests start
        // from the screen this leaves.
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_csfsku_layout);
        AppHost.tap(home, R.id.cmf_skuforcsf_btn);
        pick(home, R.id.cmfskulist_user_selector, "CSF2001");
        AppHost.tap(home, R.id.cmf_skulist_searchbtn);
        return home;
    }

    /** The units the stand-in holds for a user and SKU type. */
    static Object units(int userId, int skuTypeId) {
        // Reads the skustock seed rows straight from the server state, so a test can check what
        // was stored rather than what is shown. Ids are compared through Number, and the raw units
        // value is returned (a Long, hence 15L in the asserts), or null when no row matches both
        // ids.
        for (Object o : (Iterable<?>) state().seed("skustock")) {
            JSONObject r = (JSONObject) o;
            if (((Number) r.get("userid")).intValue() == userId && ((Number) r.get("skutypeid")).intValue() == skuTypeId) return r.get("units");
        }
        return null;
    }

    @Test
    public void skusOfACsf() {
        // CSF2001's list shows Basic Kiosk with 5 units at a fee of 75.0, and Biometric Kiosk with
        // 0 units.
        Activity home = csfSkus();
        assertShows(home, "SKU Type : Basic Kiosk", "Avail Unit : 5", "SKU Fee : 75.0 ₹", "Biometric Kiosk", "Avail Unit : 0");
    }

    @Test
    public void selfSkusAndRequest() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_csfsku_layout);
        // With no CSF picked the list is the CMF's own stock: 40 Basic Kiosk units in row 0 and 12
        // Biometric Kiosk units in row 1.
        assertShows(home, "Avail Unit : 40", "SKU Fee : 60.0 ₹", "Avail Unit : 12");
        tapRow(home, R.id.cmf_skulist_recycle, 1, R.id.skulist_add_btn);
        assertShows(home, "SKU For : Meera Distributors [CMF1001]", "SKU TYPE : Biometric Kiosk");
        type(home, R.id.skureq_unit_input, "2");
        AppHost.tap(home, R.id.skureq_action_btn);
        // Requesting two units lifts the held count from 12 to 14. The wallet check below shows
        // they cost 2400 in all: 500000 - 2400 = 497600.
        assertEquals("SKU request of 2 unit(s) of Biometric Kiosk saved. Available units: 14", AppHost.dialogMessage());
        assertShows(home, "Avail Unit : 14");
        assertEquals(497600, state().userById(1001).wallet, 0.001);
    }

    @Test
    public void issueUnitsToCsf() {
        Activity home = csfSkus();
        // On a CSF's list the add button on row 0 issues Basic Kiosk units out of the CMF's stock.
        tapRow(home, R.id.cmf_skulist_recycle, 0, R.id.skulist_add_btn);
        assertShows(home, "SKU For : Ravi Field Services [CSF2001]");
        type(home, R.id.skureq_unit_input, "10");
        AppHost.tap(home, R.id.skureq_action_btn);
        // Issuing 10 moves the stock: the CMF's 40 drop to 30 on screen, and CSF2001's skustock
        // row rises from 5 to 15.
        assertEquals("10 unit(s) of Basic Kiosk issued to Ravi Field Services [CSF2001]. Available units: 30",
                AppHost.dialogMessage());
        assertShows(home, "Avail Unit : 30");
        assertEquals(15L, units(2001, 1));
    }

    @Test
    public void issuingMoreThanHeldIsRefused() {
        Activity home = csfSkus();
        tapRow(home, R.id.cmf_skulist_recycle, 0, R.id.skulist_add_btn);
        // 41 is one more than the 40 the CMF holds, so the issue is refused and both stock rows
        // keep their values.
        type(home, R.id.skureq_unit_input, "41");
        AppHost.tap(home, R.id.skureq_action_btn);
        assertEquals("Insufficient SKU units. Available Basic Kiosk units: 40", AppHost.dialogMessage());
        assertEquals(40L, units(1001, 1));
        assertEquals(5L, units(2001, 1));
    }

    @Test
    public void setCsfSkuFee() {
        Activity home = csfSkus();
        // The setup button on row 0 opens the fee editor with the current fee of 75.0 already
        // filled in.
        tapRow(home, R.id.cmf_skulist_recycle, 0, R.id.skulist_setup_btn);
        assertShows(home, "SKU FOR : Ravi Field Services [CSF2001]", "SKU FEE : 75.0 ₹");
        type(home, R.id.cmfskuedt_fee_input, "90");
        AppHost.tap(home, R.id.cmfskuedt_action_btn);
        assertEquals("Basic Kiosk fee for Ravi Field Services [CSF2001] updated to Rs. 90.0", AppHost.dialogMessage());
        // To read the stored fee, the CSF list is fetched again in the same steps csfSkus uses.
        AppHost.tap(home, R.id.cmf_skuforcsf_btn);
        pick(home, R.id.cmfskulist_user_selector, "CSF2001");
        AppHost.tap(home, R.id.cmf_skulist_searchbtn);
        assertShows(home, "SKU Fee : 90.0 ₹");
    }

    @Test
    public void topUpCsf() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_csftopup_layout);
        pick(home, R.id.csftopin_user_selector, "CSF2001");
        type(home, R.id.csftopin_topinamount_input, "5000");
        AppHost.tap(home, R.id.csftopin_action_btn);
        // A top-up of 5000 brings CSF2001 to 105000 and takes the same sum from the CMF: 500000 -
        // 5000 = 495000.
        assertEquals("Top IN of Rs. 5000.00 done successfully.\nRavi Field Services [CSF2001] - Available Balance : 105000.00",
                AppHost.dialogMessage());
        assertEquals(495000, state().userById(1001).wallet, 0.001);
    }

    @Test
    public void topUpCspUnderCsf() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_csptopup_layout);
        // CSF2001 is picked first, and CSP3001 is then picked in the second selector.
        pick(home, R.id.cmf_csptopin_csf_selector, "CSF2001");
        pick(home, R.id.cmf_csptopin_csp_selector, "CSP3001");
        type(home, R.id.cmf_csptopin_topinamount_input, "1000");
        AppHost.tap(home, R.id.cmf_csptopin_action_btn);
        // CSP3001 starts at 15000.50, so 1000 brings it to 16000.50 and the CMF wallet to 499000.
        // This single top-up leaves two ledger entries.
        assertEquals("Top IN of Rs. 1000.00 done successfully.\nSharma Kirana Store [CSP3001] - Available Balance : 16000.50",
                AppHost.dialogMessage());
        assertEquals(499000, state().userById(1001).wallet, 0.001);
        assertEquals(2, state().ledger.size());
    }

    @Test
    public void transactionAndLedgerReportsOfACspUnderACsf() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        // A transaction for CSP3002 and a 200 debit on CSP3001 are written into the server state
        // before the reports open, so the reports must pick them up when they load.
        Object txn = state().recordTransaction(state().userById(3002), "Orbit Prepaid", "Prepaid Mobile", 150, 0,
                "Success", "9876543210", "").get("transactionid");
        // 15000.50 - 200 gives the 14800.50 the ledger report is checked for at the end.
        state().debit(state().userById(3001), 200, "Recharge");
        AppHost.tap(home, R.id.cmf_home_txnrep_layout);
        pick(home, R.id.cmftranslist_csf_selector, "CSF2001");
        // Once CSF2001 is picked, the CSP selector holds three entries.
        assertEquals(3, ((Spinner) home.findViewById(R.id.cmftranslist_csp_selector)).getCount());
        pick(home, R.id.cmftranslist_csp_selector, "Patel Mobile Point [CSP3002]");
        assertTrue(AppHost.dump(home).contains("Trans Id : " + txn));

        // The ledger report is reached through the drawer's MIS group, not through a home tile.
        AppHost.drawer(home, "MIS", "Ledger Report");
        pick(home, R.id.cmfledgerlist_csf_selector, "CSF2001");
        pick(home, R.id.cmfledgerlist_csp_selector, "Sharma Kirana Store [CSP3001]");
        AppHost.tap(home, R.id.cmfledgerlist_todate_btn);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The to-date picker was confirmed with its positive button, so a to-date is set before
        // Search.
        AppHost.tap(home, R.id.cmfledgerlist_searchbtn);
        assertTrue(AppHost.dump(home).contains("14800.50"));
    }

    @Test
    public void topUpOfTooLargeAmountIsRefused() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_csftopup_layout);
        pick(home, R.id.csftopin_user_selector, "CSF2001");
        // 5000000000 is beyond the int range. The CSF and the CSP top-up screens must both refuse
        // it with the same message.
        type(home, R.id.csftopin_topinamount_input, "5000000000");
        AppHost.tap(home, R.id.csftopin_action_btn);
        assertEquals("Kindly enter a valid Top IN amount !!!", AppHost.dialogMessage());

        // Back and idle return to the home screen before the CSP top-up tile is tapped.
        home.onBackPressed();
        AppHost.idle();
        AppHost.tap(home, R.id.cmf_home_csptopup_layout);
        pick(home, R.id.cmf_csptopin_csf_selector, "CSF2001");
        pick(home, R.id.cmf_csptopin_csp_selector, "CSP3001");
        type(home, R.id.cmf_csptopin_topinamount_input, "5000000000");
        AppHost.tap(home, R.id.cmf_csptopin_action_btn);
        assertEquals("Kindly enter a valid Top IN amount !!!", AppHost.dialogMessage());
        // Neither refusal moved money: the CMF wallet stays at 500000 and the ledger stays empty.
        assertEquals(500000, state().userById(1001).wallet, 0.001);
        assertTrue(state().ledger.isEmpty());
    }

    @Test
    public void pullingTheTransactionListReloadsIt() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        AppHost.tap(home, R.id.cmf_home_txnrep_layout);
        pick(home, R.id.cmftranslist_csf_selector, "CSF2001");
        pick(home, R.id.cmftranslist_csp_selector, "Patel Mobile Point [CSP3002]");
        // The transaction is recorded after the list has loaded, so it can only appear through the
        // pull-down reload. After the reload the refresh spinner must have stopped.
        Object txn = state().recordTransaction(state().userById(3002), "Orbit Prepaid", "Prepaid Mobile", 150, 0,
                "Success", "9876543210", "").get("transactionid");
        AppHost.pullDown(home, R.id.cmfswipe_container);
        assertTrue(AppHost.dump(home).contains("Trans Id : " + txn));
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.cmfswipe_container)).isRefreshing());
    }

    @Test
    public void switchingToCsfSkusWhileOwnSkusLoad() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        // Keeps the dialog that is showing now, so that any dialog raised during the slow loads
        // can be detected.
        Object shown = AppUtilities.dialog;
        // The tile tap, the CSF button and the pick all run inside AppHost.onSlowNetwork, while
        // the CMF's own SKU load is still pending.
        AppHost.onSlowNetwork(() -> {
            AppHost.tap(home, R.id.cmf_home_csfsku_layout);
            AppHost.tap(home, R.id.cmf_skuforcsf_btn);
            // The own name still shows until the CSF list comes, and is picked.
            pick(home, R.id.cmfskulist_user_selector, "CMF1001");
        });
        // A different dialog object means one was shown during the switch, and its text becomes
        // the failure message.
        if (AppUtilities.dialog != shown) fail(AppHost.dialogMessage());
        // Once the loads have settled, picking CSF2001 and searching must still give that CSF's
        // own list.
        pick(home, R.id.cmfskulist_user_selector, "CSF2001");
        AppHost.tap(home, R.id.cmf_skulist_searchbtn);
        assertShows(home, "SKU Type : Basic Kiosk", "Avail Unit : 5");
    }
}
