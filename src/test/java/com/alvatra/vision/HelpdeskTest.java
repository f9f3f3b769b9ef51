/*
 * Drives the helpdesk screens through Robolectric as the CSP, CSF and CMF roles: raising
 * complaints, listing them, reading replies, assigning and closing. Each test checks the result
 * twice, once in the text AppHost.dump reads off the screen and once in the complaints list of the
 * server state. The helpers share one rule: tap, select and openRow each end with idle, so the
 * main looper and AppHost have settled before the next step reads the screen. The tests rely on
 * the order of the complaints list: seeded complaints at positions 0 and 1, and a newly raised one
 * read back as the last element.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.alvatra.vision.applibrary.HelpDeskAPIMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.alvatra.vision.AppHost.drawer;
import static com.alvatra.vision.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A common phone's screen: the reply history sits below the complaint's header.
@Config(qualifiers = "w360dp-h800dp")
@RunWith(RobolectricTestRunner.class)
public class HelpdeskTest {
    /**
     * The CSF raises a complaint on behalf of CSP3002. It first opens the form once and backs out,
     * to show that Back returns to the search screen. It then fills the form in and checks both
     * the confirmation dialog and the stored record.
     */
    @Test
    public void csfRaisesComplaintForCspBelow() {
        Activity home = AppHost.login("CSF2001", "Csf@2001");
        tap(home, R.id.csf_action_bottom_helpdesk);
        tap(home, R.id.helpdesk_comp_add_btn);
        home.onBackPressed(); // one tap opened one form: Back is on the search again
        idle();
        // "View Complaints" is text on the search screen, so finding it proves Back left exactly
        // one screen.
        assertTrue(AppHost.dump(home).contains("View Complaints"));
        tap(home, R.id.helpdesk_comp_add_btn);
        select(home, R.id.add_complaint_logforselector, "CSP");
        select(home, R.id.add_complaint_userselector, "Patel Mobile Point [CSP3002]");
        // Choosing the user puts that user's mobile number on the form before anything is
        // submitted.
        assertTrue(AppHost.dump(home).contains("9000030002"));
        select(home, R.id.add_complaint_apptypeselector, "Vision Mobile App");
        select(home, R.id.add_complaint_ctgselector, "Wallet balance not updated");
        type(home, R.id.add_complaint_descr_input, "Wallet shows 0 after top-in");
        tap(home, R.id.add_complaint_action_btn);
        // The new complaint is read as the last element of the server's complaints list.
        Map<String, Object> c = last();
        assertEquals("Complaint registered successfully. Complaint Id : " + c.get("incidentid"), AppHost.dialogMessage());
        // List.of(...).toString() renders the four fields as "[a, b, c, d]", so a single assertion
        // checks them all. Here userid is the chosen CSP (3002), lodgedby and assignedto are the
        // CSF (2001), and statusid is 1.
        assertEquals("[3002, 2001, 2001, 1]", "" + List.of(c.get("userid"), c.get("lodgedby"), c.get("assignedto"), c.get("statusid")));
    }

    /**
     * A recharge is made first so that the transaction report has a row. Raising an issue from
     * that row carries its transaction id into the complaint form and on into the stored
     * complaint.
     */
    @Test
    public void cspRaisesComplaintOnTransactionFromTheReport() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        drawer(home, "Services", "Mobile recharge");
        ((Spinner) home.findViewById(R.id.mobrecharge_operator_selector)).setSelection(1);
        type(home, R.id.mobrecharge_mobile_input, "9876543210");
        type(home, R.id.mobrecharge_amount_input, "150");
        tap(home, R.id.mobrecharge_action_btn);
        // This recharge is the only transaction in the state, so index 0 holds it.
        String id = (String) AppHost.server().state().transactions.get(0).get("transactionid");
        drawer(home, "MIS", "Transaction Report");
        ((RecyclerView) home.findViewById(R.id.translist_recycle)).getChildAt(0).findViewById(R.id.raiseissue_btn).performClick();
        idle();
        assertTrue(AppHost.dump(home).contains("Trans Id : " + id));
        select(home, R.id.add_complaint_userselector, "Sharma Kirana Store [CSP3001]");
        select(home, R.id.add_complaint_apptypeselector, "Vision Mobile App");
        select(home, R.id.add_complaint_ctgselector, "Amount debited but transaction failed");
        // The transaction id came from the report row, so the form shows it in a field that cannot
        // be edited.
        assertFalse(home.findViewById(R.id.add_complaint_transid_input).isEnabled());
        type(home, R.id.add_complaint_descr_input, "Recharge not received, wallet debited");
        tap(home, R.id.add_complaint_action_btn);
        assertTrue(AppHost.dialogMessage().startsWith("Complaint registered successfully."));
        // The "" + prefix turns whatever type the map holds into a String before comparing it with
        // the id.
        assertEquals(id, "" + last().get("transactionid"));
    }

    /**
     * A CSP lists the Open complaints it lodged itself. The first seeded complaint must appear,
     * and text describing "Ledger report" must not.
     */
    @Test
    public void cspSearchesOwnComplaints() {
        Activity home = search("CSP3001", "Csp@3001", R.id.helpdesk_comp_type_forbyme, "Open");
        String shown = AppHost.dump(home);
        // Passing the dump as the assertion message shows the whole screen when the check fails.
        assertTrue(shown, shown.contains("Complaint Id : " + complaints().get(0).get("incidentid")));
        assertTrue(shown.contains("Descr : Top-in of 2000 not shown in wallet"));
        assertFalse(shown.contains("Ledger report"));
    }

    /**
     * The CSF lists its complaints of every status and opens the first row. The test expects that
     * row to be the seeded complaint at index 1 of the state, together with its reply from
     * CMF1001.
     */
    @Test
    public void csfViewsComplaintWithReplies() {
        Activity home = search("CSF2001", "Csf@2001", R.id.helpdesk_comp_type_forbyme, "--ALL--");
        openRow(home, 0);
        String shown = AppHost.dump(home);
        assertTrue(shown, shown.contains("Comp ID : " + complaints().get(1).get("incidentid")));
        assertTrue(shown.contains("Status : In Process"));
        assertTrue(shown.contains("Userby : CMF1001"));
        assertTrue(shown.contains("Descr : Checking the report server"));
    }

    /**
     * The CMF opens a complaint assigned to it and replies with status "Assign To", naming itself.
     * The new reply must then show in the reply list and in the complaint list after Back. In the
     * state, statusid becomes 3, assignedto becomes 1001, and the responses grow from the one
     * seeded reply to two.
     */
    @Test
    public void cmfAssignsComplaint() {
        Activity home = search("CMF1001", "Cmf@1001", R.id.helpdesk_comp_type_assignme, "--ALL--");
        openRow(home, 0);
        tap(home, R.id.compreply_item_reply);
        select(home, R.id.replybox_status_selector, "Assign To");
        select(home, R.id.replybox_assignusertype_selector, "CMF");
        select(home, R.id.replybox_assignto_selector, "Meera Distributors [CMF1001]");
        type(home, R.id.replybox_response_input, "Report server restarted, please check");
        tap(home, R.id.replybox_action_btn);
        ((RecyclerView) home.findViewById(R.id.compreplylist_recycle)).scrollToPosition(1);
        idle();
        String shown = AppHost.dump(home);
        assertTrue(shown, shown.contains("Status : Assign To"));
        assertTrue(shown, shown.contains("Descr : Report server restarted, please check"));
        // Back returns to the complaint list, which must already show the new status without a
        // fresh search.
        home.onBackPressed();
        idle();
        assertTrue(AppHost.dump(home).contains("Status : Assign To"));
        Map<String, Object> c = complaints().get(1);
        assertEquals("[3, 1001, 2]", "" + List.of(c.get("statusid"), c.get("assignedto"), ((List<?>) c.get("responses")).size()));
    }

    /**
     * A CSP's status spinner offers only "Closed" for an open complaint. The test also sends,
     * straight through HelpDeskAPIMethods, a reply with status 2, which the screen never offers,
     * and checks that the server refuses it. A close then made from the screen takes statusid from
     * 1 to 4.
     */
    @Test
    public void cspMayOnlyCloseOpenComplaint() throws Exception {
        Activity home = search("CSP3001", "Csp@3001", R.id.helpdesk_comp_type_forbyme, "--ALL--");
        openRow(home, 0);
        tap(home, R.id.compreply_item_reply);
        Spinner status = home.findViewById(R.id.replybox_status_selector);
        assertEquals(1, status.getCount());
        assertEquals("Closed", status.getItemAtPosition(0));
        // The server refuses the move the screen does not offer, sent as the app would send it.
        String[] answer = new String[1];
        // The incident id is parsed from its string form. The callback stores the server's answer
        // in a one-element array, because a lambda cannot assign a local variable.
        HelpDeskAPIMethods.AddResponse(Integer.parseInt("" + complaints().get(0).get("incidentid")), "Working on it", 0, "", 2, "", "", r -> answer[0] = r);
        // idle lets the posted response run before answer[0] is read.
        idle();
        assertTrue(answer[0], answer[0].contains("A CSP can only close or reopen a complaint."));
        // The state holds the id as a Long. assertEquals(Object, Object) would fail against a
        // boxed Integer 1, so the literal must be 1L.
        assertEquals(1L, complaints().get(0).get("statusid"));
        type(home, R.id.replybox_response_input, "Balance is fine now");
        tap(home, R.id.replybox_action_btn);
        assertTrue(AppHost.dump(home).contains("Status : Closed"));
        assertEquals(4L, complaints().get(0).get("statusid"));
    }

    /** Logs in, opens the complaint search as the role reaches it, and lists with the given type and status. */
    private static Activity search(String user, String password, int typeId, String status) {
        Activity home = AppHost.login(user, password);
        // A user code starting with "CSP" reaches the list through the drawer. "CSF" uses its own
        // bottom-bar tab, and every other code is treated as a CMF and uses the CMF tab.
        if (user.startsWith("CSP")) drawer(home, "HelpDesk", "List Complaint");
        else tap(home, user.startsWith("CSF") ? R.id.csf_action_bottom_helpdesk : R.id.cmf_action_bottom_helpdesk);
        ((RadioButton) home.findViewById(typeId)).setChecked(true);
        // The status label must match a spinner entry exactly, or select throws an AssertionError.
        select(home, R.id.helpdesk_status_selector, status);
        tap(home, R.id.helpdesk_complaint_view_action_btn);
        return home;
    }

    /**
     * The row index counts rows currently laid out in the RecyclerView, not adapter positions, so
     * only visible rows can be opened.
     */
    private static void openRow(Activity home, int row) {
        RecyclerView list = home.findViewById(R.id.complist_recycle);
        list.getChildAt(row).findViewById(R.id.complaintlist_mainlay).performClick();
        idle();
    }

    private static List<Map<String, Object>> complaints() {
        return AppHost.server().state().complaints;
    }

    /**
     * The last element is the most recently appended complaint. An empty list throws
     * IndexOutOfBoundsException.
     */
    private static Map<String, Object> last() {
        return complaints().get(complaints().size() - 1);
    }

    /**
     * Advances the main looper's clock by 100 ms, running any work posted within that time, and
     * then lets AppHost settle its own pending work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppHost.idle();
    }

    private static void tap(Activity a, int id) {
        AppHost.tap(a, id);
        idle();
    }

    /** Picks a spinner entry by its label, as a person would; the selection is reported on the next layout. */
    private static void select(Activity a, int id, String label) {
        Spinner s = a.findViewById(id);
        // The entry is compared through String.valueOf, so adapter items that are not Strings
        // match by their toString.
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).equals(label)) {
                // The false argument skips the animation. The idle that follows runs the layout,
                // so the selection listener has fired before the method returns.
                s.setSelection(i, false);
                idle();
                return;
            }
        }
        // The error names the spinner by its resource entry name, so a missing label is easy to
        // trace to its field.
        throw new AssertionError("no " + label + " in " + a.getResources().getResourceEntryName(id));
    }

}
