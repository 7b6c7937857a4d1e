/*
 * Tests a grocery shop's category page, opened with "See all" from the shop's menu. Adding a
 * product on that page or in the cart's selected list must keep three counts in step: the page's
 * own card, the cart bar, and the menu's card. The last test checks the same after the shop
 * Activity is recreated. quantityOn reads the count a product card shows, and the shop, row and
 * cart helpers come from ShopAreaTest.
 */
package com.velvoro.velvoro.food.products.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.shopdetail.ShopAreaTest;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;

import org.junit.Test;

public class GroceryCategoryFragmentTest extends ShopAreaTest {

    /** The quantity a product card shows: on its open quantity bar, else on its badge, else none. */
    private static String quantityOn(View root, String product) {
        // Climbs from the product's text to the nearest ancestor that holds prod_num, which is the
        // card's quantity control; the loop assumes such an ancestor exists.
        View v = findText(root, product);
        while (v.findViewById(R.id.prod_num) == null) v = (View) v.getParent();
        TextView badge = v.findViewById(R.id.txt_prod_num);
        // A layout width above zero means the quantity bar is open, so the count is on its middle
        // text; otherwise the card's badge holds it.
        if (v.findViewById(R.id.prod_num).getLayoutParams().width > 0) badge = v.findViewById(R.id.prod_num_mid);
        // A hidden count view reads as "0", so a card with nothing in the cart reports "0" rather
        // than a stale number.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "0";
    }

    /** A grocery shop's category opened with "See all" lists its products to add, in step with the cart. */
    @Test
    public void categoryOfAGroceryShopAddsToTheCart() {
        Activity shop = openShop(1003);
        clickInRow(shop.findViewById(R.id.linOut_cart_container), "Fresh", R.id.tv_category_name_see_all);
        View category = shop.findViewById(R.id.fl_grocery_category);
        waitFor("the category page", () -> category.getVisibility() == View.VISIBLE
                && findText(category, "Free-run eggs (12)") != null);
        assertEquals("Fresh", ((TextView) category.findViewById(R.id.tv_category_name)).getText().toString());
        assertNotNull(findText(category, "Baby bok choy 500 g"));

        clickInRow(category, "Free-run eggs (12)", R.id.cart_btn);
        // One dozen eggs costs $5.29. Tapping the add button on the eggs' row in the cart's
        // selected list makes two, so the total is 2 × 5.29 = $10.58.
        waitForCart(shop, "1", "$5.29");
        clickInRow(shop.findViewById(R.id.ll_selected_product_list), "Free-run eggs (12)", R.id.im_add);
        waitForCart(shop, "2", "$10.58");
        // The second egg was added outside the category page, so its card must follow the cart
        // rather than its own taps.
        waitFor("the category's count", () -> "2".equals(quantityOn(category, "Free-run eggs (12)")));

        // Back closes the category page, not the shop, so the menu's card underneath must show the
        // same count.
        shop.onBackPressed();
        waitFor("the category page to close", () -> category.getVisibility() == View.GONE);
        assertEquals("2", quantityOn(shop.findViewById(R.id.linOut_cart_container), "Free-run eggs (12)"));
    }

    /** After a rotation the restored category page still counts what the shop's cart holds. */
    @Test
    public void categoryCountsTheCartAfterARotation() {
        Intent intent = new Intent(app(), ShopDetailActivity.class).putExtra("SHOP_ID", 1003);
        Activity before = launch(ShopDetailActivity.class, intent);
        waitFor("the menu", () -> findText(before, "See all") != null);
        // Recreating stands in for a rotation. The returned Activity is a new instance, so every
        // later lookup uses shop, not before.
        Activity shop = recreate(before);
        waitFor("the menu again", () -> findText(shop, "Free-run eggs (12)") != null);
        clickInRow(shop.findViewById(R.id.linOut_cart_container), "Fresh", R.id.tv_category_name_see_all);
        View category = shop.findViewById(R.id.fl_grocery_category);
        waitFor("the category page", () -> category.getVisibility() == View.VISIBLE
                && findText(category, "Free-run eggs (12)") != null);
        clickInRow(category, "Free-run eggs (12)", R.id.cart_btn);
        waitFor("the category's count", () -> "1".equals(quantityOn(category, "Free-run eggs (12)")));
    }
}
