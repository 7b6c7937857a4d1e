package com.velvoro.velvoro.food.splash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    /** First start: language, the user guide, then the home tab filled from the server. */
    @Test
    public void coldStartReachesHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity language = follow(nextStarted(launch(SplashActivity.class)));
        language.findViewById(R.id.bt_en).performClick();
        language.findViewById(R.id.bt_confirm).performClick();
        Activity guide = follow(nextStarted(language));
        guide.findViewById(R.id.bt_skip).performClick();
        Activity main = follow(nextStarted(guide));
        assertTrue(main instanceof MainActivity);
        waitFor("the home tab's shops", () -> visibleTexts(main).contains("Lantern Noodle House"));
    }
}
