package com.alvatra.vision;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app under Robolectric from its launcher, against the
 * service that -Dvision.service.url names, and prints what its first screen shows. With
 * -Dlogin=USERCODE:PASSWORD it then signs in and prints the screen that opens. Not a test; run
 * by name with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Activity screen = AppHost.open();
        System.out.println(AppHost.dump(screen));
        String login = System.getProperty("login");
        if (login != null) {
            String[] codeAndPassword = login.split(":", 2);
            System.out.println(AppHost.dump(AppHost.signIn(screen, codeAndPassword[0], codeAndPassword[1])));
        }
    }
}
