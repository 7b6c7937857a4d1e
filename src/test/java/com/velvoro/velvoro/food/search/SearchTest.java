/*
 * Tests the home's search tab against the test server. It covers the hot words, the shops the
 * signed-in user ordered from, the category and link entries that open shop lists, a link whose
 * list the server refuses, and the keyword search with its suggestions, products and history.
 * searchTab opens the tab and waits until its hot words have loaded. names reads shop names from a
 * list's adapter data, so the checks compare what the list holds and in what order.
 */
package com.velvoro.velvoro.food.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.searchshops.SearchShopsActivity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The search tab, the keyword search and the shop lists its links open. */
public class SearchTest extends AppTest {

    /**
     * Returns the names of the shops that a list's adapter holds. The list's adapter must be a
     * BaseQuickAdapter whose items are ShopEntity, or the casts throw. An empty adapter gives an
     * empty list.
     */
    private static List<String> names(Activity activity, int list) {
        List<String> names = new ArrayList<>();
        RecyclerView view = activity.findViewById(list);
        for (Object shop : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) names.add(((ShopEntity) shop).getName());
        return names;
    }

    private MainActivity searchTab() {
        MainActivity main = startHome();
        clickText(main, "Search");
        // Two hot words and a linked word must all be visible, so each test starts once the tab's
        // data has arrived.
        waitFor("the hot words", () -> visibleTexts(main).containsAll(List.of("noodles", "croissant", "Bakery picks")));
        return main;
    }

    /** Hot words, the shops the user ordered from and the home's categories; a category's shops. */
    @Test
    public void searchTabShowsHotWordsOrderedShopsAndCategories() {
        // Signing in first is what gives the tab an order history to list.
        signIn();
        MainActivity main = searchTab();
        // equals on lists compares order too, so the shops must come back in exactly this order.
        waitFor("the ordered shops", () -> names(main, R.id.rv_shop_history_list).equals(
                List.of("Kettle & Crumb Bakery", "Lantern Noodle House", "Orchard Corner Fruits", "Greenbasket Market")));
        clickText(main, "Bakery");
        Activity bakeries = follow(nextStarted(main));
        assertTrue(bakeries instanceof SegmentShopsActivity);
        waitFor("the bakeries", () -> names(bakeries, R.id.rv_shop_list).equals(List.of("Kettle & Crumb Bakery")));
    }

    /** A category whose only shop has left since the tab loaded says it has nothing. */
    @Test
    public void categoryWithoutShopsSaysSo() {
        MainActivity main = searchTab();
        // The shop is removed after the tab has loaded. The category still shows, but the list it
        // opens is fetched afresh and finds no shop.
        server().store().data.getAsJsonArray("shops").remove(1); // Kettle & Crumb Bakery
        clickText(main, "Bakery");
        Activity bakeries = follow(nextStarted(main));
        waitFor("the empty list's note", () -> visibleTexts(bakeries).contains(app().getString(R.string.tostMessage_no_relevant_info)));
        assertTrue(names(bakeries, R.id.rv_shop_list).isEmpty());
    }

    /** A hot word searches at once; one with a link opens the shops it lists. */
    @Test
    public void hotWordsSearchOrOpenTheirShopList() {
        MainActivity main = searchTab();
        clickText(main, "noodles");
        Intent intent = nextStarted(main);
        assertEquals("noodles", intent.getStringExtra("top_search_keyword"));
        Activity search = follow(intent);
        waitFor("the noodle shop", () -> names(search, R.id.rv_shop_list).equals(List.of("Lantern Noodle House")));
        // The search screen is finished and left, so the home is in front again for the next tap.
        search.finish();
        back(search);

        clickText(main, "Bakery picks");
        Activity picks = follow(nextStarted(main));
        waitFor("the listed shops", () -> names(picks, R.id.rv_shop_list).equals(List.of("Kettle & Crumb Bakery", "Orchard Corner Fruits")));
        assertTrue(visibleTexts(picks).contains("Bakery picks"));
    }

    /** A link listing a malformed shop id: the server refuses it, and the list says so. */
    @Test
    public void refusedShopListIsShown() {
        // Gives the third keyword a link whose shop_ids include the non-numeric "x", which the
        // server refuses.
        server().store().data.getAsJsonArray("recommend_keywords").get(2).getAsJsonObject()
                .addProperty("event_url", "http://www.app-host.example/shoplist?shop_ids=1002,x&title=Picks");
        MainActivity main = searchTab();
        clickText(main, "Bakery picks");
        Activity picks = follow(nextStarted(main));
        // The toast must carry the server's refusal message word for word.
        waitFor("the refusal", () -> "用户提交的数据无法通过 Validator 的验证".equals(lastToast()));
        assertTrue(visibleTexts(picks).contains(app().getString(R.string.tostMessage_no_relevant_info)));
    }

    /** An empty box asks nothing; a picked shop or a keyword finds shops and products, kept in the history. */
    @Test
    public void searchByKeyword() {
        MainActivity main = searchTab();
        main.findViewById(R.id.et_search_shop).performClick();
        Activity search = follow(nextStarted(main));
        assertTrue(search instanceof SearchShopsActivity);
        EditText box = search.findViewById(R.id.et_search);
        // Searching with an empty box must send no search request to the server.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(server().requests().contains("GET search"));

        // The suggestion list offers the bakery for this text, and tapping it narrows the result
        // list to that one shop.
        box.setText("port credit");
        waitFor("the shop it suggests", () -> visibleTexts(search).contains("Kettle & Crumb Bakery"));
        clickText(search, "Kettle & Crumb Bakery");
        waitFor("the picked shop", () -> names(search, R.id.rv_shop_list).equals(List.of("Kettle & Crumb Bakery")));

        // Searching by keyword now keeps the bakery in the list, so only the found products show
        // the search has finished.
        box.setText("croissant");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The picked shop's list already names the bakery: wait for the products the keyword found.
        waitFor("the bakery's croissants", () -> names(search, R.id.rv_shop_list).equals(List.of("Kettle & Crumb Bakery"))
                && visibleTexts(search).containsAll(List.of("Butter croissant", "Almond twice-baked croissant")));
        // Clearing the box shows the search history, which now includes the keyword just searched.
        box.setText("");
        waitFor("the search history", () -> visibleTexts(search).contains("croissant"));

        box.setText("croissant");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the products", () -> visibleTexts(search).contains("Butter croissant"));
        clickText(search, "Butter croissant");
        // Tapping a found product opens its shop, 1002, and passes the product itself as the
        // serializable extra "product_list" with id 100201.
        Intent shop = nextStarted(search);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1002, shop.getIntExtra("SHOP_ID", 0));
        assertEquals(100201, ((ProductEntity) shop.getSerializableExtra("product_list")).getProductId());
    }
}
