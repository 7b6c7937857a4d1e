/*
 * Tests the credits mall: the catalogue and balance load, a gift is redeemed or refused, and
 * redeemed gifts show in the gift list and in their order. Helpers open the mall once both the
 * credit and the three catalogue rows are shown, redeem a row through its dialog, and detect
 * success by the latest popup window.
 */
package com.velvoro.velvoro.food.giftproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.gifts.GiftsActivity;
import com.velvoro.velvoro.food.orderdetail.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GiftProductsTest extends AppTest {

    private static String credit(Activity mall) {
        return ((TextView) mall.findViewById(R.id.tv_credit)).getText().toString();
    }

    /** The credits mall as My opens it, once the catalogue and the user's credit are shown. */
    private static Activity openMall(String credit) {
        Activity mall = launch(GiftProductsActivity.class);
        // The catalogue is expected to hold exactly three gifts; row 2 is the one the user's 120
        // credits cannot cover.
        waitFor("the catalogue and the credit", () -> credit(mall).equals(credit)
                && ((RecyclerView) mall.findViewById(R.id.rv_gift_product_list)).getAdapter().getItemCount() == 3);
        return mall;
    }

    /** Exchange on a catalogue row, then confirm in the gift's dialog. */
    private static void redeem(Activity mall, int row) {
        RecyclerView list = mall.findViewById(R.id.rv_gift_product_list);
        // Scrolling first makes the row bound, so it has a view holder to click; the wait covers
        // the layout pass.
        list.scrollToPosition(row);
        waitFor("the gift's row", () -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bt_exchange).performClick();
        // The row's button opens a dialog whose own exchange button confirms the redemption.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exchange).performClick();
    }

    private boolean successShown() {
        // Success is shown as a popup window rather than a dialog, so the latest popup is read.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    @Test
    public void redeemingAGiftSpendsCredits() {
        signIn();
        Activity mall = openMall("120.0");
        assertTrue(visibleTexts(mall).containsAll(java.util.List.of("Velvoro tote bag", "100")));
        redeem(mall, 0);
        waitFor("the success popup", this::successShown);
        // Redeeming the 100-credit tote bag leaves 120 - 100 = 20 credits.
        waitFor("the new balance", () -> credit(mall).equals("20.0"));
    }

    @Test
    public void aGiftIsRefusedForTooFewCredits() {
        signIn();
        Activity mall = openMall("120.0");
        redeem(mall, 2);
        waitFor("the refusal", () -> "Not enough credits for this gift".equals(lastToast()));
        assertFalse(successShown());
        assertEquals("120.0", credit(mall));
        // A refused gift stores no order, so nothing in the stored orders mentions a redemption.
        assertFalse(server().store().orders.toString().contains("redeem"));
    }

    @Test
    public void redeemedGiftsAreListed() {
        // Opened before signIn, the gift list shows only the login prompt.
        Activity guest = launch(GiftsActivity.class);
        waitFor("the login prompt", () -> guest.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);

        signIn();
        Activity mall = openMall("120.0");
        redeem(mall, 0);
        waitFor("the success popup", this::successShown);
        mall.findViewById(R.id.ll_my_gift).performClick();
        Activity gifts = follow(nextStarted(mall));
        waitFor("the redeemed gift", () -> visibleTexts(gifts).contains("Velvoro tote bag"));
        assertTrue(visibleTexts(gifts).contains("100.0"));
    }

    /** The redeemed gift's order, opened as a server action link opens it, shows its QR code and expiry. */
    @Test
    public void redeemedGiftsOrderShowsItsQrCode() {
        signIn();
        redeem(openMall("120.0"), 0);
        waitFor("the success popup", this::successShown);
        JsonObject order = server().store().orders.get(server().store().orders.size() - 1);
        // The order id is passed as a string extra, as an action link would pass it.
        Activity page = launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra("id", order.get("order_id").getAsString()));
        waitFor("the QR code", () -> page.findViewById(R.id.qrcode).isShown());
        String expiry = order.getAsJsonObject("redeem_info").get("expire_date").getAsString();
        assertTrue(visibleTexts(page).contains("Expire Time: " + expiry));
    }
}
