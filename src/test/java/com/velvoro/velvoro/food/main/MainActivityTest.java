package com.velvoro.velvoro.food.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    /** The notice dialog showing this message, or null (the home's event dialog may show above it). */
    private static Dialog notice(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView desc = dialog.findViewById(R.id.tv_desc);
            if (dialog.isShowing() && desc != null && message.contentEquals(desc.getText())) return dialog;
        }
        return null;
    }

    /** The alert message of Remote Config shows on the home screen. */
    @Test
    public void remoteConfigAlertShows() {
        server().store().remoteConfig.addProperty("app_alert_message", "Deliveries pause at 9 pm tonight");
        startMain();
        waitFor("the alert", () -> notice("Deliveries pause at 9 pm tonight") != null);
    }

    /** After a rotation the screen holds its four tabs once, and the home tab's lists load again. */
    @Test
    public void rotatedScreenKeepsOneSetOfTabsThatLoad() {
        MainActivity main = recreate(startHome());
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.fl_container)).getChildCount());
        RecyclerView shops = main.findViewById(R.id.rv_recommend_list);
        waitFor("the recommended shops", () -> shops.isShown() && shops.getAdapter().getItemCount() > 0);
    }

    /** A newer version with force_update on prompts the update, whose button opens the store. */
    @Test
    public void newerVersionWithForceUpdatePromptsTheUpdate() {
        JsonObject config = server().store().remoteConfig;
        config.addProperty("app_android_update_message", "3.4");
        config.addProperty("force_update", "true");
        MainActivity main = startMain();
        String prompt = "您的版本: 3.3.3 目前已落后, 请前往 google play 下载最新版 3.4 感谢您的支持";
        waitFor("the update prompt", () -> notice(prompt) != null);
        notice(prompt).findViewById(R.id.tv_confirm).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.velvoro.velvoro", store.getDataString());
    }
}
