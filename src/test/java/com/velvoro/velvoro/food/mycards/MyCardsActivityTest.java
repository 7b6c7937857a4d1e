/*
 * Drives the saved-cards screen against the server and checks both what is shown and what the
 * server's store then holds. The main test signs in and waits for the stored card ending 4242. It
 * adds a second card through the add-card dialog, then deletes the first card through its row's
 * delete button and a confirm dialog. `enterCard` is public and static so other tests can fill the
 * same dialog. `findRow` finds a card's row by the number text it shows.
 */
package com.velvoro.velvoro.food.mycards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.mycards.addNewCard.AddNewCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The saved cards, opened from the My tab (no extras). */
public class MyCardsActivityTest extends AppTest {

    @Test
    public void cardsListedAddedAndDeleted() {
        signIn();
        Activity cards = launch(MyCardsActivity.class);
        waitFor("the saved card", () -> visibleTexts(cards).contains("**** **** **** 4242"));
        assertTrue(visibleTexts(cards).contains("Expires 12/2030"));

        cards.findViewById(R.id.fl_add_credit_card).performClick();
        enterCard(ShadowDialog.getLatestDialog(), "5555555555554444", "0829", "123");
        waitFor("the new card", () -> visibleTexts(cards).contains("**** **** **** 4444"));
        // The new card is expected second in the store, after the 4242 card that was already
        // there, and stored with type "master".
        assertEquals("master", server().store().cards.get(1).get("type").getAsString());

        // The delete button opens a confirm dialog, and that dialog is the latest one when
        // `fl_confirm` is clicked.
        findRow(cards, "**** **** **** 4242").findViewById(R.id.fl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_confirm).performClick();
        waitFor("the card deleted", () -> !visibleTexts(cards).contains("**** **** **** 4242"));
        // Only the 4444 card is left after the delete, so the store holds exactly one card.
        assertEquals(1, server().store().cards.size());
    }

    /** AddNewCardActivity, which nothing starts, opens empty. */
    @Test
    public void addNewCardScreenOpens() {
        // `isFinishing` stays false only if the screen did not call `finish` while it opened
        // without a card or an order.
        assertFalse(launch(AddNewCardActivity.class).isFinishing());
    }

    /** Fills the card dialog as the user types and confirms it. */
    public static void enterCard(Dialog dialog, String number, String expiry, String cvc) {
        ((EditText) dialog.findViewById(R.id.card_number)).setText(number);
        ((EditText) dialog.findViewById(R.id.card_exp_date)).setText(expiry);
        ((EditText) dialog.findViewById(R.id.card_cvc)).setText(cvc);
        // The three fields are set before the confirm click, because the dialog reads them when
        // confirm is pressed.
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** The card list's row showing this card number. */
    private static View findRow(Activity activity, String number) {
        ViewGroup list = activity.findViewById(R.id.rv_my_cards);
        // Only the list's attached child views are searched, so a row that is not laid out at the
        // moment is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView card = list.getChildAt(i).findViewById(R.id.tv_card_number);
            // `contentEquals` compares the `CharSequence` with no `toString`, and the null check
            // skips children that have no number view.
            if (card != null && number.contentEquals(card.getText())) return list.getChildAt(i);
        }
        // No laid-out row shows this number, so the test fails here instead of clicking a wrong
        // row.
        throw new AssertionError("no card " + number);
    }
}
