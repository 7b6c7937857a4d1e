package com.velvoro.velvoro.food.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.shopdetail.ShopAreaTest;

import org.junit.Test;

import java.time.Duration;

public class ProductDetailActivityTest extends ShopAreaTest {

    /** Taps a product with options in the shop's menu and opens the product screen it starts. */
    private static Activity chooseOptionsOf(Activity shop, String product, int productId) throws Exception {
        clickRow(shop, product);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = nextStarted(shop);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, intent.getIntExtra("SHOP_ID", 0));
        assertEquals(productId, intent.getIntExtra("PRODUCT_ID", 0));
        assertEquals("add", intent.getStringExtra("action"));
        Activity detail = openOver(shop, intent);
        waitFor("the product's options", () -> findText(detail, product) != null);
        return detail;
    }

    /** The add button: its first tap only sets up the throttled listener that the second one reaches. */
    private static void add(Activity detail) {
        detail.findViewById(R.id.fl_add).performClick();
        detail.findViewById(R.id.fl_add).performClick();
    }

    @Test
    public void chosenOptionGoesIntoTheCartWithItsPrice() throws Exception {
        Activity shop = openShop(1001);
        Activity detail = chooseOptionsOf(shop, "Beef brisket noodle soup", 100101);
        clickRow(detail, "Large");
        waitFor("the price with the option", () -> findText(detail, "$16.00") != null);
        add(detail);
        closes(detail, shop);
        waitForCart(shop, "1", "$16.00");
    }

    @Test
    public void requiredChoiceLeftOutIsRefused() throws Exception {
        Activity shop = openShop(1001);
        Activity detail = chooseOptionsOf(shop, "Beef brisket noodle soup", 100101);
        clickRow(detail, "Regular");
        add(detail);
        waitFor("the refusal", () -> "Size: choose at least 1".equals(lastToast()));
        assertFalse(detail.isFinishing());
        assertTrue(CartHelperEntity.getProductsInCart(1001).isEmpty());
    }

    @Test
    public void addOnsBeyondTheMaximumAreRefused() throws Exception {
        Activity shop = openShop(1001);
        Activity detail = chooseOptionsOf(shop, "Spicy dan dan noodles", 100102);
        clickRow(detail, "Soft egg");
        clickRow(detail, "Extra chili oil");
        clickRow(detail, "Pickled greens");
        assertEquals("Add-ons: choose at most 2", lastToast());
        add(detail);
        closes(detail, shop);
        waitForCart(shop, "1", "$14.00");
        assertEquals("$16.00", cart(shop, R.id.tv_origin_price));
    }

    /** A dish whose add-on list the shop has since cut leaves the cart when the shop opens again. */
    @Test
    public void dishWhoseOptionsShrankLeavesTheCart() throws Exception {
        leave(noodlesWithASoftEggInTheCart());
        danDanAddOns().getAsJsonArray("items").remove(2);
        Activity again = openShop(1001);
        waitForCart(again, "0", "$0.00");
        assertTrue(findText(again, "Spicy dan dan noodles") != null);
    }

    @Test
    public void aRequiredChoiceOfSeveralIsMadeByTappingAnItem() throws Exception {
        JsonObject addOns = danDanAddOns();
        addOns.addProperty("type", "radio");
        addOns.addProperty("min", 1);
        noodlesWithASoftEggInTheCart();
    }

    /** A dish's limit counts its own lines only, not those of a dish whose id begins with its id. */
    @Test
    public void aLimitCountsOnlyTheDishItself() throws Exception {
        JsonObject dish = danDan();
        dish.addProperty("product_id", 10010);
        dish.addProperty("max", 1);
        Activity shop = openShop(1001);
        Activity brisket = chooseOptionsOf(shop, "Beef brisket noodle soup", 100101);
        clickRow(brisket, "Large");
        add(brisket);
        closes(brisket, shop);
        waitForCart(shop, "1", "$16.00");
        Activity danDan = chooseOptionsOf(shop, "Spicy dan dan noodles", 10010);
        clickRow(danDan, "Soft egg");
        add(danDan);
        closes(danDan, shop);
        waitForCart(shop, "2", "$29.50");
    }

    /** Adds the dan dan noodles with a soft egg from the shop's menu; returns the shop once its cart shows them. */
    private static Activity noodlesWithASoftEggInTheCart() throws Exception {
        Activity shop = openShop(1001);
        Activity detail = chooseOptionsOf(shop, "Spicy dan dan noodles", 100102);
        clickRow(detail, "Soft egg");
        add(detail);
        closes(detail, shop);
        waitForCart(shop, "1", "$13.50");
        return shop;
    }

    /** The stand-in server's add-on option of the dan dan noodles (product 100102). */
    private static JsonObject danDanAddOns() {
        return danDan().getAsJsonArray("options").get(0).getAsJsonObject();
    }

    /** The stand-in server's dan dan noodles (product 100102). */
    private static JsonObject danDan() {
        for (JsonElement category : server().store().shop(1001).getAsJsonArray("menu")) {
            for (JsonElement product : category.getAsJsonObject().getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("product_id").getAsInt() == 100102) {
                    return product.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no product 100102 in the seed");
    }
}
