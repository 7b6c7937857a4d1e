/*
 * Drives the home's prompt to rate and tip the driver of a delivered order. The order is first
 * marked reviewable in the server's store. The rating dialog then sends a review and starts the
 * tip screen with the chosen amount. Paying with an app that isn't installed fails, so no tip is
 * written to the order. A "payment_failed" event posted on the bus must then reach the tip screen
 * as its own failure toast.
 */
package com.velvoro.velvoro.food.rewarddriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RewardDriverPayTest extends AppTest {

    /** Home's prompt for the last delivered order: rate the driver, tip, and pay the tip (unpaid in a run). */
    @Test
    public void ratingTheDriverOfTheLastOrderAndTipping() {
        // Finds order 880001 in the server's orders; order stays null if it is missing, and the
        // next line then throws.
        JsonObject order = null;
        for (JsonObject o : server().store().orders) if (o.get("order_id").getAsInt() == 880001) order = o;
        // can_review set to 1 makes the order eligible, which is what lets the home show the
        // prompt.
        order.getAsJsonObject("rating").getAsJsonObject("service").addProperty("can_review", 1);
        signIn();
        MainActivity main = startHome();
        View prompt = main.findViewById(R.id.img_reward_driver);
        waitFor("the last order's prompt", () -> prompt.getVisibility() == View.VISIBLE);
        prompt.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Sam D.", ((TextView) rate.findViewById(R.id.txt_driver_name)).getText().toString());
        // This tip choice leads to a tip_price of 4 in the Intent that confirming starts, as
        // checked below.
        rate.findViewById(R.id.txt_tips10_price).performClick();
        rate.findViewById(R.id.tv_confirm).performClick();

        Intent pay = nextStarted(main);
        assertEquals(880001, pay.getIntExtra("order_id", 0));
        assertEquals(4f, pay.getFloatExtra("tip_price", 0), 0);
        JsonObject review = order.getAsJsonObject("rating").getAsJsonObject("service").getAsJsonObject("content");
        // No star is tapped, so 5 is the rating the dialog sends by default.
        assertEquals(5, review.get("rating").getAsInt());

        Activity tip = follow(pay);
        assertTrue(visibleTexts(tip).contains("$4.00"));
        tip.findViewById(R.id.fl_payment_wechatpay).performClick();
        tip.findViewById(R.id.btn_pay_now).performClick();
        assertEquals("WeChat is not installed", lastToast());
        waitFor("the payment-failed notice", () -> "Payment failed. Please try again or choose another payment method."
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString()));
        // The payment failed, so the order gained no driver_tips field.
        assertFalse(order.has("driver_tips"));

        // The card screen's failure reaches the tip screen on the bus.
        RxBus.get().post("payment_failed");
        // The bus delivers on the main looper, so it must be idled before the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tip payment failed", lastToast());
    }
}
