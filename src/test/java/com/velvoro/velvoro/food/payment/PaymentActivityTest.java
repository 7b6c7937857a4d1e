package com.velvoro.velvoro.food.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.confirm.CheckoutTest;
import com.velvoro.velvoro.food.member.MemberCenterActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivityTest;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

/** Paying by card: the saved card at checkout, a new card, and a placed order paid on the card screen. */
public class PaymentActivityTest extends CheckoutTest {

    /** The saved card, charged as the order is placed, is declined: the order stays unpaid. */
    @Test
    public void savedCardDeclinedLeavesTheOrderUnpaid() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        placeOrder(confirm);
        waitForPaymentFailed();
        assertTrue(server().requests().contains("POST payment/express_create_charge"));
        JsonObject order = lastOrder();
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(0, order.get("payment_status").getAsInt());
    }

    /**
     * A new card: a wrong number is refused on the device, before any call; a good one is saved,
     * tokenised, and the order is charged to that token, which the card network declines here.
     */
    @Test
    public void newCardCheckedOnTheDeviceThenChargedToItsToken() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        confirm.findViewById(R.id.cv_payment_method_new).performClick();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_online_card_operate).performClick();
        Activity cards = follow(nextStarted(confirm));
        waitFor("the saved card", () -> visibleTexts(cards).contains("**** **** **** 4242"));

        clickText(cards, cards.getString(R.string.lbl_add_card));
        MyCardsActivityTest.enterCard(ShadowDialog.getLatestDialog(), "4242424242424241", "1230", "123");
        assertEquals("Invalid credit card", lastToast());
        assertFalse(server().requests().contains("POST user/credit_card/add"));

        clickText(cards, cards.getString(R.string.lbl_add_card));
        MyCardsActivityTest.enterCard(ShadowDialog.getLatestDialog(), "5555555555554444", "0829", "123");
        back(cards);
        assertTrue(server().requests().contains("POST payment/credit_card/get_token"));
        waitFor("the new card", () -> ((TextView) popup.findViewById(R.id.tv_online_card)).getText().toString().endsWith("4444"));
        popup.findViewById(R.id.btn_completed).performClick();
        assertEquals("**** 4444", text(confirm, R.id.tv_online_card));

        placeOrder(confirm);
        waitForPaymentFailed();
        assertEquals("Your card was declined", lastToast());
        assertTrue(server().requests().contains("POST payment/create_charge"));
        assertEquals(0, lastOrder().get("payment_status").getAsInt());
    }

    /**
     * An order awaiting payment, paid on the card screen with a saved card; the charge is
     * approved by the test (billing is never approved otherwise), and the success screen follows.
     */
    @Test
    public void placedOrderPaidByCardWhenTheChargeIsApproved() {
        StandInServer.chargeGate = (kind, details) -> "card".equals(kind);
        JsonObject order = server().store().orders.get(0).deepCopy();
        order.addProperty("order_id", 880050);
        order.addProperty("status", 1);
        order.addProperty("payment_status", 0);
        server().store().orders.add(order);
        Activity success = payOnTheCardScreen(880050, "$37.50");
        assertTrue(success instanceof OrderSuccessActivity);
        List<String> texts = visibleTexts(success);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Order #880050", "37.0")));
        assertEquals(20, order.get("payment_status").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(157, server().store().users.get(1001).get("credit").getAsInt());
    }

    /**
     * A membership bought at checkout, whose card is declined, then paid on the card screen
     * eight days later: its 30 days run from the payment, not from the order.
     */
    @Test
    public void membershipBoughtAtCheckoutRunsFromItsPayment() {
        Activity confirm = checkout(1001, "Mushroom miso noodles", "Cucumber salad");
        waitFor("the membership offer", () -> confirm.findViewById(R.id.cv_member_ship_old).isShown());
        confirm.findViewById(R.id.img_confirm_member_check).performClick();
        waitFor("the total with the membership", () -> "$35.44".equals(text(confirm, R.id.tv_summary_total_price)));
        placeOrder(confirm);
        waitForPaymentFailed();

        server().store().clock = Clock.offset(Clock.system(Store.ZONE), Duration.ofDays(8));
        StandInServer.chargeGate = (kind, details) -> "card".equals(kind);
        assertTrue(payOnTheCardScreen(lastOrder().get("order_id").getAsInt(), "$35.44") instanceof OrderSuccessActivity);
        String end = server().store().now().toLocalDate().plusDays(30).toString();
        Activity centre = launch(MemberCenterActivity.class);
        waitFor("the membership's end", () -> visibleTexts(centre).contains("Valid until " + end));
    }

    /** As the order screens open the cards for an order: pays it with the saved card; returns the next screen. */
    private Activity payOnTheCardScreen(int orderId, String total) {
        Activity cards = launch(MyCardsActivity.class, new Intent(app(), MyCardsActivity.class).putExtra("ORDER_ID", orderId));
        waitFor("the saved card", () -> visibleTexts(cards).contains("**** **** **** 4242"));
        clickText(cards, "**** **** **** 4242");
        Activity payment = follow(nextStarted(cards));
        waitFor("the order's total", () -> total.equals(text(payment, R.id.tv_total_price)));
        ((EditText) payment.findViewById(R.id.et_cvc)).setText("123");
        payment.findViewById(R.id.fl_confirm).performClick();
        return follow(nextStarted(payment));
    }

    private static JsonObject lastOrder() {
        List<JsonObject> orders = server().store().orders;
        return orders.get(orders.size() - 1);
    }
}
