package com.velvoro.velvoro.food.shopdetail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CartHelperEntity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import standin.server.Store;

/**
 * Base of the shop screens' tests: the shops open
 * (a weekday noon), and helpers that open a shop as the home list does and tap its rows.
 */
public abstract class ShopAreaTest extends AppTest {

    @Before
    public void freshCartAtNoon() throws Exception {
        server().store().clock = Clock.fixed(LocalDateTime.of(2026, 5, 12, 12, 0).atZone(Store.ZONE).toInstant(), Store.ZONE);
        OPEN.clear();
        new File(Environment.getExternalStorageDirectory(), "carts.dat").delete();
    }

    /** Opens a shop as the home list does (RecommendShopsFragment.jumpShopDetail) and waits for its menu. */
    protected static Activity openShop(int shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        intent.putExtra("shipping_type", "delivery");
        ActivityController<ShopDetailActivity> controller = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup();
        Activity shop = controller.get();
        OPEN.put(shop, controller);
        waitFor("the shop's menu", () -> findText(shop, "See all") != null);
        return shop;
    }

    private static final Map<Activity, ActivityController<?>> OPEN = new HashMap<>();

    /** Starts the Activity of an Intent that one screen started over itself, which stops below it. */
    @SuppressWarnings("unchecked")
    protected static Activity openOver(Activity below, Intent intent) throws ClassNotFoundException {
        OPEN.get(below).pause().stop();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits until the screen on top finishes itself, then brings back the one below it. */
    protected static void closes(Activity top, Activity below) {
        waitFor(top.getClass().getSimpleName() + " to finish", top::isFinishing);
        OPEN.remove(top).pause().stop().destroy();
        OPEN.get(below).restart().resume();
    }

    /** Leaves a shop with Back, as the user goes back to the list, and lets Android destroy it. */
    protected static void leave(Activity shop) {
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
        OPEN.remove(shop).pause().stop().destroy();
    }

    /** The visible view showing exactly this text, or null. */
    protected static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view with this id in the nearest row around the text (a product card, an option). */
    protected static void clickInRow(Activity activity, String text, int id) {
        clickInRow(activity.getWindow().getDecorView(), text, id);
    }

    protected static void clickInRow(View root, String text, int id) {
        View v = findText(root, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        waitFor("the tap to take effect", () -> true);
    }

    /** Clicks the list row (a RecyclerView item) that shows the text. */
    protected static void clickRow(Activity activity, String text) {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    protected static void clickRow(View root, String text) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        waitFor("the tap to take effect", () -> true);
    }

    /** A text of the cart bar at the bottom of the shop. */
    protected static String cart(Activity shop, int id) {
        return ((TextView) shop.findViewById(R.id.fl_cashier).findViewById(id)).getText().toString();
    }

    protected static void waitForCart(Activity shop, String quantity, String total) {
        waitFor(quantity + " in the cart for " + total,
                () -> quantity.equals(cart(shop, R.id.tv_quantity)) && total.equals(cart(shop, R.id.tv_price)));
    }
}
