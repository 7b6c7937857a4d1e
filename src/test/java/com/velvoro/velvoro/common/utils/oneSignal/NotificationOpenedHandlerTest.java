package com.velvoro.velvoro.common.utils.oneSignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.onesignal.OneSignal;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;

public class NotificationOpenedHandlerTest extends AppTest {

    /**
     * While the app runs, an opened notification calls its callback URL and brings MainActivity
     * forward, whose home screen opens the shop the notification names.
     */
    @Test
    public void openedWhileRunningOpensItsShopFromHome() throws Exception {
        MainActivity main = startHome();
        shadowOf(app()).clearNextStartedActivities();
        OneSignal.notificationOpened(new JSONObject().put("type", "shop").put("shop_id", 1002)
                .put("callback_url", server().baseUrl() + "ping"));
        Intent front = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), front.getComponent().getClassName());
        assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Intent shop = nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1002, shop.getIntExtra("SHOP_ID", 0));
        waitFor("the callback", () -> server().requests().contains("GET ping"));
    }

    /** A notification sent without data fields opens the app, through its splash while it isn't running. */
    @Test
    public void openedWithoutDataStartsTheApp() {
        OneSignal.notificationOpened(null);
        Intent splash = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
