/*
 * Drives the free-shipping, group-order and express screens end to end against the server's seeded
 * data for city 3141. Screens are either launched with extras or reached from the intent the
 * previous screen started. Each test waits until server data appears as visible text, then checks
 * which items are listed, which are left out, and what extras the next intent carries. The
 * rotation and disabled-event cases check that loading repeats after recreation and that a stale
 * event closes with a toast.
 */
package com.velvoro.velvoro.food.groupandexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.freeshippingpoints.FreeShippingPointsActivity;
import com.velvoro.velvoro.food.freeshippingpoints.FreeShippingPointsFragment;
import com.velvoro.velvoro.food.grouporder.GroupOrderActivity;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointActivity;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointFragment;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Test;

/** Free-shipping points, group-order events and the express deals of a city. */
public class GroupAndExpressTest extends AppTest {

    /** Home's "Free delivery" menu lists the city's pick-up points; a tap opens that point's shops. */
    @Test
    public void freeShippingPointsOfTheCity() {
        MainActivity main = startHome();
        clickText(main, "Free delivery");
        // The intent that Home started is followed to get the points screen, so the later checks
        // look at that screen and not at Home.
        Activity points = follow(nextStarted(main));
        assertTrue(points instanceof FreeShippingPointsActivity);
        // The waited-for point name shows that the list has loaded; the heading and the threshold
        // text are checked only after it.
        waitFor("the points", () -> visibleTexts(points).contains("Port Credit library point"));
        assertTrue(visibleTexts(points).contains("Mississauga free delivery points"));
        // Threshold and discount come from the point's data: orders over $25.00 get $2.50 off the
        // delivery fee.
        assertTrue(visibleTexts(points).contains("Orders over $25.00, delivery fee -$2.50"));
        clickText(points, "Port Credit library point");
        Intent shops = nextStarted(points);
        assertEquals("free", shops.getStringExtra("page_type"));
        // The tapped point reaches the shops screen as a serialized entity under the fragment's
        // tag, and it must be id 72, next to page type free.
        FreeShippingPointEntity point = (FreeShippingPointEntity) shops.getSerializableExtra(FreeShippingPointsFragment.FREESHIPPINGTAG);
        assertEquals(72, point.getmId());
        Activity pointShops = follow(shops);
        waitFor("the point's shops", () -> visibleTexts(pointShops).contains("Kettle & Crumb Bakery"));
        // Greenbasket Market is not one of this point's shops, so its absence shows that the shop
        // list is narrowed to the point.
        assertTrue(!visibleTexts(pointShops).contains("Greenbasket Market"));
    }

    /** A city's group-order events (the disabled one left out); an event opens with its shops. */
    @Test
    public void groupOrderEventsAndTheirShops() {
        // City id and title are passed as extras under the fragment's keys, and the title must
        // come back as visible text.
        Intent intent = new Intent(app(), GroupOrderPointActivity.class)
                .putExtra(GroupOrderPointFragment.CITY_ID, 3141).putExtra(GroupOrderPointFragment.TITLE, "Lunch groups");
        Activity events = launch(GroupOrderPointActivity.class, intent);
        waitFor("the events", () -> visibleTexts(events).contains("Weekend market pick-up"));
        assertTrue(visibleTexts(events).contains("Lunch groups"));
        assertTrue(visibleTexts(events).contains("Open: Fri 12:15 lobby delivery"));
        // A shop count of 2 must appear for one of the listed events.
        assertTrue(visibleTexts(events).contains("2 restaurants"));
        // Holiday party trays is the disabled event and must not be listed.
        assertTrue(!visibleTexts(events).contains("Holiday party trays"));
        clickText(events, "Friday office lunch");
        Activity event = follow(nextStarted(events));
        assertTrue(event instanceof GroupOrderActivity);
        waitFor("the event's shops", () -> visibleTexts(event).contains("Lantern Noodle House"));
        clickText(event, "Lantern Noodle House");
        Intent shop = nextStarted(event);
        // A shop opened from an event carries SHOP_ID 1001 and the event's delivery setting id,
        // which is the string 41 and not an int.
        assertEquals(1001, shop.getIntExtra("SHOP_ID", 0));
        assertEquals("41", shop.getStringExtra("delivery_setting_id"));
    }

    /** Group orders and express deals side by side: both pages load the city's items. */
    @Test
    public void groupAndExpressPages() {
        // Both pages live in one activity keyed by city_id; the group page loads first, and
        // clicking the express title switches to the deals.
        Activity both = launch(GroupAndExpressActivity.class, new Intent(app(), GroupAndExpressActivity.class).putExtra("city_id", 3141));
        waitFor("the events", () -> visibleTexts(both).contains("Friday office lunch"));
        both.findViewById(R.id.tv_express_title).performClick();
        waitFor("the deals", () -> visibleTexts(both).contains("Noodle night for two"));
    }

    /** After a rotation the restored group page still loads the city's events. */
    @Test
    public void groupPageLoadsAfterARotation() {
        Activity both = launch(GroupAndExpressActivity.class, new Intent(app(), GroupAndExpressActivity.class).putExtra("city_id", 3141));
        waitFor("the events", () -> visibleTexts(both).contains("Friday office lunch"));
        // The restored screen must fetch the events again after recreation instead of staying
        // empty.
        Activity rotated = recreate(both);
        waitFor("the events again", () -> visibleTexts(rotated).contains("Friday office lunch"));
    }

    /** An event switched off since it was listed: the screen says so and closes. */
    @Test
    public void disabledGroupOrderCloses() {
        // Group order 43 is disabled on the server, so the screen shows the toast and finishes;
        // the wait polls isFinishing.
        Activity event = launch(GroupOrderActivity.class, new Intent(app(), GroupOrderActivity.class).putExtra("group_order_id", 43));
        waitFor("the event to close", event::isFinishing);
        assertEquals("This group order is disabled!", lastToast());
    }
}
