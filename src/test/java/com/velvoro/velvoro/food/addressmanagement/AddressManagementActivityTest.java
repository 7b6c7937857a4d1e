/*
 * Works on the signed-in user's address book kept in the test server's store. The list screen
 * shows the saved address. A new address added on the detail screen is stored with its phone
 * number reformatted. That address is then edited and deleted by relaunching its detail screen. A
 * guest gets the login view without any list request. A new address with no street is refused and
 * leaves the book at its single starting entry.
 */
package com.velvoro.velvoro.food.addressmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.addressdetail.AddressDetailActivity;
import com.velvoro.velvoro.food.user.UserAreaTest;

import org.junit.Test;

public class AddressManagementActivityTest extends UserAreaTest {

    /**
     * The cast to Object picks valueOf(Object), so the store's own text is searched, and the
     * assertions match it as JSON.
     */
    private String book() {
        return String.valueOf((Object) server().store().addresses);
    }

    /** The row of the list showing an address. */
    private static View row(Activity list, String address) {
        // Only rows currently attached to the RecyclerView are scanned, so a row scrolled out of
        // view gives null.
        RecyclerView rv = list.findViewById(R.id.rv_address_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Children without a tv_address are passed over.
            if (row.findViewById(R.id.tv_address) != null && address.equals(text(row, R.id.tv_address))) return row;
        }
        return null;
    }

    /** The list comes from the address book; an address is added, then edited and deleted on the detail screen. */
    @Test
    public void addsEditsAndDeletesAnAddress() {
        signIn();
        Activity list = launch(AddressManagementActivity.class);
        // This is the one address the store holds before the test.
        waitFor("the saved address", () -> row(list, "120 Lantern Ave, Mississauga, ON L5B 2C9") != null);
        click(list, R.id.fl_add_address);
        Activity add = follow(nextStarted(list));
        type(add, R.id.et_name, "Office");
        type(add, R.id.et_phone, "4165550123");
        type(add, R.id.actv_address, "34 Harbourfront Rd, Mississauga");
        type(add, R.id.et_unit_number, "5");
        click(add, R.id.bt_submit);
        waitFor("the address added", add::isFinishing);
        // The phone typed as 4165550123 must be stored as "(416) 555-0123", with the fields in
        // this order.
        assertTrue(book().contains("\"name\":\"Office\",\"tel\":\"(416) 555-0123\",\"address\":\"34 Harbourfront Rd, Mississauga\",\"unit\":\"5\""));

        // A new list is launched so that the book is read again and includes the added address.
        Activity again = launch(AddressManagementActivity.class);
        waitFor("the new address", () -> row(again, "34 Harbourfront Rd, Mississauga") != null);
        row(again, "34 Harbourfront Rd, Mississauga").findViewById(R.id.iv_edit_address).performClick();
        // The edit intent is kept so that the delete step below reopens the detail screen for the
        // same address.
        Intent editing = nextStarted(again);
        Activity edit = follow(editing);
        assertEquals("Office", text(edit, R.id.et_name));
        type(edit, R.id.et_unit_number, "7");
        click(edit, R.id.bt_submit);
        waitFor("the address updated", edit::isFinishing);
        assertTrue(book().contains("\"unit\":\"7\""));

        // Relaunching the saved intent gives a fresh detail screen for the edited address, and
        // bt_delet removes it.
        Activity delete = follow(editing);
        click(delete, R.id.bt_delet);
        waitFor("the address deleted", delete::isFinishing);
        assertFalse(book().contains("Harbourfront"));
    }

    /** A guest gets the login view; a new address without its street is refused and not saved. */
    @Test
    public void needsLoginAndTheRequiredFields() {
        Activity guest = launch(AddressManagementActivity.class);
        waitFor("the login view", () -> shown(root(guest), R.id.ll_login));
        // The guest's list was never requested from the server.
        assertFalse(server().requests().contains("GET user/addrbook/list"));

        signIn();
        // Opened directly with type 1, without passing through the list. No street is typed, so
        // the submit misses a required field.
        Activity add = launch(AddressDetailActivity.class, new Intent(app(), AddressDetailActivity.class).putExtra("type", 1));
        type(add, R.id.et_name, "Office");
        type(add, R.id.et_phone, "4165550123");
        // The expected toast must appear and the screen must stay open.
        clickForToast(add, R.id.bt_submit, "缺少必要的参数");
        assertFalse(add.isFinishing());
        // Only the starting address remains in the book.
        assertEquals(1, server().store().addresses.size());
    }
}
