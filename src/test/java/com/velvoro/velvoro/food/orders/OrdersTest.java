/*
 * Tests the orders tab of `MainActivity` against the server's store: paging of finished orders, an
 * empty list, and the presenter's hurry-up request. `ordersTab` signs in, starts the app, taps
 * "Orders" and waits for a given text. `rows` reads the data list of a list's `BaseQuickAdapter`.
 * The paging test watches that list grow as pages arrive. `historyCalls` counts `GET
 * order_history` requests, which shows how many pages were fetched.
 */
package com.velvoro.velvoro.food.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Test;

import java.util.List;

public class OrdersTest extends AppTest {

    private static JsonObject order(int id) {
        for (JsonObject o : server().store().orders) if (o.get("order_id").getAsInt() == id) return o;
        throw new AssertionError("no order " + id);
    }

    private static long historyCalls() {
        // Counts recorded requests equal to `"GET order_history"`, one per page the tab fetched.
        return server().requests().stream().filter("GET order_history"::equals).count();
    }

    /** The app started as the signed-in user, on its orders tab once the processing orders show. */
    private MainActivity ordersTab(String shown) {
        signIn();
        MainActivity main = startMain();
        clickText(main, "Orders");
        waitFor(shown, () -> visibleTexts(main).contains(shown));
        return main;
    }

    @SuppressWarnings("unchecked")
    private static List<OrderEntity> rows(Activity main, int list) {
        // The paging test keeps this list and sees it grow from 10 to 15, so it is the adapter's
        // own list.
        return ((BaseQuickAdapter<OrderEntity, ?>) ((RecyclerView) main.findViewById(list)).getAdapter()).getData();
    }

    @Test
    public void ordersTabPagesTheFinishedOrdersAndOpensOne() {
        // Adds twelve copies of order 880001, with ids 870001 to 870012 and order times from the
        // 1st to the 12th of December 2024.
        for (int day = 1; day <= 12; day++) {
            JsonObject older = order(880001).deepCopy();
            older.addProperty("order_id", 870000 + day);
            older.addProperty("order_time", String.format("2024-12-%02d 12:00:00", day));
            server().store().orders.add(older);
        }
        MainActivity main = ordersTab("Order #880005");
        // The processing list holds 6 orders.
        assertEquals(6, rows(main, R.id.rv_order_process_list).size());
        List<OrderEntity> finished = rows(main, R.id.rv_order_history_list);
        // The first page of finished orders holds 10.
        assertEquals(10, finished.size());
        RecyclerView history = main.findViewById(R.id.rv_order_history_list);
        history.scrollToPosition(10);
        // Scrolling to position 10 loads a second page of 5, bringing the list to 15.
        waitFor("the second page", () -> finished.size() == 15);
        // Position 14, the last one, is 870001, the copy with the earliest date, so the list runs
        // from newest to oldest.
        assertEquals(870001, finished.get(14).getOrderId());
        history.scrollToPosition(15);
        // Scrolling to the end makes a third request, whose empty page ends the list.
        waitFor("the empty page that ends the list", () -> historyCalls() == 3);

        history.scrollToPosition(1);
        // The view holder at position 1 exists only once that row is laid out again after the
        // scroll back to the top.
        waitFor("the newest finished order", () -> history.findViewHolderForAdapterPosition(1) != null);
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = nextStarted(main);
        // Adapter position 1 holds order 880007, which is passed on as the int extra `"ORDER_ID"`.
        assertEquals(880007, open.getIntExtra("ORDER_ID", 0));
        Activity detail = follow(open);
        waitFor("the order", () -> visibleTexts(detail).contains("Seasonal fruit box"));
        assertTrue(visibleTexts(detail).containsAll(List.of("Order completed", "Orchard Corner Fruits",
                "2 Orchard Sq, Mississauga, ON", "$24.00", "Total $24.00", "Paid", "Cash")));
    }

    @Test
    public void aUserWithoutOrdersSeesAnEmptyList() {
        // Removes every order whose `cid` is 1001, so the tab has nothing to list.
        server().store().orders.removeIf(o -> o.get("cid").getAsInt() == 1001);
        MainActivity main = ordersTab("My orders");
        // The processing header hides when there are no processing orders.
        waitFor("no processing orders", () -> main.findViewById(R.id.tv_proccess_order).getVisibility() == View.GONE);
        assertEquals(0, rows(main, R.id.rv_order_history_list).size());
        // One empty history page leads to no further request.
        assertEquals(1, historyCalls());
    }

    /** OrdersPresenter.requestHurryUp, which no view of the code calls, on orders of the list. */
    @Test
    public void hurryingUpAnOrderTheShopHas() throws Exception {
        MainActivity main = ordersTab("Order #880004");
        // The presenter is read from `MainActivity`'s private field, because no view calls
        // `requestHurryUp`.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("mOrdersPresenter");
        field.setAccessible(true);
        OrdersContract.Presenter presenter = (OrdersContract.Presenter) field.get(main);
        List<OrderEntity> processing = rows(main, R.id.rv_order_process_list);
        // Processing row 1 is order 880004, whose stored `hurryup` the wait checks.
        presenter.requestHurryUp(processing.get(1));
        waitFor("the hurried order", () -> order(880004).get("hurryup").getAsInt() == 1);
        // Asking again for the same order gets the already-asked toast.
        presenter.requestHurryUp(processing.get(1));
        waitFor("the second request refused", () -> "The restaurant has already been asked to hurry".equals(lastToast()));
        // Row 4 is the unpaid order 880002: it is refused, and its `hurryup` stays 0.
        presenter.requestHurryUp(processing.get(4));
        waitFor("the unpaid order refused", () -> "Only an order being prepared or delivered can be hurried".equals(lastToast()));
        assertEquals(0, order(880002).get("hurryup").getAsInt());
    }
}
