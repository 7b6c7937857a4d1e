package com.velvoro.velvoro.standins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.onesignal.OneSignal;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;

/** Push notifications and App Events, which work offline here, and Remote Config without its server. */
public class PushTest extends AppTest {

    /** A tapped notification starts the app, whose home screen then opens the shop it names. */
    @Test
    public void openedNotificationOpensTheShopItNames() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OneSignal.notificationOpened(new JSONObject().put("type", "shop").put("shop_id", 1001));
        Intent start = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        Activity language = follow(nextStarted(follow(start)));
        language.findViewById(R.id.bt_en).performClick();
        language.findViewById(R.id.bt_confirm).performClick();
        Activity guide = follow(nextStarted(language));
        guide.findViewById(R.id.bt_skip).performClick();
        Activity main = follow(nextStarted(guide));
        Intent shop = nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1001, shop.getIntExtra("SHOP_ID", 0));
    }

    /** Without a Remote Config server the fetch fails: the splash drops the emergency server address. */
    @Test
    public void failedRemoteConfigFetchDropsTheEmergencyServer() {
        String url = System.clearProperty("velvoro.remote.config.url");
        try {
            PreferenceEntity.EMERGENCY_SERVER_URL = "http://127.0.0.1:9/api/";
            launch(SplashActivity.class);
            waitFor("the failed fetch", () -> "".equals(PreferenceEntity.EMERGENCY_SERVER_URL));
        } finally {
            System.setProperty("velvoro.remote.config.url", url);
        }
    }

    /** App Events log without their servers (the SDK starts from its provider). */
    @Test
    public void appEventsLogOffline() {
        FacebookLogHelper.logAddedToCartEvent(app(), "1001", 12.5);
        FacebookLogHelper.logPurchasedEvent(app(), "880001", 30.0);
    }
}
