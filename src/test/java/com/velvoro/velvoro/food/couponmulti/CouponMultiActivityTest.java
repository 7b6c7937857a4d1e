/*
 * Checks the multi-coupon list reached from the checkout. It types promo codes through the list's
 * dialog and reloads the list with a pull to refresh. It then swaps the chosen coupon and returns
 * the new savings to the checkout. Waits watch both the shown texts and the adapter's selection
 * flags, because the list is rebuilt and its choices checked again after each load.
 */
package com.velvoro.velvoro.food.couponmulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.confirm.CheckoutTest;
import com.velvoro.velvoro.food.data.CouponMultiEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class CouponMultiActivityTest extends CheckoutTest {

    /**
     * The user's best coupons apply at checkout; in the coupon list a promo code is typed in (a
     * wrong one gets the server's reason), chosen in place of another of its kind, and the
     * checkout is priced with the new choice.
     */
    @Test
    public void couponsChosenTogetherWithATypedPromoCode() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Pork potstickers (6)", "Cucumber salad");
        // Three products let the best coupons combine to a $5.00 discount as soon as the checkout
        // is priced.
        assertEquals("-$5.00", text(confirm, R.id.tv_discount));
        confirm.findViewById(R.id.constraintLayout2).performClick();
        Activity coupons = follow(nextStarted(confirm));
        waitFor("the coupons", () -> visibleTexts(coupons).contains("You save $5.00"));

        // A wrong code first: the server's refusal comes back as a toast naming the code in
        // capitals.
        enterCode(coupons, "nope");
        waitFor("the server's answer", () -> "The promo code NOPE doesn't exist".equals(lastToast()));
        enterCode(coupons, "lantern10");
        // The list with the code, then the choices checked again.
        waitFor("the promo code", () -> visibleTexts(coupons).contains("10% off at Lantern") && anySelected(coupons));
        // A pull to refresh lists it again.
        SwipeRefreshLayout refresh = coupons.findViewById(R.id.srl_refresh);
        // Refreshing is set on first so the later wait on it being off proves the reload finished.
        // The listener is called directly because setting the state in code does not fire it.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor("the refreshed list", () -> !refresh.isRefreshing() && anySelected(coupons));
        assertTrue(visibleTexts(coupons).contains("10% off at Lantern"));
        // Picking the promo code replaces the chosen coupon of its kind; the savings drop from
        // $5.00 to $4.60.
        clickText(coupons, "10% off at Lantern");
        waitFor("the new choice", () -> visibleTexts(coupons).contains("You save $4.60"));
        clickText(coupons, coupons.getString(R.string.common_confirm));
        back(coupons);
        // The checkout shows the promo line at $2.60; the other $2.00 of the $4.60 comes from the
        // coupons still chosen.
        waitFor("the new price", () -> "-$4.60".equals(text(confirm, R.id.tv_discount)));
        assertTrue(visibleTexts(confirm).contains("10% off at Lantern  -$2.60"));
    }

    /**
     * Reads the adapter's data rather than views; rows without an item entity, such as headers,
     * are skipped.
     */
    private static boolean anySelected(Activity coupons) {
        RecyclerView list = coupons.findViewById(R.id.recycler);
        for (CouponMultiEntity row : ((CouponMultiAdapter) list.getAdapter()).getData()) {
            if (row.getCouponMultiItemEntity() != null && row.getCouponMultiItemEntity().isSelected()) return true;
        }
        return false;
    }

    /**
     * Opens the code dialog from the save button, fills it and confirms; the result arrives
     * asynchronously, so callers wait.
     */
    private static void enterCode(Activity coupons, String code) {
        coupons.findViewById(R.id.tv_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }
}
