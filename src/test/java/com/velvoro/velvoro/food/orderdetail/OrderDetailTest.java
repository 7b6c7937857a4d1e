/*
 * Tests `OrderDetailActivity`, which opens with the order id given as a string extra `"id"`. The
 * tests cover the shop and service review dialog, the payment-failed notice raised by an RxBus
 * event, and redrawing the map route on refresh. A test edits an order's JSON in the server's
 * store before it signs in. Afterwards it reads the same objects back to check what the screen
 * sent. Reflection reads the fragment's `mTags` to wait for loaded settings. It also calls the
 * `SwipeRefreshLayout` listener directly, which refreshes without a drag gesture.
 */
package com.velvoro.velvoro.food.orderdetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class OrderDetailTest extends AppTest {

    /**
     * Scans the store's orders linearly and returns the stored object itself, so a test's edits
     * reach the server. If no order has this id, it throws `AssertionError`.
     */
    private static JsonObject order(int id) {
        for (JsonObject o : server().store().orders) if (o.get("order_id").getAsInt() == id) return o;
        throw new AssertionError("no order " + id);
    }

    /** The v2 review form (service and shop) on the order page a server action link opens. */
    @Test
    public void reviewingServiceAndShopOfADeliveredOrder() {
        // Sets `can_review` to 1 on both shop and service before launch, so the page offers the
        // review button for order 880001.
        JsonObject rating = order(880001).getAsJsonObject("rating");
        rating.getAsJsonObject("shop").addProperty("can_review", 1);
        rating.getAsJsonObject("service").addProperty("can_review", 1);
        signIn();
        Intent link = new Intent(app(), OrderDetailActivity.class);
        link.putExtra("id", "880001");
        Activity page = launch(OrderDetailActivity.class, link);
        View rate = page.findViewById(R.id.tv_shop_review);
        // The review button becomes visible only once the order has loaded.
        waitFor("the review button", () -> rate.getVisibility() == View.VISIBLE);
        Object screen = ((OrderDetailActivity) page).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Waits for the fragment's `mTags`, so the dialog's service tag layout already has
        // children when its second tag is picked.
        waitFor("the review tags of the settings", () -> ReflectionHelpers.getField(screen, "mTags") != null);
        rate.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        // `iv_star_5` rates the shop with five stars and `iv_star_2_service` rates the service
        // with two. The asserts below read these back as 5 and 2.
        review.findViewById(R.id.iv_star_5).performClick();
        review.findViewById(R.id.iv_star_2_service).performClick();
        ((ViewGroup) review.findViewById(R.id.tfl_key_tags_service)).getChildAt(1).performClick();
        ((EditText) review.findViewById(R.id.et_review_service)).setText("Soup arrived lukewarm");
        // The second service tag, child 1, is the one stored as "Food was cold".
        review.findViewById(R.id.tv_confirm).performClick();
        // The button hides once the review has been sent.
        waitFor("the review button gone", () -> rate.getVisibility() == View.GONE);
        JsonObject service = order(880001).getAsJsonObject("rating").getAsJsonObject("service").getAsJsonObject("content");
        assertEquals(2, service.get("rating").getAsInt());
        assertEquals("Food was cold", service.get("tags").getAsString());
        assertEquals("Soup arrived lukewarm", service.get("rating_desc").getAsString());
        assertEquals(5, order(880001).getAsJsonObject("rating").getAsJsonObject("shop").getAsJsonObject("content").get("rating").getAsInt());
    }

    /** A failed card payment of an unpaid order (the card screen posts it on the bus) shows the payment-failed notice. */
    @Test
    public void failedPaymentShowsItsNotice() {
        signIn();
        launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("id", "880002"));
        // Posts the string `"payment_failed"` on the default bus, which is the event the card
        // screen sends when a charge fails.
        RxBus.get().post("payment_failed");
        // Checks every shown dialog instead of only the latest. A dialog counts only if it is
        // showing and its `tv_desc` text matches the notice.
        waitFor("the payment-failed notice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.tv_desc) instanceof TextView && "Payment failed. Please try again or choose another payment method."
                .contentEquals(((TextView) d.findViewById(R.id.tv_desc)).getText())));
    }

    /** A pull to refresh draws the order's route again in place of the old one. */
    @Test
    public void refreshedOrderShowsOneRoute() {
        signIn();
        Activity page = launch(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class).putExtra("id", "880001"));
        GoogleMap map = ((MapView) page.findViewById(R.id.mv_map)).map();
        // The first load draws exactly one polyline, the order's route.
        waitFor("the route", () -> map.polylines().size() == 1);
        Polyline first = map.polylines().get(0);
        SwipeRefreshLayout refresh = page.findViewById(R.id.srl_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Waits until the last polyline is a different object from the first, which shows the
        // route was drawn again.
        waitFor("the route drawn again", () -> map.polylines().get(map.polylines().size() - 1) != first);
        // One polyline in total means the old route was removed, not left under the new one.
        assertEquals(1, map.polylines().size());
    }
}
