package com.alvatra.vision;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the app under Robolectric from its launcher and prints what
 * its first screen shows. Not a test; run by name with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println(AppHost.dump(AppHost.launch()));
    }
}
