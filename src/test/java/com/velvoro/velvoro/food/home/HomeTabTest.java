/*
 * Exercises the home tab of the main screen against the server's seeded city feed, along with the
 * screens reached from it. Several tests first add a card group to the server's card_groups data
 * and then call startHome, so the home loads that group with the rest of the feed. Each navigation
 * check reads the intent the screen started, and shopOpened holds the shared check that a shop
 * page opened for the expected shop id. Waits poll for visible text or view state because the feed
 * arrives asynchronously. The map test drives markers and the popup window, and one test checks
 * loading after a rotation.
 */
package com.velvoro.velvoro.food.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.discover.DiscoverActivity;
import com.velvoro.velvoro.food.eventshops.EventShopsActivity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.googleMapPoints.GoogleMapPointsActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.view.EventDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The home tab and the screens it opens: event shops, discover and the shop map. */
public class HomeTabTest extends AppTest {

    /**
     * The banner widget holds its pager as child 0; the pager adapter's count is the number of
     * banners, and its laid-out children are the banner pages.
     */
    private static ViewPager banners(Activity activity) {
        return (ViewPager) ((ViewGroup) activity.findViewById(R.id.xbanner)).getChildAt(0);
    }

    /** The screen this one started, checked to be a shop page for the shop. */
    private static Intent shopOpened(Activity from, int shopId) {
        // SHOP_ID defaults to 0 when absent, so a missing extra fails the check for any real shop
        // id.
        Intent intent = nextStarted(from);
        assertEquals(ShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(shopId, intent.getIntExtra("SHOP_ID", 0));
        return intent;
    }

    /** Mississauga's menu, banners and cards for delivery; pickup brings its own banner and cards. */
    @Test
    public void homeShowsTheCitysFeedForTheShippingType() {
        MainActivity main = startHome();
        assertTrue(visibleTexts(main).containsAll(List.of("Order food", "Credits mall", "Weekend picks")));
        // Delivery shows three banners, and the pickup card stays absent until the shipping type
        // changes.
        assertEquals(3, banners(main).getAdapter().getCount());
        assertFalse(visibleTexts(main).contains("Pick it up yourself"));

        // Clicking pickup reloads the feed for that shipping type, which brings a fourth banner
        // and the pickup card.
        main.findViewById(R.id.btn_pickup).performClick();
        waitFor("the pickup cards", () -> visibleTexts(main).contains("Pick it up yourself"));
        assertEquals(4, banners(main).getAdapter().getCount());
    }

    /** A banner's link opens its shop; a card's order link opens the order, a routed link its screen. */
    @Test
    public void bannerAndCardLinksOpenTheirScreens() {
        // The card group is written into the server's data before startHome, so it is part of the
        // feed the home fetches.
        server().store().data.getAsJsonArray("card_groups").add(JsonParser.parseString(
                "{city_id: 3141, sort: 0, title: 'Your order', style: 'small', items: [{title: 'Track order 880001',"
                        + " event_url: 'http://www.app-host.example/order?id=880001'},"
                        + " {title: 'Gifts for credits', event_url: 'velvoro://app/creditmall'}]}"));
        MainActivity main = startHome();
        ViewPager pager = banners(main);
        View first = pager.getChildAt(0);
        // Child order in the ViewPager need not follow page order, so the child laid out furthest
        // left, the lowest page present, is taken as the first banner.
        for (int i = 1; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() < first.getLeft()) first = pager.getChildAt(i);
        first.performClick();
        // The first banner links to shop 1001 and opens it with the delivery shipping type.
        assertEquals("delivery", shopOpened(main, 1001).getStringExtra("shipping_type"));

        // The order card's link carries id 880001, and the order detail must open with ORDER_ID
        // 880001 as an int.
        clickText(main, "Track order 880001");
        Intent order = nextStarted(main);
        assertEquals(OrderDetailNewActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(880001, order.getIntExtra("ORDER_ID", 0));
        // The app-scheme link routed to the credit mall opens the gift products screen.
        clickText(main, "Gifts for credits");
        assertEquals(GiftProductsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** A card's tags take their own colours, a short "#RGB" colour as well. */
    @Test
    public void cardTagsShowTheirOwnColours() {
        // The Spicy tag uses the three-digit form #F60, which must widen to FF6600 by doubling
        // each digit.
        server().store().data.getAsJsonArray("card_groups").add(JsonParser.parseString(
                "{city_id: 3141, sort: 0, title: 'Tonight', style: 'large', items: [{title: 'Spicy noodles', open: 1,"
                        + " event_url: 'http://www.app-host.example/shop?id=1001',"
                        + " tags: [{tag: 'Spicy', color: '#F60'}, {tag: 'Mild', color: '#2E9C5A'}]}]}"));
        MainActivity main = startHome();
        TextView spicy = tag(main.getWindow().getDecorView(), "Spicy");
        // The text takes the colour at full opacity, so #F60 becomes 0xFFFF6600.
        assertEquals(0xFFFF6600, spicy.getCurrentTextColor());
        // The tag background is a GradientDrawable in the same colour with alpha 0x1A, which is 26
        // of 255 or about 10 percent.
        assertEquals(0x1AFF6600, ((GradientDrawable) spicy.getBackground()).getColor().getDefaultColor());
    }

    /**
     * Depth-first search of the view tree for a TextView with id tv_name whose text equals the
     * given string. It returns the first match in pre-order, or null when none exists, so callers
     * must expect a match.
     */
    private static TextView tag(View view, String text) {
        if (view instanceof TextView && view.getId() == R.id.tv_name && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = tag(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A customer who has not ordered yet is offered the new-customer pack and claims it. */
    @Test
    public void newCustomerClaimsTheCouponPackage() {
        // Clearing the server's orders makes the signed-in customer one who has never ordered,
        // which is what brings the pack offer.
        server().store().orders.clear();
        signIn();
        startHome();
        // The package dialog appears after the home's requests, so the latest dialog is polled
        // until it is an EventDialog.
        waitFor("the package dialog", () -> ShadowDialog.getLatestDialog() instanceof EventDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pack amount is shown as a float string, 15.0 rather than 15.
        assertEquals("15.0", ((TextView) dialog.findViewById(R.id.tv_package_amount)).getText().toString());
        dialog.findViewById(R.id.v_comfirm).performClick();
        waitFor("the pack's message", () -> "Three coupons worth $15 for your first orders".equals(lastToast()));
        // The server records the claim under customer 1001 with package 501.
        assertTrue(server().store().packageClaims.get(1001).contains(501));
    }

    /** The recommended products of the home tab open at their shop with the product. */
    @Test
    public void recommendedProductOpensItsShop() {
        MainActivity main = startHome();
        waitFor("the recommended products", () -> visibleTexts(main).contains("Butter croissant"));
        clickText(main, "Butter croissant");
        Intent shop = shopOpened(main, 1002);
        // The product travels as a serializable extra under product_list and must be product
        // 100201, opened at shop 1002.
        assertEquals(100201, ((ProductEntity) shop.getSerializableExtra("product_list")).getProductId());
        // Android parcels every Intent it starts: the product, with its shop, must serialize.
        shop.writeToParcel(Parcel.obtain(), 0);
    }

    /** The half-price event strip opens the city's event shops. */
    @Test
    public void eventShopsOpenFromTheHomeTab() {
        MainActivity main = startHome();
        // The event strip stays hidden until the home has its event data, so its visibility is the
        // signal to click.
        waitFor("the event strip", () -> main.findViewById(R.id.fl_events).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fl_events).performClick();
        Activity events = follow(nextStarted(main));
        assertTrue(events instanceof EventShopsActivity);
        waitFor("the event shops", () -> visibleTexts(events).contains("Kettle & Crumb Bakery"));
        // Lantern Noodle House is not one of the event's shops and must be absent.
        assertFalse(visibleTexts(events).contains("Lantern Noodle House"));
        clickText(events, "Kettle & Crumb Bakery");
        shopOpened(events, 1002);
    }

    /** Discover from the menu lists the city's products; a category filter keeps that category's. */
    @Test
    public void discoverCardsByCategory() {
        MainActivity main = startHome();
        clickText(main, "Discover");
        Activity discover = follow(nextStarted(main));
        assertTrue(discover instanceof DiscoverActivity);
        RecyclerView all = discover.findViewById(R.id.recycler);
        // An unfiltered discover page holds exactly 10 cards once the first load finishes.
        waitFor("a page of cards", () -> all.getAdapter().getItemCount() == 10);
        assertTrue(visibleTexts(discover).contains("Butter croissant"));

        Intent intent = new Intent(app(), DiscoverActivity.class);
        // Filter type and values are both passed as strings; category 4 keeps four cards,
        // including the eggs but not the croissant.
        intent.putExtra("fType", "category").putExtra("fValues", "4");
        Activity grocery = launch(DiscoverActivity.class, intent);
        RecyclerView cards = grocery.findViewById(R.id.recycler);
        waitFor("the grocery cards", () -> visibleTexts(grocery).contains("Free-run eggs (12)"));
        assertEquals(4, cards.getAdapter().getItemCount());
        assertFalse(visibleTexts(grocery).contains("Butter croissant"));
        clickText(grocery, "Free-run eggs (12)");
        // A product card opens its shop with the product id as an int extra, here product 100311
        // of shop 1003.
        assertEquals(100311, shopOpened(grocery, 1003).getIntExtra("product_id", 0));
    }

    /** After a rotation the restored discover screen loads its cards again. */
    @Test
    public void discoverLoadsAfterARotation() {
        Activity discover = launch(DiscoverActivity.class);
        RecyclerView cards = discover.findViewById(R.id.recycler);
        waitFor("a page of cards", () -> cards.getAdapter().getItemCount() == 10);
        Activity rotated = recreate(discover);
        RecyclerView again = rotated.findViewById(R.id.recycler);
        // The restored screen may not have set its adapter when polling starts, hence the null
        // check before reading the count.
        waitFor("the page again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 10);
    }

    /** The map opens at the device's address with the city's shops; a tapped one opens its page. */
    @Test
    public void shopMapOpensATappedShop() {
        MainActivity main = startHome();
        main.findViewById(R.id.google_map_entry).performClick();
        Activity map = follow(nextStarted(main));
        assertTrue(map instanceof GoogleMapPointsActivity);
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.mapView)).map();
        // Markers arrive after the shops load, so the wait polls for one of them by title.
        waitFor("the shops' markers", () -> googleMap.markers().stream().anyMatch(m -> "Greenbasket Market".equals(m.getTitle())));
        // Orchard Corner Fruits must have no marker, so not every seeded shop is placed on the
        // map.
        assertFalse(googleMap.markers().stream().anyMatch(m -> "Orchard Corner Fruits".equals(m.getTitle())));
        // findFirst().get() throws if there is no Lantern Noodle House marker, which fails the
        // test at this point.
        Marker noodles = googleMap.markers().stream().filter(m -> "Lantern Noodle House".equals(m.getTitle())).findFirst().get();
        googleMap.tapMarker(noodles);
        // Tapping a marker shows a popup window, and clicking its first child opens the shop.
        ViewGroup popup = (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        popup.getChildAt(0).performClick();
        // The shop page opened from the popup is followed, and it must load and show the shop's
        // name.
        Activity shop = follow(shopOpened(map, 1001));
        waitFor("the shop's page", () -> visibleTexts(shop).contains("Lantern Noodle House"));
    }
}
