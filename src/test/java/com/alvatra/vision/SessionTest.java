/*
 * Covers login and session handling. Each role lands on its own home activity; logins are refused
 * on screen and by the server; forgotten passwords lead to a change; the home differs between two
 * CSPs. It also covers the wallet tab while offline, the drawer's profile, rate, share and logout,
 * the reaction to an invalid session, a fresh start for the next user after logout, and dialling
 * the helpdesk. The tests follow whichever activity AppHost returns after each tap, drawer action
 * or sign-in.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.cmfpackage.CMFMainActivity;
import com.alvatra.vision.csfpackage.CSFMainActivity;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.alvatra.vision.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void eachRoleLandsOnItsHome() {
        // The user-code prefix decides which home activity opens.
        assertTrue(AppHost.login("CSP3001", "Csp@3001") instanceof MainActivity);
        assertTrue(AppHost.login("CSF2001", "Csf@2001") instanceof CSFMainActivity);
        assertTrue(AppHost.login("CMF1001", "Cmf@1001") instanceof CMFMainActivity);
        assertTrue(AppHost.login("SCSF9101", "Sub@9101") instanceof SubCSFMainActivity);
    }

    @Test
    public void loginIsRefusedOnScreenAndByServer() {
        Activity login = AppHost.launch();
        // With both fields empty, the tap stays on LoginActivity, and the user code is checked
        // before the password.
        assertTrue(AppHost.tap(login, R.id.login_action_btn) instanceof LoginActivity);
        assertEquals("UserCode cannot blank !!! please input UserCode.", AppHost.dialogMessage());
        ((TextView) login.findViewById(R.id.login_usercode_input)).setText("CSP3001");
        AppHost.tap(login, R.id.login_action_btn);
        assertEquals("PassWord cannot blank !!! please input PassWord.", AppHost.dialogMessage());

        // The screen accepts the input, but the server refuses the wrong password.
        assertTrue(AppHost.login("CSP3001", "wrong") instanceof LoginActivity);
        assertEquals("Invalid UserCode or Password", AppHost.dialogMessage());
    }

    @Test
    public void forgotThenChangePassword() {
        Activity forgot = AppHost.tap(AppHost.launch(), R.id.login_forgot_pwd_link);
        ((TextView) forgot.findViewById(R.id.fp_usercode_input)).setText("CSP3001");
        ((TextView) forgot.findViewById(R.id.fp_email_input)).setText("csp3001@example.com");
        Activity change = AppHost.tap(forgot, R.id.fp_action_btn);
        assertTrue(change instanceof ChangePasswordActivity);
        // The new password comes from the last message the server sent, whose final six characters
        // are used as the old password.
        List<String> sent = AppHost.server().messages();
        String last = sent.get(sent.size() - 1);
        ((TextView) change.findViewById(R.id.fp_oldpass_input)).setText(last.substring(last.length() - 6));
        ((TextView) change.findViewById(R.id.fp_newpass_input)).setText("New@3001");
        ((TextView) change.findViewById(R.id.fp_cnfpass_input)).setText("New@3001");
        Activity login = AppHost.tap(change, R.id.fp_action_btn);
        // The dialog message is the failure text if the change does not return to login.
        assertTrue(AppHost.dialogMessage(), login instanceof LoginActivity);

        // After the change, the old password is refused and the new one logs in.
        assertTrue(AppHost.signIn(login, "CSP3001", "Csp@3001") instanceof LoginActivity);
        assertTrue(AppHost.signIn(login, "CSP3001", "New@3001") instanceof MainActivity);
    }

    @Test
    public void homeShowsWalletOperatorsAndMoneyTransferForItsGroup() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        assertTrue(text(home, R.id.home_userwallet_limit).contains("15000.5"));
        assertTrue(text(home, R.id.nav_header_wallet).contains("15000.5"));
        assertFalse(AppGlobal.service_Prepaid_array.isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_moneytransfer_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.yesbank_mainlayout).getVisibility());

        AppHost.drawer(home, "Logout", null);
        home = AppHost.login("CSP3002", "Csp@3002");
        assertTrue(text(home, R.id.home_userwallet_limit).contains("2500.0"));
        assertEquals(View.GONE, home.findViewById(R.id.home_moneytransfer_layout).getVisibility());
    }

    @Test
    public void walletTabOfflineOpensDrawerOnHome() {
        // The wallet tabs of the CSP and the CSF are paired by index with their users.
        int[] tabs = {R.id.action_bottom_wallet, R.id.csf_action_bottom_wallet};
        String[][] users = {{"CSP3001", "Csp@3001"}, {"CSF2001", "Csf@2001"}};
        for (int i = 0; i < users.length; i++) {
            Activity login = AppHost.launch();
            AppHost.type(login, R.id.login_usercode_input, users[i][0]);
            AppHost.type(login, R.id.login_password_input, users[i][1]);
            // The click and idle are done by hand instead of through AppHost.tap, so the network
            // can be cut before the home activity is followed.
            login.findViewById(R.id.login_action_btn).performClick();
            AppHost.idle();
            SubCsfAuditTest.network(false);
            Activity home = AppHost.follow(login);
            assertTrue(AppHost.dialogMessage().endsWith("Kindly switch on device network."));
            AppUtilities.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Tapping the wallet tab while offline must leave the same home activity in front.
            assertTrue(AppHost.tap(home, tabs[i]) == home);
            // The network is restored before the next user's login.
            SubCsfAuditTest.network(true);
        }
    }

    @Test
    public void profileRateShareAndLogout() {
        Activity home = AppHost.login("CSP3001", "Csp@3001");
        // The profile shows CSP3001's mobile number.
        AppHost.drawer(home, "Profile", null);
        assertEquals("9000030001", text(home, R.id.prf_mobile));

        AppHost.drawer(home, "Rate Us", null);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        AppHost.drawer(home, "Share", null);
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());

        // Logout returns the login screen and clears AppGlobal.ActiveSession.
        assertTrue(AppHost.drawer(home, "Logout", null) instanceof LoginActivity);
        assertFalse(AppGlobal.ActiveSession);
    }

    @Test
    public void invalidSessionLeadsToLoginWithoutError() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        // A new server-side session is started for the same user. The app's next request is then
        // expected to get "Invalid Session".
        AppHost.server().state().newSession(AppHost.server().state().userByCode("CMF1001"), false);
        AppHost.tap(home, R.id.cmf_home_csfsku_layout);
        assertEquals("Invalid Session", AppHost.dialogMessage());
        AppUtilities.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        // Dismissing the dialog leads to login, and no error dialog may still be showing there.
        assertTrue(AppHost.follow(home) instanceof LoginActivity);
        assertFalse(AppHost.dialogMessage(), AppUtilities.dialog.isShowing());
    }

    @Test
    public void nextUserStartsFreshAfterLogout() {
        // After a CSF logs out, the sub-CSF's home shows a zero wallet, and a CSP logged in after
        // it does not show the layout the first CSP's home hid.
        Activity login = AppHost.drawer(AppHost.login("CSF2001", "Csf@2001"), "Logout", null);
        Activity home = AppHost.signIn(login, "SCSF9101", "Sub@9101");
        assertEquals("0.0 ₹", text(home, R.id.subcsfdemohome_wallet).trim());
        home = AppHost.signIn(AppHost.tap(home, R.id.subcsfdemohome_logout), "CSP3002", "Csp@3002");
        assertEquals(View.GONE, home.findViewById(R.id.yesbank_mainlayout).getVisibility());
    }

    @Test
    public void callHelpdeskDials() {
        Activity home = AppHost.login("CMF1001", "Cmf@1001");
        // With CALL_PHONE granted, the app starts an ACTION_CALL intent whose data has the tel
        // scheme, instead of asking for the permission.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        AppHost.tap(home, R.id.cmfhome_call_btn);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
    }
}
