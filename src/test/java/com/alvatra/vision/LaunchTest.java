/*
 * Checks that the launcher opens LoginActivity, that the user-code and password fields exist, and
 * that the login button is actually shown on screen.
 */
package com.alvatra.vision;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherOpensLoginScreen() {
        Activity screen = AppHost.launch();
        assertTrue(screen instanceof LoginActivity);
        assertNotNull((EditText) screen.findViewById(R.id.login_usercode_input));
        assertNotNull((EditText) screen.findViewById(R.id.login_password_input));
        Button login = screen.findViewById(R.id.login_action_btn);
        assertTrue(login.isShown());
    }
}
