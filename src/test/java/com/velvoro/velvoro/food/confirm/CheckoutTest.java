package com.velvoro.velvoro.food.confirm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.shopdetail.ShopAreaTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Base of the checkout tests: the test user at home, a cart filled on the shop screen and checked out. */
public abstract class CheckoutTest extends ShopAreaTest {

    @Before
    public void testUserAtHome() {
        signIn();
        PreferenceEntity.setCurrentDeliveryAddress("120 Lantern Ave, Mississauga, ON L5B 2C9");
    }

    /** Puts the products in the shop's cart and opens the checkout from the cart bar, priced. */
    protected static Activity checkout(int shopId, String... products) {
        Activity shop = openShop(shopId);
        for (String product : products) clickInRow(shop, product, R.id.cart_btn);
        waitFor("the cart", () -> cart(shop, R.id.tv_quantity).equals(String.valueOf(products.length)));
        waitFor("the order minimum", () -> "View cart".equals(cart(shop, R.id.tv_action)));
        shop.findViewById(R.id.tv_action).performClick();
        Activity confirm = follow(nextStarted(shop));
        waitFor("the prices", () -> text(confirm, R.id.tv_items_fee).length() > 0 && !confirm.findViewById(R.id.iv_loading).isShown());
        return confirm;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses a payment method in the checkout's pop-up and closes it with Done. */
    protected static void pay(Activity confirm, int row) {
        confirm.findViewById(R.id.cv_payment_method_new).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(row).performClick();
        popup.findViewById(R.id.btn_completed).performClick();
    }

    /** Taps Place order and confirms the order in the dialog. */
    protected static void placeOrder(Activity confirm) {
        confirm.findViewById(R.id.fl_order_type_normal).performClick();
        confirm.findViewById(R.id.fl_confirm).performClick();
        waitFor("the order dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm_order_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm_order_confirm).performClick();
    }

    /** Waits for the notice that the placed order's payment failed. */
    protected static void waitForPaymentFailed() {
        waitFor("the payment failed notice", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_desc) != null
                    && ((TextView) d.findViewById(R.id.tv_desc)).getText().toString().startsWith("Payment failed");
        });
    }
}
