/*
 * Tests the user settings screen. The first test checks the cache size readout and clearing the
 * cache through a confirmation dialog. The second checks binding a new e-mail: the screen rejects
 * a malformed address itself and keeps its dialog open, and a valid one is saved by the server as
 * unverified.
 */
package com.velvoro.velvoro.food.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.user.UserAreaTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class UserSettingActivityTest extends UserAreaTest {

    /** The cache size shows; clearing it after the confirmation empties the cache. */
    @Test
    public void clearsTheCache() throws Exception {
        // 4096 bytes in the cache directory read as 4096 / 1024 = "4.00KB".
        File cached = new File(app().getCacheDir(), "page.bin");
        Files.write(cached.toPath(), new byte[4096]);
        Activity setting = launch(UserSettingActivity.class);
        assertEquals("4.00KB", text(setting, R.id.cacheSize));
        click(setting, R.id.cleanCache);
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_confirm).performClick();
        // An empty cache reads as "0K", a different format from the non-empty size.
        assertEquals("0K", text(setting, R.id.cacheSize));
        assertFalse(cached.exists());
    }

    /** The bound e-mail shows with its state; a new one is checked by the screen, then bound unverified. */
    @Test
    public void bindsANewEmail() {
        signIn();
        Activity setting = launch(UserSettingActivity.class);
        waitFor("the e-mail", () -> "test.customer@mail.example".equals(text(setting, R.id.email_address)));
        assertEquals(app().getString(R.string.email_verified), text(setting, R.id.tv_verify));

        click(setting, R.id.bindEmail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.edit_email);
        email.setText("not-an-address");
        dialog.findViewById(R.id.fl_confirm).performClick();
        // The malformed address is caught on the screen, so the dialog stays open for another try.
        assertEquals(app().getString(R.string.email_error), lastToast());
        assertTrue(dialog.isShowing());

        email.setText("new.address@mail.example");
        dialog.findViewById(R.id.fl_confirm).performClick();
        waitFor("the new e-mail", () -> "new.address@mail.example".equals(text(setting, R.id.email_address)));
        assertEquals(app().getString(R.string.email_unverified), text(setting, R.id.tv_verify));
        // Checks user 1001's stored JSON text: the e-mail must come before email_verified set to
        // 0, since the pattern also requires that order.
        assertTrue(String.valueOf((Object) server().store().users.get(1001))
                .matches(".*\"email\":\"new.address@mail.example\".*\"email_verified\":0.*"));
    }
}
