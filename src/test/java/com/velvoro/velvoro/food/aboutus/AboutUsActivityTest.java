/*
 * Logs the tester account in and opens About Us. The test checks that no verification code was
 * requested and then checks the screen's version text, its five option rows and its sandbox
 * switch. Clicking the dev switch must replace the session with a new one for the same username.
 * The old session must be dropped on the server, the dev flag set, the server URL taken from the
 * velvoro.server.dev.url property, and the sandbox switch hidden.
 */
package com.velvoro.velvoro.food.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.user.UserAreaTest;

import org.junit.Test;

public class AboutUsActivityTest extends UserAreaTest {

    /** Version and contact rows; the tester account logs in with no code, and its server switch logs out and in again on the dev server. */
    @Test
    public void testAccountSwitchesServerAndLogsInAgain() {
        logInAsTestAccount();
        assertFalse(server().requests().contains("GET request_verificode"));
        // The old token is kept so the new login can be told apart from it.
        String before = sessionToken();
        Activity about = launch(AboutUsActivity.class);
        // The switch is awaited rather than asserted at once, so the checks below run only after
        // it shows.
        waitFor("the server switch", () -> shown(root(about), R.id.fl_dev_switch));
        assertEquals(app().getString(R.string.fragment_about_us_version, PreferenceEntity.getAppVersion()), text(about, R.id.tv_version));
        assertEquals(5, ((RecyclerView) about.findViewById(R.id.rv_option)).getAdapter().getItemCount());
        assertTrue(shown(root(about), R.id.fl_sand_box_switch));

        click(about, R.id.fl_dev_switch);
        // All three must hold together. A new token alone could belong to an in-between state that
        // is logged out but not yet logged in again.
        waitFor("the new login", () -> !before.equals(sessionToken()) && server().store().sessions.containsKey(sessionToken())
                && "4165550122".equals(appComponent().getPreferenceRepository().getUsername()));
        assertFalse(server().store().sessions.containsKey(before));
        assertEquals(1, appComponent().getPreferenceRepository().readIsDev());
        assertEquals(System.getProperty("velvoro.server.dev.url"), PreferenceEntity.DEFAULT_SERVER_URL);
        assertFalse(shown(root(about), R.id.fl_sand_box_switch));
    }
}
