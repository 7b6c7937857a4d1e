/*
 * Drives the checkout screen end to end against StandInServer. Each test fills a cart through the
 * inherited checkout helper, or by hand where the address screen comes first, and acts on the
 * screen. It then checks the shown prices and the order the server stored, reading the last
 * entries of its orders list. The order of those entries follows the order in which the tests
 * place orders.
 */
package com.velvoro.velvoro.food.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

public class ConfirmActivityTest extends CheckoutTest {

    /**
     * The server prices the cart: the subtotal, the delivery fee to the address, tax, the user's
     * coupon that fits, and the saved card as payment; pick-up prices it again without delivery.
     */
    @Test
    public void cartIsPricedForDeliveryThenPickup() {
        // Shop 1001 with two products; checkout returns only once the items fee is shown and the
        // loading icon is hidden.
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        List<String> texts = visibleTexts(confirm);
        // The address shows the stored unit as a "1204-" prefix. The shipping fee carries the
        // distance in brackets, and the coupon appears both as a labelled line and as a bare
        // discount.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("1204-120 Lantern Ave, Mississauga, ON L5B 2C9",
                "$18.00", "$3.99(0.21km)", "$2.86", "$3 off noodles  -$3.00", "-$3.00", "**** 4242", "$25.45")));

        // Switching to pick-up makes the server price the cart again, so the test waits on the new
        // tax rather than reading it at once.
        confirm.findViewById(R.id.tv_pickup).performClick();
        waitFor("the pick-up price", () -> "$2.34".equals(text(confirm, R.id.tv_tax_fee)));
        assertFalse(confirm.findViewById(R.id.lin_shipping_fee).isShown());
    }

    /** A custom tip typed over the amount in the tip box replaces it. */
    @Test
    public void customTipTypedOverTheAmountReplacesIt() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        confirm.findViewById(R.id.tv_delivery_tips).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        EditText amount = tips.findViewById(R.id.et_amount);
        amount.getText().replace(0, amount.length(), "5");
        tips.findViewById(R.id.tv_confirm).performClick();
        assertEquals("$5.00", text(confirm, R.id.tv_delivery_tips));
    }

    /**
     * A user who is not a member is offered the membership: ticked, its price joins the total and
     * the order bills it; once the order is paid the user is a member and is offered none.
     */
    @Test
    public void membershipBoughtWithTheOrder() {
        // Sets the server's chargeGate, before the checkout opens, to answer true only for the
        // kind "express".
        StandInServer.chargeGate = (kind, details) -> "express".equals(kind);
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        waitFor("the membership offer", () -> confirm.findViewById(R.id.cv_member_ship_old).isShown());
        assertEquals("$9.99", text(confirm, R.id.txt_confirm_member_price));
        assertEquals("$25.45", text(confirm, R.id.tv_summary_total_price));
        // Ticking the membership adds its price to the total: $25.45 + $9.99 = $35.44.
        confirm.findViewById(R.id.img_confirm_member_check).performClick();
        waitFor("the total with the membership", () -> "$35.44".equals(text(confirm, R.id.tv_summary_total_price)));
        placeOrder(confirm);
        assertTrue(follow(nextStarted(confirm)) instanceof OrderSuccessActivity);
        // Orders are appended as they are placed, so the last one is the order just confirmed.
        List<JsonObject> orders = server().store().orders;
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(9.99, order.get("membership_fee").getAsDouble(), 0.001);
        assertEquals(35.44, order.get("order_total").getAsDouble(), 0.001);
        assertEquals(20, order.get("payment_status").getAsInt());

        // A second checkout with the same cart proves the paid order made the user a member,
        // because the offer card stays hidden.
        Activity again = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        assertFalse(again.findViewById(R.id.cv_member_ship_old).isShown());
    }

    /** An address outside the shop's area: another is chosen, and the checkout delivers there. */
    @Test
    public void addressChosenForTheShopIsDeliveredTo() {
        // Adds a second address copied from the first, with a new id, street and an empty unit, so
        // its row shows the street alone.
        JsonObject home = server().store().addresses.get(0).deepCopy();
        home.addProperty("id", 2);
        home.addProperty("address", "45 Orchard Rd, Brampton");
        home.addProperty("unit", "");
        server().store().addresses.add(home);
        // The cart is filled by hand instead of with checkout, because here the cart bar opens the
        // address list before the checkout.
        Activity shop = openShop(2001);
        clickInRow(shop, "Chana masala", R.id.cart_btn);
        clickInRow(shop, "Garlic naan", R.id.cart_btn);
        waitFor("the order minimum", () -> "View cart".equals(cart(shop, R.id.tv_action)));
        shop.findViewById(R.id.tv_action).performClick();
        Activity addresses = follow(nextStarted(shop));
        waitFor("the addresses", () -> visibleTexts(addresses).contains("45 Orchard Rd, Brampton"));
        clickText(addresses, "45 Orchard Rd, Brampton");
        // Choosing the address starts the checkout directly, priced for that address with its own
        // fee and distance.
        Activity confirm = follow(nextStarted(addresses));
        waitFor("the prices", () -> "$5.33(4.78km)".equals(text(confirm, R.id.tv_shipping_fee)));
        assertEquals("45 Orchard Rd, Brampton", text(confirm, R.id.tv_address));
        assertEquals("$16.50", text(confirm, R.id.tv_items_fee));
    }

    /** A cash order: placed, the success screen shows its credits and the ad, which opens. */
    @Test
    public void cashOrderShowsTheSuccessScreenWithItsAd() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        // The payment name on the screen is updated asynchronously, so the test waits for "Cash"
        // before placing the order.
        pay(confirm, R.id.linOut_payment_cash);
        waitFor("cash", () -> text(confirm, R.id.txt_payment_method_name).equals("Cash"));
        placeOrder(confirm);
        Activity success = follow(nextStarted(confirm));
        // Once the success screen starts, the checkout is finishing, so back does not return to
        // it.
        assertTrue(confirm.isFinishing());
        List<JsonObject> orders = server().store().orders;
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("cashpay", order.get("payment_type").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(25.15, order.get("order_total").getAsDouble(), 0.001);
        // The coupon code is logged on the order and the user's coupon is marked used once.
        assertEquals("[\"NOODLE3\"]", order.get("coupon_logs").toString());
        assertEquals(1, server().store().userCoupons.get(0).get("used").getAsInt());
        assertTrue(visibleTexts(success).containsAll(Arrays.asList("Order #" + order.get("order_id"), "25.0")));

        // Tapping the ad starts a screen with the ad's url extra and finishes the success screen.
        success.findViewById(R.id.fl_ad).performClick();
        assertEquals("http://www.app-host.example/events/refer-a-friend", nextStarted(success).getStringExtra("url"));
        assertTrue(success.isFinishing());
    }

    /**
     * WeChat Pay (no WeChat app), Alipay (Stripe out of reach) and BVC Pay (its app answers
     * cancelled) each leave the placed order unpaid, with the payment-failed notice.
     */
    @Test
    public void walletPaymentsEndUnpaid() {
        // Registers a package under the BVC Pay app's name so the checkout offers and targets it.
        PackageInfo bvc = new PackageInfo();
        bvc.packageName = "com.bvc.pay";
        shadowOf(app().getPackageManager()).installPackage(bvc);

        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        pay(confirm, R.id.linOut_payment_weChatPay);
        placeOrder(confirm);
        waitForPaymentFailed();
        // With no WeChat app the toast explains the failure, on top of the payment-failed notice.
        assertEquals("WeChat is not installed", lastToast());

        Activity confirm2 = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        pay(confirm2, R.id.linOut_payment_alipay);
        placeOrder(confirm2);
        // Alipay opens its own screen, and leaving it with back is what ends that attempt as
        // failed.
        back(follow(nextStarted(confirm2)));
        waitForPaymentFailed();

        Activity confirm3 = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        pay(confirm3, R.id.linOut_payment_bvcpay);
        placeOrder(confirm3);
        // The BVC attempt starts an intent addressed to that package; feeding a cancelled result
        // back ends the attempt.
        Intent app = nextStarted(confirm3);
        assertEquals("com.bvc.pay", app.getPackage());
        shadowOf(confirm3).receiveResult(app, Activity.RESULT_CANCELED, null);
        waitForPaymentFailed();

        List<JsonObject> orders = server().store().orders;
        // The last three orders are the three wallet attempts, all left with status 1 and
        // payment_status 0.
        for (int i = 1; i <= 3; i++) {
            assertEquals(1, orders.get(orders.size() - i).get("status").getAsInt());
            assertEquals(0, orders.get(orders.size() - i).get("payment_status").getAsInt());
        }
        // Counting back three orders reaches the first attempt placed, which was WeChat Pay.
        assertEquals("wxpay", orders.get(orders.size() - 3).get("payment_type").getAsString());
    }
}
