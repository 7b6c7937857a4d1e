package com.velvoro.velvoro.common.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.velvoro.velvoro.AppTest;

import org.junit.Test;

public class CommonSplashActivityTest extends AppTest {

    /** The second splash opens and runs the start chain against the server, and stays on its splash. */
    @Test
    public void opensAndRunsTheStartChain() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch(CommonSplashActivity.class);
        waitFor("the areas request", () -> server().requests().contains("GET area"));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Remote Config's temporary server answers its ping: the second splash moves the app there too. */
    @Test
    public void tempServerUrlThatAnswersMovesTheApp() {
        launchMovesToTempServer(CommonSplashActivity.class);
    }
}
