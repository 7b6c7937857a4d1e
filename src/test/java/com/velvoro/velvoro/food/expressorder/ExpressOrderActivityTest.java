package com.velvoro.velvoro.food.expressorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.alipay.MyAlipayActivity;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Express deals: opening one, its groups, the shipping fee, placing the order and paying for it. */
public class ExpressOrderActivityTest extends AppTest {

    /**
     * Starts the providers the manifest declares, as Android does when the process starts; the
     * Facebook SDK, which logs each product put in the cart, starts from its provider.
     */
    @Before
    public void signInTestUser() {
        signIn();
    }

    /** Opens a deal as a QR code, a shop or the deals list does. */
    private ExpressOrderActivity open(int expressId) {
        return launch(ExpressOrderActivity.class, new Intent(app(), ExpressOrderActivity.class).putExtra("express_id", expressId));
    }

    /** A city's deals; one opens with its price, and another deal of its group can be chosen. */
    @Test
    public void expressDealsAndTheirGroups() {
        Activity deals = launch(ExpressOrderShopsActivity.class, new Intent(app(), ExpressOrderShopsActivity.class).putExtra("city_id", 3141));
        waitFor("the deals", () -> visibleTexts(deals).contains("Breakfast box for two"));
        assertTrue(visibleTexts(deals).contains("$17.56"));
        assertTrue(!visibleTexts(deals).contains("Lunch box week"));
        clickText(deals, "Breakfast box for one");
        Activity deal = follow(nextStarted(deals));
        waitFor("the deal", () -> visibleTexts(deal).contains("Place order $11.63"));
        clickText(deal, "Breakfast box for two");
        waitFor("the other deal", () -> visibleTexts(deal).contains("-$4.39"));
        assertTrue(visibleTexts(deal).contains("Three pastries and a seeded rye, delivered"));
    }

