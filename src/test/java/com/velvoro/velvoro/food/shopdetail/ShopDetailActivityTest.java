/*
 * Drives the shop page end to end under Robolectric against the test server reached through
 * server(). Each test opens a shop by id, reads its menu and cart bar, and follows the intents the
 * page starts. Tests act on views by id or by row text, and they wait with waitFor because loads
 * and cart updates arrive asynchronously. Server-side state such as the store clock is changed
 * before the shop opens, because the page reads it while loading. Cart totals are checked against
 * the $15.00 order minimum that the cart bar reports.
 */
package com.velvoro.velvoro.food.shopdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.confirm.ConfirmActivity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

public class ShopDetailActivityTest extends ShopAreaTest {

    @Test
    public void shopOpensWithItsMenuByCategory() {
        // With nothing in the cart, the bar asks for the full $15.00 minimum.
        Activity shop = openShop(1001);
        List<String> texts = visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Lantern Noodle House", "$15.00", "25 min",
                "Noodle soups", "Small plates", "Beef brisket noodle soup", "Pork potstickers (6)", "$15.00 more to order")));
        // The menu is loaded with a GET shop_menu request, as the test server logs it.
        assertTrue(server().requests().contains("GET shop_menu"));

        shop.findViewById(R.id.categoriesButton).performClick();
        // The pop-up appears only after the click is handled, so the test polls for it instead of
        // reading it at once.
        waitFor("the category pop-up", () -> shadowOf(app()).getLatestPopupWindow() != null);
        PopupWindow categories = shadowOf(app()).getLatestPopupWindow();
        assertTrue(categories.isShowing());
        // The label counts the category's items, here two small plates.
        waitFor("the categories in it", () -> findText(categories.getContentView(), "Small plates (2)") != null);
        clickRow(categories.getContentView(), "Small plates (2)");
        // Picking a category is expected to dismiss the pop-up.
        waitFor("the pop-up to close", () -> !categories.isShowing());
    }

    /** After a rotation the restored shop page shows its menu again. */
    @Test
    public void menuShowsAgainAfterARotation() {
        // The shop is launched from an explicit intent so that the same activity can then be
        // recreated as a rotation would.
        Intent intent = new Intent(app(), ShopDetailActivity.class).putExtra("SHOP_ID", 1001);
        Activity shop = launch(ShopDetailActivity.class, intent);
        waitFor("the menu", () -> visibleTexts(shop).contains("Beef brisket noodle soup"));
        // recreate returns the new instance, and that instance is the one checked.
        Activity rotated = recreate(shop);
        waitFor("the menu again", () -> visibleTexts(rotated).contains("Beef brisket noodle soup"));
    }

    @Test
    public void addingAndRemovingChangesTheCartTotal() {
        Activity shop = openShop(1001);
        // One cucumber salad at $5.50 leaves 15.00 − 5.50 = $9.50 below the minimum.
        clickInRow(shop, "Cucumber salad", R.id.cart_btn);
        waitForCart(shop, "1", "$5.50");
        assertEquals("$9.50 more to order", cart(shop, R.id.tv_action));
        // A second salad makes $11.00, and one potstickers order adds $8.00. The three items reach
        // $19.00, which is over the minimum, so the bar switches to View cart.
        clickInRow(shop, "Cucumber salad", R.id.btn_add);
        clickInRow(shop, "Pork potstickers (6)", R.id.cart_btn);
        waitForCart(shop, "3", "$19.00");
        assertEquals("View cart", cart(shop, R.id.tv_action));
        // Removing one salad gives 19.00 − 5.50 = $13.50, which is $1.50 short.
        clickInRow(shop, "Cucumber salad", R.id.btn_minus);
        waitForCart(shop, "2", "$13.50");
        assertEquals("$1.50 more to order", cart(shop, R.id.tv_action));
        // Clearing empties the cart and brings back the full minimum message.
        shop.findViewById(R.id.ll_clear).performClick();
        waitForCart(shop, "0", "$0.00");
        assertEquals("$15.00 more to order", cart(shop, R.id.tv_action));
    }

    @Test
    public void closedShopShowsItsHoursAndTakesNoOrder() {
        // Fixes the store's clock at 8:00 in Store.ZONE, before the 10:30 AM opening, so the shop
        // is closed when the page loads.
        server().store().clock = Clock.fixed(LocalDateTime.of(2026, 5, 12, 8, 0).atZone(Store.ZONE).toInstant(), Store.ZONE);
        Activity shop = openShop(1001);
        TextView hours = null;
        // Looks for the closed-shop dialog among all shown dialogs. If none was shown, hours stays
        // null and the next line fails.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ShopClosedDialog) hours = d.findViewById(R.id.shop_hours);
        assertEquals("available from 10:30 AM to 10:00 PM", hours.getText().toString());
        // A closed shop still accepts items. Miso noodles plus the $8.00 potstickers make $20.50,
        // so the noodles cost $12.50.
        clickInRow(shop, "Mushroom miso noodles", R.id.cart_btn);
        clickInRow(shop, "Pork potstickers (6)", R.id.cart_btn);
        waitForCart(shop, "2", "$20.50");
        assertEquals("Closed", cart(shop, R.id.tv_action));
        // Tapping the action while the shop is closed must start no activity.
        shop.findViewById(R.id.tv_action).performClick();
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void shopInfoOpensWithHoursPhoneAndAddress() {
        Activity shop = openShop(1001);
        shop.findViewById(R.id.btn_expand).performClick();
        // Advances the main looper by 300 ms so the expand step has run before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.expandItems).getVisibility());
        List<String> texts = visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("9055550101", "210 Lantern Ave, Mississauga, ON")));
        shop.findViewById(R.id.phone_number).performClick();
        // The phone number opens the dialer with a tel: URI rather than placing a call.
        Intent dial = nextStarted(shop);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9055550101", dial.getDataString());
    }

    @Test
    public void cartIsKeptPerShopAcrossARestart() throws Exception {
        Activity shop = openShop(1001);
        clickInRow(shop, "Cucumber salad", R.id.cart_btn);
        clickInRow(shop, "Cucumber salad", R.id.btn_add);
        waitForCart(shop, "2", "$11.00");
        // Each shop is left before the next one opens. Shop 1002 must show its own empty cart, not
        // shop 1001's items.
        leave(shop);
        Activity other = openShop(1002);
        waitForCart(other, "0", "$0.00");
        leave(other);

        // After a simulated process restart the app starts again from MainActivity, and shop 1001
        // must still show its two salads at $11.00.
        restartProcess();
        launch(MainActivity.class);
        Activity again = openShop(1001);
        waitForCart(again, "2", "$11.00");
    }

    @Test
    public void expressDealsOfTheShopOpenTheirOrderPage() {
        Activity shop = openShop(1001);
        waitFor("the shop's deal", () -> findText(shop, "Noodle night for two") != null);
        List<String> texts = visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("$29.00", "$35.00")));
        // A deal that has ended must not be listed.
        assertNull("an ended deal", findText(shop, "Lunch box week"));
        clickRow(shop, "Noodle night for two");
        Intent next = nextStarted(shop);
        assertEquals(ExpressOrderActivity.class.getName(), next.getComponent().getClassName());
        // The deal's id travels in the express_id extra.
        assertEquals(501, next.getIntExtra("express_id", 0));
    }

    @Test
    public void deliveryFeeIsForTheCurrentAddress() {
        signIn();
        // The address is set before the shop opens because the fee shown depends on the current
        // delivery address.
        PreferenceEntity.setCurrentDeliveryAddress("34 Harbourfront Rd, Mississauga");
        Activity shop = openShop(1001);
        waitFor("the delivery fee", () -> "Delivery fee $6.75".equals(cart(shop, R.id.tv_delivery_fee)));
    }

    @Test
    public void addressInsideTheAreaGoesOnToCheckout() {
        signIn();
        PreferenceEntity.setCurrentDeliveryAddress("120 Lantern Ave, Mississauga, ON L5B 2C9");
        Activity shop = openShop(1001);
        clickInRow(shop, "Mushroom miso noodles", R.id.cart_btn);
        clickInRow(shop, "Cucumber salad", R.id.cart_btn);
        // Miso noodles at $12.50 plus a salad at $5.50 make $18.00, which is above the minimum.
        waitForCart(shop, "2", "$18.00");
        shop.findViewById(R.id.tv_action).performClick();
        Intent next = nextStarted(shop);
        assertEquals(ConfirmActivity.class.getName(), next.getComponent().getClassName());
        // Checkout passes the shop id and the delivery shipping type to the confirm page.
        assertEquals(1001, next.getIntExtra("SHOP_ID", 0));
        assertEquals("delivery", next.getStringExtra("shipping_type"));
        // Both selected products are kept in the product repository under shop 1001.
        assertEquals(2, appComponent().getProductRepository().getProductOrder(1001).toBlocking().first().getSelectedProduct().size());
    }

    @Test
    public void addressOutsideTheAreaAsksForAnother() {
        signIn();
        PreferenceEntity.setCurrentDeliveryAddress("120 Lantern Ave, Mississauga, ON L5B 2C9");
        // Shop 2001 is opened with the same address. Its cart is filled until the bar reads View
        // cart, so the minimum does not block the tap.
        Activity shop = openShop(2001);
        clickInRow(shop, "Chana masala", R.id.cart_btn);
        clickInRow(shop, "Garlic naan", R.id.cart_btn);
        waitFor("the order minimum", () -> "View cart".equals(cart(shop, R.id.tv_action)));
        shop.findViewById(R.id.tv_action).performClick();
        Intent next = nextStarted(shop);
        assertEquals(AddressManagementActivity.class.getName(), next.getComponent().getClassName());
        // Instead of checkout, the address screen opens with type 3 and the shop id.
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(2001, next.getIntExtra("SHOP_ID", 0));
    }

    /** The poster page, shared to WeChat (installed on the device): its image reaches the WeChat SDK's send. */
    @Test
    public void sharingTheShopShowsItsPoster() {
        signIn();
        Activity shop = openShop(1001);
        shop.findViewById(R.id.iv_shop_share).performClick();
        Intent next = nextStarted(shop);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The poster URL is the server base URL with its api/ segment removed, followed by the
        // poster path and the query s=1001, c=1001 and l=en.
        assertEquals(server().baseUrl().replace("api/", "") + "tmp/share/poster?s=1001&c=1001&l=en", next.getStringExtra("url"));
        assertEquals(1001, next.getIntExtra("shopId", 0));

        Activity poster = follow(next);
        WebView page = poster.findViewById(R.id.wv_page);
        // The web view only records the URL it was told to load. The wait ends when that URL
        // matches the intent's url extra.
        waitFor("the poster page", () -> next.getStringExtra("url").equals(shadowOf(page).getLastLoadedUrl()));

        // WeChat is installed before the page finishes loading, which is when the share button's
        // visibility is decided.
        installWeChat();
        assertFalse(poster.findViewById(R.id.img_shareLink).isShown());
        // onPageFinished is called by hand because Robolectric's web view loads nothing and never
        // reports a finished page.
        shadowOf(page).getWebViewClient().onPageFinished(page, next.getStringExtra("url"));
        assertTrue(poster.findViewById(R.id.img_shareLink).isShown());
        assertFalse(poster.findViewById(R.id.fl_share).isShown());
        poster.findViewById(R.id.img_shareLink).performClick();
        // The first entry sends to a WeChat chat, the second (as the poster relabels it) to Moments.
        Dialog share = ShadowDialog.getLatestDialog();
        // Child 1 of the chat entry's group is its label.
        TextView chat = (TextView) ((ViewGroup) share.findViewById(R.id.view_share_wechat)).getChildAt(1);
        assertEquals("Share to a WeChat chat", chat.getText().toString());
        assertEquals("Share to WeChat Moments", ((TextView) share.findViewById(R.id.share_others_name)).getText().toString());
        share.findViewById(R.id.view_share_wechat).performClick();
        // The send leaves as an intent to the WeChat package and carries the scene as an int
        // extra. WXSceneSession is the chat scene.
        Intent send = nextStarted(poster);
        assertEquals("com.tencent.mm", send.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, send.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
