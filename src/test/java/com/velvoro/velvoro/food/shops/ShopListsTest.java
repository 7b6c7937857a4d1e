/*
 * Exercises the shop lists under Robolectric against the test server: the all-shops list reached
 * from the home menu, and one segment's list. The helpers read shop names straight from the
 * BaseQuickAdapter's data and count GET shoplist/v2 requests from the server log. A list counts as
 * settled once half a second passes with no new request and no load running. Tests change the sort
 * through the filter dialog, filter by a category label, scroll to trigger paging, and check the
 * intents that rows start.
 */
package com.velvoro.velvoro.food.shops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The shop lists: all shops (sort, category, pages) and the shops of a segment. */
public class ShopListsTest extends AppTest {

    /**
     * Reads the names from the adapter's data rather than from laid-out rows, so off-screen shops
     * count too. Every item is cast to ShopEntity.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object shop : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((ShopEntity) shop).getName());
        return names;
    }

    private static long listRequests() {
        // Counts every list request the test server has logged, whatever page or sort it asked
        // for.
        return server().requests().stream().filter("GET shoplist/v2"::equals).count();
    }

    /** Waits until the list asks for nothing more (no new request for half a second). */
    private static void settle(RecyclerView list) {
        // last[0] holds the request count seen last, and last[1] the time it last changed. The -1
        // makes the first poll record the current time.
        long[] last = {-1, 0};
        waitFor("the list to settle", () -> {
            // A new request or a load still running restarts the half-second quiet period.
            if (listRequests() != last[0] || ((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading()) {
                last[0] = listRequests();
                last[1] = System.currentTimeMillis();
            }
            // The wait ends only after 500 ms with neither. For example, a request at t=0 and none
            // after it lets the wait end once t passes 500 ms.
            return System.currentTimeMillis() - last[1] > 500;
        });
    }

    /** The background of the tag with this text, or null while no such tag is laid out. */
    private static GradientDrawable tagBackground(View view, String tag) {
        // Searches depth-first. A TextView whose text equals tag returns its background cast to
        // GradientDrawable, and the first match in child order wins.
        if (view instanceof TextView && tag.contentEquals(((TextView) view).getText())) {
            return (GradientDrawable) view.getBackground();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GradientDrawable found = tagBackground(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The all-shops list as the home menu opens it, once its first loads are done. */
    private Activity openShops() {
        MainActivity main = startHome();
        clickText(main, "Order food");
        // The home menu entry must start ShopsActivity. Settling lets the first page and any
        // follow-up loads finish before a test reads the list.
        Activity list = follow(nextStarted(main));
        assertTrue(list instanceof ShopsActivity);
        settle(list.findViewById(R.id.rv_shop_list));
        return list;
    }

    private static void sortBy(Activity list, int option) {
        list.findViewById(R.id.iv_shop_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // option is the id of a sort entry, and the choice takes effect only once the confirm view
        // is tapped.
        dialog.findViewById(option).performClick();
        dialog.findViewById(R.id.fl_confirm).performClick();
    }

    /** Nearest first, then by sales, then one category of the home's; a shop opens. */
    @Test
    public void shopsSortedFilteredByCategoryAndOpened() {
        Activity list = openShops();
        RecyclerView shops = list.findViewById(R.id.rv_shop_list);
        // The default order is nearest first.
        assertEquals(List.of("Lantern Noodle House", "Orchard Corner Fruits", "Kettle & Crumb Bakery", "Greenbasket Market"), names(shops));
        sortBy(list, R.id.tv_quantity);
        List<String> bySales = List.of("Lantern Noodle House", "Greenbasket Market", "Kettle & Crumb Bakery", "Orchard Corner Fruits");
        // The sales order arrives asynchronously after the confirm, hence the wait.
        waitFor("the shops by sales", () -> names(shops).equals(bySales));

        clickText(list, "Bakery");
        waitFor("the bakeries", () -> names(shops).equals(List.of("Kettle & Crumb Bakery")));
        // Adapter position 1 is used although the filtered data holds one shop, so position 0 is a
        // view outside getData(). The row must be scrolled into layout before its holder exists.
        shops.scrollToPosition(1);
        waitFor("the row", () -> shops.findViewHolderForAdapterPosition(1) != null);
        shops.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shop = nextStarted(list);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // The bakery row opens the shop page for shop 1002.
        assertEquals(1002, shop.getIntExtra("SHOP_ID", 0));
    }

    /** Each shop's tag keeps its own colour, also once the next shop's tag is shown. */
    @Test
    public void tagsKeepTheirOwnColours() {
        Activity list = openShops();
        RecyclerView shops = list.findViewById(R.id.rv_shop_list);
        waitFor("the noodle house's tag", () -> tagBackground(shops, "Hot") != null);
        // The first tag's drawable is kept before scrolling so its colour can be checked after the
        // next shop's tag is bound.
        GradientDrawable hot = tagBackground(shops, "Hot");
        shops.scrollToPosition(3);
        waitFor("the bakery's tag", () -> tagBackground(shops, "New") != null);
        assertEquals(0x1A2E9C5A, tagBackground(shops, "New").getColor().getDefaultColor());
        // Both colours are compared as raw ARGB ints, and the older tag must still hold its own
        // colour.
        assertEquals(0x1AE94B3C, hot.getColor().getDefaultColor());
    }

    /** Load more goes on in the chosen order, 25 a page, and stops after the last page. */
    @Test
    public void loadMoreKeepsTheSortAndStopsAtTheEnd() {
        JsonArray seed = server().store().data.getAsJsonArray("shops");
        // Adds 30 copies of the third seeded shop with ids 5001–5030 and sales 1001–1030. Sorted
        // by sales, the copies fall between the first two shops and the last two, for 34 shops in
        // all.
        for (int i = 1; i <= 30; i++) {
            JsonObject shop = seed.get(2).getAsJsonObject().deepCopy();
            shop.addProperty("mid", 5000 + i);
            shop.addProperty("name", "Corner store " + i);
            shop.addProperty("sales", 1000 + i);
            seed.add(shop);
        }
        Activity list = openShops();
        RecyclerView shops = list.findViewById(R.id.rv_shop_list);
        sortBy(list, R.id.tv_quantity);
        List<String> expected = new ArrayList<>(List.of("Lantern Noodle House", "Greenbasket Market"));
        for (int i = 30; i >= 1; i--) expected.add("Corner store " + i);
        expected.addAll(List.of("Kettle & Crumb Bakery", "Orchard Corner Fruits"));
        // The first page holds 25 shops, and the top-selling copy, Corner store 30, comes third.
        waitFor("the first page by sales", () -> names(shops).size() >= 25 && names(shops).get(2).equals("Corner store 30"));
        shops.scrollToPosition(25);
        // Scrolling to row 25 asks for page two, which brings the remaining 34 − 25 = 9 shops in
        // sales order.
        waitFor("the second page", () -> names(shops).size() >= 34);
        assertEquals(expected, names(shops));
        shops.scrollToPosition(34);
        settle(shops);
        // The last page is shorter than 25, so later scrolls to the end must not add any request.
        long asked = listRequests();
        shops.scrollToPosition(0);
        settle(shops);
        shops.scrollToPosition(34);
        settle(shops);
        assertEquals(asked, listRequests());
    }

    /** The Stores menu lists the market segment's shops under its banner. */
    @Test
    public void segmentShopsFromTheHomeMenu() {
        MainActivity main = startHome();
        clickText(main, "Stores");
        Intent intent = nextStarted(main);
        // The Stores entry opens segment 1714.
        assertEquals(1714, intent.getIntExtra("SEGMENT_ID", 0));
        Activity segment = follow(intent);
        assertTrue(segment instanceof SegmentShopsActivity);
        RecyclerView shops = segment.findViewById(R.id.rv_shop_list);
        waitFor("the market's shops", () -> names(shops).equals(List.of("Greenbasket Market")));
        waitFor("its banner", () -> segment.findViewById(R.id.cv_banner).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(segment).contains("Mississauga"));
        clickText(segment, "Greenbasket Market");
        // The market row opens shop 1003.
        assertEquals(1003, nextStarted(segment).getIntExtra("SHOP_ID", 0));
    }
}
