/*
 * Tests `OrderDetailNewActivity`, which opens with an int `ORDER_ID` extra as the orders tab sends
 * it. The tests cover cancelling, confirming a pickup, reviewing the shop, emailing the receipt,
 * following the driver on a second map screen, and the express-order link. `open` waits for a
 * given text, so each test starts after the order has loaded. Tests set up states by editing
 * stored orders or by fixing the server's clock with `serverTime`. They then check visible texts
 * or toasts together with the stored order. The driver's shown distance changes with that clock,
 * from 5.85 km at 12:59 to 0.00 km at 13:30.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.velvoro.velvoro.food.orderdetailnew.map.OrderDetailNewMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Clock;
import java.time.LocalDateTime;
import java.util.List;

import standin.server.Store;

public class OrderDetailNewTest extends AppTest {

    /**
     * This helper is package-private, so other tests in the package can reach it. It returns the
     * live stored order and throws `AssertionError` when the id is absent.
     */
    static JsonObject order(int id) {
        for (JsonObject o : server().store().orders) if (o.get("order_id").getAsInt() == id) return o;
        throw new AssertionError("no order " + id);
    }

    /** The order's screen as the orders tab opens it, once it shows this text. */
    private static Activity open(int orderId, String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity.class);
        // The id goes as an int extra named `"ORDER_ID"`.
        intent.putExtra("ORDER_ID", orderId);
        Activity detail = launch(OrderDetailNewActivity.class, intent);
        // Waits for the given text before returning, so callers act only on a loaded order.
        waitFor(shown, () -> visibleTexts(detail).contains(shown));
        return detail;
    }

    private static void cancel(Activity detail) {
        clickText(detail, "Cancel order");
        // "Cancel order" first opens a confirm dialog, and the cancel is sent only after its
        // `tv_confirm` is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void cancellingAnOrderTheShopHasNotAccepted() {
        signIn();
        Activity detail = open(880003, "Preparing your order");
        cancel(detail);
        waitFor("the cancelled order", () -> visibleTexts(detail).contains("Order cancelled"));
        assertTrue(visibleTexts(detail).contains("Refunded"));
        assertFalse(visibleTexts(detail).contains("Cancel order"));
        // A cancelled order is stored with status -1, and the screen shows it as refunded.
        assertEquals(-1, order(880003).get("status").getAsInt());
    }

    @Test
    public void aCancelIsRefusedOnceTheShopHasAccepted() {
        signIn();
        Activity detail = open(880002, "Waiting for payment");
        // The status is raised to 10 only after the screen has loaded as unpaid. The screen still
        // offers cancel, but the server refuses it.
        order(880002).addProperty("status", 10);
        cancel(detail);
        waitFor("the refusal", () -> "The restaurant has accepted this order, so it can no longer be cancelled".equals(lastToast()));
        // The refused cancel leaves the stored status at 10.
        assertEquals(10, order(880002).get("status").getAsInt());
    }

    @Test
    public void confirmingThatAPickupOrderWasPickedUp() {
        signIn();
        Activity detail = open(880006, "Ready for pickup");
        clickText(detail, "Mark as picked up");
        waitFor("the finished order", () -> visibleTexts(detail).contains("Order completed"));
        assertTrue(visibleTexts(detail).contains("Rate order"));
        // Marking a pickup order as picked up stores status 20, and the screen then offers "Rate
        // order".
        assertEquals(20, order(880006).get("status").getAsInt());
    }

    @Test
    public void reviewingTheShopOfAFinishedOrder() {
        signIn();
        Activity detail = open(880007, "Rate order");
        Object screen = ((OrderDetailNewActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The review tags come from the settings, so the test waits for them before it opens the
        // dialog that picks the first tag.
        waitFor("the review tags of the settings", () -> ReflectionHelpers.getField(screen, "mTags") != null);
        clickText(detail, "Rate order");
        // "Rate order" first opens a chooser. `ll_rate_shop` then opens the shop review dialog,
        // which becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_rate_shop).performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        review.findViewById(R.id.iv_star_4).performClick();
        ((ViewGroup) review.findViewById(R.id.tfl_key_tags)).getChildAt(0).performClick();
        ((EditText) review.findViewById(R.id.et_review)).setText("Sweet and crisp");
        review.findViewById(R.id.tv_confirm).performClick();
        // Waits until the status, the review text and the tag all show on the order.
        waitFor("the review on the order", () -> visibleTexts(detail).containsAll(List.of("Reviewed", "Sweet and crisp", "Tasty")));
        JsonObject content = order(880007).getAsJsonObject("rating").getAsJsonObject("shop").getAsJsonObject("content");
        assertEquals(4, content.get("rating").getAsInt());
        assertEquals("Tasty", content.get("tags").getAsString());
    }

    @Test
    public void theReceiptIsEmailedToAValidAddressOnly() {
        signIn();
        Activity detail = open(880007, "Invoice");
        Object screen = ((OrderDetailNewActivity) detail).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        Object presenter = ReflectionHelpers.getField(screen, "mPresenter");
        // Waits for the presenter's `mCurUser`, because the invoice dialog fills in the user's
        // email (checked below).
        waitFor("the signed-in user, whose address the invoice offers", () -> ReflectionHelpers.getField(presenter, "mCurUser") != null);
        clickText(detail, "Invoice");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.edit_email);
        assertEquals("test.customer@mail.example", email.getText().toString());
        // An empty address and one without a top-level domain both get the same toast. The request
        // count below shows that neither was sent.
        for (String wrong : new String[]{"", "test.customer@mail"}) {
            email.setText(wrong);
            dialog.findViewById(R.id.fl_confirm).performClick();
            assertEquals("Please enter a valid email address", lastToast());
        }
        email.setText("receipts@mail.example");
        dialog.findViewById(R.id.fl_confirm).performClick();
        waitFor("the receipt request", () -> "Successful!!".equals(lastToast()));
        // Cutting the stored `receipts` array's JSON at its first comma leaves its first entry's
        // email field.
        assertEquals("[{\"email\":\"receipts@mail.example\"", order(880007).get("receipts").toString().split(",")[0]);
        // Exactly one receipt request means only the valid address reached the server.
        assertEquals(1, server().requests().stream().filter("POST user/receipt/request"::equals).count());
    }

    private static void serverTime(String time) {
        // Fixes the store's clock at this local time in `Store.ZONE`, and the driver's position
        // follows that clock.
        server().store().clock = Clock.fixed(LocalDateTime.parse(time).atZone(Store.ZONE).toInstant(), Store.ZONE);
    }

    @Test
    public void followingTheDriverOnTheMap() {
        // Location is granted before the map opens, so the map screen shows the distance straight
        // away.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        serverTime("2025-03-14T12:59");
        signIn();
        Activity detail = open(880005, "Priya K.");
        GoogleMap route = ((MapView) detail.findViewById(R.id.mv_map)).map();
        waitFor("the route from the shop", () -> route.polylines().size() == 1);
        detail.findViewById(R.id.mv_map).performClick();
        // Tapping the map starts the driver map screen, and `follow` launches the started intent.
        Activity map = follow(nextStarted(detail));
        assertTrue(map instanceof OrderDetailNewMapActivity);
        TextView distance = map.findViewById(R.id.driver_distance);
        waitFor("the driver's distance", () -> distance.getText().toString().equals("5.85 km"));
        GoogleMap driverMap = ((MapView) map.findViewById(R.id.mapViewDriver)).map();
        // Takes the last polyline on the driver map as the remaining route: it starts at longitude
        // -79.586, within 1e-5, and ends at 43.5921, -79.6405.
        List<LatLng> rest = driverMap.polylines().get(driverMap.polylines().size() - 1).getPoints();
        assertEquals(-79.586, rest.get(0).longitude, 1e-5);
        assertEquals(new LatLng(43.5921, -79.6405), rest.get(rest.size() - 1));

        serverTime("2025-03-14T13:30");
        // Moving the server's clock to 13:30 brings the shown distance to 0.00 km with the screen
        // still open.
        waitFor("the driver at the door", () -> distance.getText().toString().equals("0.00 km"));
    }

    @Test
    public void theDriverIsFollowedOnceTheLocationIsAllowed() {
        serverTime("2025-03-14T12:59");
        signIn();
        Activity detail = open(880005, "Priya K.");
        detail.findViewById(R.id.mv_map).performClick();
        Activity map = follow(nextStarted(detail));
        // Without a granted location, the map screen asks for it. The test grants it and then
        // delivers the result by hand, since Robolectric shows no prompt.
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        TextView distance = map.findViewById(R.id.driver_distance);
        waitFor("the driver's distance", () -> distance.getText().toString().equals("5.85 km"));
    }

    @Test
    public void anExpressOrderShowsItsDeal() {
        signIn();
        Activity detail = open(880009, "Noodle night for the office");
        assertTrue(visibleTexts(detail).contains("Two beef brisket noodle soups and a cucumber salad, delivered together on Thursday evening"));
        clickText(detail, "Express order");
        Intent deal = nextStarted(detail);
        assertEquals(ExpressOrderActivity.class.getName(), deal.getComponent().getClassName());
        // `getIntExtra` defaults to 0, so a missing `express_id` or `order_id` fails these checks.
        assertEquals(590, deal.getIntExtra("express_id", 0));
        assertEquals(880009, deal.getIntExtra("order_id", 0));
    }
}
