package com.alvatra.vision;

import android.app.Activity;

import com.alvatra.vision.cmfpackage.CMFMainActivity;
import com.alvatra.vision.csfpackage.CSFMainActivity;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void eachRoleLandsOnItsHome() {
        assertTrue(AppHost.login("CSP3001", "Csp@3001") instanceof MainActivity);
        assertTrue(AppHost.login("CSF2001", "Csf@2001") instanceof CSFMainActivity);
        assertTrue(AppHost.login("CMF1001", "Cmf@1001") instanceof CMFMainActivity);
        assertTrue(AppHost.login("SCSF9101", "Sub@9101") instanceof SubCSFMainActivity);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity screen = AppHost.login("CSP3001", "wrong");
        assertTrue(screen instanceof LoginActivity);
        assertEquals("Invalid UserCode or Password", AppHost.dialogMessage());
    }
}
