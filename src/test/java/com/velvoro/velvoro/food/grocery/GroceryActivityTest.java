/*
 * Launches four grocery screens directly and checks that each shows a given text among its visible
 * texts, so each test only proves that the screen's layout inflates with that label.
 */
package com.velvoro.velvoro.food.grocery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.food.grocery.detail.GroceryProductDetailActivity;
import com.velvoro.velvoro.food.grocery.onecategory.GroceryOneCategoryActivity;
import com.velvoro.velvoro.food.grocery.search.GrocerySearchActivity;

import org.junit.Test;

/** The grocery screens are placeholders that nothing starts: each opens on its own layout. */
public class GroceryActivityTest extends AppTest {

    /**
     * The screen's simple name is the assertion message, so a failure names the screen whose text
     * was missing.
     */
    private static void opensWith(Class<? extends Activity> screen, String text) {
        Activity activity = launch(screen);
        assertTrue(screen.getSimpleName(), visibleTexts(activity).contains(text));
    }

    @Test
    public void placeholdersOpenOnTheirLayouts() {
        opensWith(GroceryActivity.class, "Grocery");
        opensWith(GrocerySearchActivity.class, "Grocery");
        opensWith(GroceryProductDetailActivity.class, "Product details");
        opensWith(GroceryOneCategoryActivity.class, "Walmart");
    }
}
