/*
 * Checks picking a restaurant coupon at checkout in bakery shop 1002. It goes from the checkout's
 * no-coupon row to the coupon list, then to the Restaurant coupons tab, picks the coupon and goes
 * back. The same flow runs twice: once with a normal device, and once with emulator build values
 * set before the app starts, where the code must be refused locally.
 */
package com.velvoro.velvoro.food.couponcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.confirm.CheckoutTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

public class CouponActivityTest extends CheckoutTest {

    /** With no coupon applied, one is picked from the restaurant's coupons and checked as a promo code. */
    @Test
    public void restaurantCouponPickedAtCheckout() {
        // Three bakery products, so the cart passes the shop's order minimum and reaches the
        // checkout.
        Activity confirm = checkout(1002, "Butter croissant", "Cardamom knot", "Almond twice-baked croissant");
        pickBakeryCoupon(confirm);
        waitFor("the discount", () -> "-$2.00".equals(text(confirm, R.id.tv_discount)));
        assertTrue(visibleTexts(confirm).contains("$2 off fresh bakes  -$2.00"));
    }

    /** On an emulator (found when the app starts) a promo code is refused before it is sent. */
    @Test
    public void emulatorRefusesThePromoCode() {
        // Build values must be in place before startMain, since the detection runs on start and
        // would otherwise see the default device.
        ShadowBuild.setProduct("sdk_gphone64_x86_64");
        ShadowBuild.setHardware("ranchu");
        ShadowBuild.setFingerprint("google/sdk_gphone64_x86_64/emu64x:14/UE1A.230829.036/10925364:userdebug/dev-keys");
        startMain();
        Activity confirm = checkout(1002, "Butter croissant", "Cardamom knot", "Almond twice-baked croissant");
        pickBakeryCoupon(confirm);
        waitFor("the warning", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(confirm.getString(R.string.simulator_warning),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString());
        // The server's request log proves the refusal happened on the device, since the validate
        // call was never sent.
        assertFalse(server().requests().contains("POST promo/validate"));
    }

    private static void pickBakeryCoupon(Activity confirm) {
        // The "no available coupon" row opens the coupon list; it starts on the user's own
        // coupons, hence the wait for the noodle coupon.
        confirm.findViewById(R.id.no_available_coupon).performClick();
        Activity coupons = follow(nextStarted(confirm));
        waitFor("my coupons", () -> visibleTexts(coupons).contains("$3 off noodles"));
        clickText(coupons, "Restaurant coupons");
        waitFor("the restaurant's coupons", () -> visibleTexts(coupons).contains("$2 off fresh bakes"));
        clickText(coupons, "$2 off fresh bakes");
        // Going back is what returns the picked coupon to the checkout.
        back(coupons);
    }
}