    /**
     * A delivered deal: the address chosen gives the shipping fee and total; the order is placed
     * with the deal's promo code, and the card payment, left unfinished, leaves it awaiting payment.
     * WeChat Pay (no WeChat app) and Alipay (no Stripe) fail too.
     */
    @Test
    public void deliveredDealPlacedAndPaymentsLeftUnpaid() {
        ExpressOrderActivity deal = open(505);
        waitFor("the deal", () -> visibleTexts(deal).contains("Place order $23.7"));
        deal.findViewById(R.id.ll_address).performClick();
        Activity addresses = follow(nextStarted(deal));
        assertTrue(addresses instanceof AddressManagementActivity);
        waitFor("the addresses", () -> visibleTexts(addresses).contains("120 Lantern Ave, Mississauga, ON L5B 2C9"));
        clickText(addresses, "120 Lantern Ave, Mississauga, ON L5B 2C9");
        back(addresses);
        waitFor("the shipping fee", () -> visibleTexts(deal).contains("$5.60"));
        assertTrue(visibleTexts(deal).contains("Place order $30.03"));

        clickText(deal, "Credit card");
        clickText(deal, "Place order $30.03");
        Intent cards = nextStarted(deal);
        assertEquals(MyCardsActivity.class.getName(), cards.getComponent().getClassName());
        JsonObject order = lastOrder();
        assertEquals(order.get("order_id").getAsInt(), cards.getIntExtra("ORDER_ID", 0));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("BOX20", order.getAsJsonArray("coupon_logs").get(0).getAsString());
        assertEquals(4.39, order.get("order_discount").getAsDouble(), 0.001);
        assertEquals(5.6, order.get("shipping_fee").getAsDouble(), 0.001);
        // The card screen closed without paying.
        shadowOf(deal).receiveResult(cards, Activity.RESULT_CANCELED, null);
        waitFor("the unpaid order", () -> visibleTexts(deal).contains("Make payment"));
        assertTrue(visibleTexts(deal).contains("Payment pending"));

        clickText(deal, "Make payment");
        Dialog methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.fl_payment_wechatpay).performClick();
        methods.findViewById(R.id.tv_confirm).performClick();
        waitFor("WeChat Pay to fail", () -> "WeChat is not installed".equals(lastToast()));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) failed.findViewById(R.id.tv_desc)).getText().toString().startsWith("Payment failed"));
        failed.findViewById(R.id.tv_confirm).performClick();

        clickText(deal, "Make payment");
        methods = ShadowDialog.getLatestDialog();
        methods.findViewById(R.id.fl_payment_alipay).performClick();
        methods.findViewById(R.id.tv_confirm).performClick();
        Activity alipay = follow(nextStarted(deal));
        assertTrue(alipay instanceof MyAlipayActivity);
        back(alipay);
        assertTrue(ShadowToast.showedToast("Payment Failed"));
        waitFor("the order reloaded", () -> visibleTexts(deal).contains("Make payment"));
        JsonObject unpaid = lastOrder();
        assertEquals("alipay", unpaid.get("payment_type").getAsString());
        assertEquals(0, unpaid.get("payment_status").getAsInt());
    }

    /**
     * A tip of the user's own stays when the address brings the shipping fee, and the group's
     * picked-up deal, chosen next, is priced without that fee.
     */
    @Test
    public void ownTipStaysAndAPickedUpDealDropsTheShippingFee() {
        ExpressOrderActivity deal = open(505);
        waitFor("the deal", () -> visibleTexts(deal).contains("Place order $23.7"));
        clickText(deal, "Other");
        Dialog tips = ShadowDialog.getLatestDialog();
        ((EditText) tips.findViewById(R.id.et_amount)).setText("2");
        tips.findViewById(R.id.tv_confirm).performClick();
        waitFor("the tip", () -> visibleTexts(deal).contains("Place order $22.41"));
        deal.findViewById(R.id.ll_address).performClick();
        Activity addresses = follow(nextStarted(deal));
        waitFor("the addresses", () -> visibleTexts(addresses).contains("120 Lantern Ave, Mississauga, ON L5B 2C9"));
        clickText(addresses, "120 Lantern Ave, Mississauga, ON L5B 2C9");
        back(addresses);
        waitFor("the shipping fee", () -> visibleTexts(deal).contains("$5.60"));
        assertTrue(visibleTexts(deal).contains("Place order $28.74"));
        clickText(deal, "Breakfast box for one");
        waitFor("the picked-up deal", () -> visibleTexts(deal).contains("-$3.0"));
        assertTrue(visibleTexts(deal).contains("Place order $13.63"));
    }

    /**
     * BVC Pay, shown when its app is installed: the picked-up deal is placed, the gateway payment
     * opened in the BVC app, and when the app reports back the server still has no payment, so
     * the screen ends on the unpaid order.
     */
    @Test
    public void bvcPaymentTheServerDoesNotConfirm() {
        PackageInfo bvc = new PackageInfo();
        bvc.packageName = "com.bvc.pay";
        shadowOf(app().getPackageManager()).installPackage(bvc);
        ExpressOrderActivity deal = open(504);
        waitFor("the deal", () -> visibleTexts(deal).contains("Place order $11.63"));
        clickText(deal, "BVC Pay");
        clickText(deal, "Place order $11.63");
        Intent pay = nextStarted(deal);
        assertEquals("com.bvc.pay", pay.getPackage());
        assertEquals("velvoro", pay.getStringExtra("app_id"));
        assertEquals(0, lastOrder().get("payment_status").getAsInt());
        shadowOf(deal).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("payResult", true));
        // The screen asks the server three times whether the payment arrived; it never did, so
        // the screen reloads the unpaid order ("payment_failed").
        waitFor("three payment checks and the reload", () -> {
            List<String> calls = server().requests();
            int fetches = 0;
            for (int i = 0; i < calls.size(); i++) {
                if (calls.get(i).equals("GET payment/bvcadt/order-fetch")) fetches++;
                if (fetches >= 3 && calls.get(i).equals("GET express")) return true;
            }
            return false;
        });
        assertTrue(visibleTexts(deal).contains("Make payment"));
        assertTrue(!deal.isFinishing());
        assertEquals(1, lastOrder().get("status").getAsInt());
    }

    /** A deal that has ended is refused by the server: the notice says so and closes the screen. */
    @Test
    public void endedDealIsRefused() {
        ExpressOrderActivity deal = open(502);
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("This deal has ended", ((TextView) notice.findViewById(R.id.tv_desc)).getText().toString());
        notice.findViewById(R.id.tv_confirm).performClick();
        assertTrue(deal.isFinishing());
    }

    private JsonObject lastOrder() {
        List<JsonObject> orders = server().store().orders;
        return orders.get(orders.size() - 1);
    }

    /** A custom tip, then the tip dialog opened again and closed: the tip stays. */
    @Test
    public void closingTheTipDialogKeepsTheTip() {
        ExpressOrderActivity deal = open(505);
        waitFor("the deal", () -> visibleTexts(deal).contains("Place order $23.7"));
        TextView other = deal.findViewById(R.id.tv_delivery_tips);
        other.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        ((TextView) tip.findViewById(R.id.et_amount)).setText("5");
        tip.findViewById(R.id.tv_confirm).performClick();
        assertEquals("$5.00", other.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        other.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertEquals("$5.00", other.getText().toString());
        // Lets the tap's debounce enable clicks again, as the main thread would.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
