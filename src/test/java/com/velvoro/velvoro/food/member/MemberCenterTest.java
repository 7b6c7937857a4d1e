/*
 * Covers the member centre against the server's seeded member and products. The server clock is
 * pinned to a chosen day before signing in, so membership validity and expiry are judged on that
 * day. Tests sign in as a plain customer or as the seeded member, launch the centre, and wait for
 * the member block or the product. They then follow clicks into the join, payment, rights, money
 * manager and invite screens. Joining goes through the terms dialog and then a payment-method
 * dialog, and the server's newest order is read back to check the order the app placed.
 */
package com.velvoro.velvoro.food.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hwangjr.rxbus.RxBus;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.member.invitefriends.InviteFriendsActivity;
import com.velvoro.velvoro.food.member.moneymanager.MoneyManagerActivity;
import com.velvoro.velvoro.food.member.rights.RightsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.util.List;

import standin.server.Store;

public class MemberCenterTest extends AppTest {

    /** Logs the seed's member in (cid 1003, VIP bought on 2026-12-01 for 30 days). */
    private void signInMember() {
        signIn("4165550111", "velvoro-test-3");
    }

    private static void serverDay(String date) {
        // Pins the server clock to 9:00 on the given ISO date in Store.ZONE; a string that
        // LocalDate cannot parse throws DateTimeParseException.
        server().store().clock = Clock.fixed(LocalDate.parse(date).atTime(9, 0).atZone(Store.ZONE).toInstant(), Store.ZONE);
    }

    /** My → member centre; waits for the user's member block (the open or the not-open layout). */
    private Activity openCentre(int shownLayout) {
        Activity centre = launch(MemberCenterActivity.class);
        // The centre shows either the open or the not-open member layout, and waiting on the
        // caller's choice shows that the user detail has arrived.
        waitFor("the member block", () -> centre.findViewById(shownLayout).getVisibility() == View.VISIBLE);
        return centre;
    }

    @Test
    public void memberSeesStatusEndDayAndRenewal() {
        // The chosen day lies inside the 30-day membership, so the open layout shows the status
        // and the end day.
        serverDay("2026-12-27");
        signInMember();
        Activity centre = openCentre(R.id.lin_vip_open);
        assertTrue(visibleTexts(centre).contains("Member Customer"));
        assertTrue(visibleTexts(centre).contains("Valid until 2026-12-31"));
        assertTrue(visibleTexts(centre).contains("45.00"));
        // Renewal is offered while the membership is still valid, so the renewal entry must be
        // visible.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.txt_vip_renewal).getVisibility());

        // The clock moves past the end day while the member stays signed in, and a fresh centre
        // keeps the open layout but labels it expired.
        serverDay("2027-01-05");
        Activity expired = openCentre(R.id.lin_vip_open);
        assertTrue(visibleTexts(expired).contains("Membership expired"));
    }

    /** Joins through the terms dialog and picks a payment method (its row id) for the order placed. */
    private static void joinAndPayWith(Activity centre, int methodRow) {
        waitFor("the membership product", () -> visibleTexts(centre).contains("Velvoro VIP monthly"));
        centre.findViewById(R.id.txt_vip_open).performClick();
        // The join tap shows the terms dialog first, and its confirm leads to the payment-method
        // dialog.
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tv_confirm).performClick();
        // The payment dialog comes up only after the order is placed, so the wait compares the
        // latest dialog with the terms dialog by identity.
        waitFor("the payment methods", () -> ShadowDialog.getLatestDialog() != terms);
        Dialog methods = ShadowDialog.getLatestDialog();
        // The method row is selected before confirm, since confirm pays with the selected method.
        methods.findViewById(methodRow).performClick();
        methods.findViewById(R.id.tv_confirm).performClick();
    }

    /** The server's newest order (its Gson tree comes from another class loader, hence the copy). */
    private static JsonObject lastOrder() {
        List<?> orders = server().store().orders;
        // The newest order is the last element; with no orders, get(-1) throws
        // IndexOutOfBoundsException.
        return JsonParser.parseString(orders.get(orders.size() - 1).toString()).getAsJsonObject();
    }

    @Test
    public void joiningPlacesAMemberOrderToPayByCard() {
        signIn();
        Activity centre = launch(MemberCenterActivity.class);
        // Both membership prices, 9.99 and 19.99, must be visible before joining.
        waitFor("the membership product", () -> visibleTexts(centre).containsAll(List.of("$9.99", "$19.99")));
        joinAndPayWith(centre, R.id.fl_payment_online);

        Intent cards = nextStarted(centre);
        assertEquals(MyCardsActivity.class.getName(), cards.getComponent().getClassName());
        assertTrue(cards.getBooleanExtra("is_member_order", false));
        // The card screen receives the id of the order just placed, and that order has type
        // membership.
        assertEquals(lastOrder().get("order_id").getAsInt(), cards.getIntExtra("ORDER_ID", 0));
        assertEquals("membership", lastOrder().get("order_type").getAsString());
    }

    @Test
    public void memberOrderStaysUnpaidWhenThePaymentFails() {
        signIn();
        Activity centre = launch(MemberCenterActivity.class);
        // Choosing the WeChat Pay row while WeChat is not installed makes the payment fail at
        // once.
        joinAndPayWith(centre, R.id.fl_payment_wechatpay);

        waitFor("the payment-failed notice", () -> "Payment failed. Please try again or choose another payment method."
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString()));
        assertEquals("WeChat is not installed", lastToast());
        // The order stays as it was placed, with status 1 and payment_status 0, so it is not paid.
        assertEquals(1, lastOrder().get("status").getAsInt());
        assertEquals(0, lastOrder().get("payment_status").getAsInt());

        // The card screen's failure reaches the centre as MEMBER_PAYMENT_FAILED.
        RxBus.get().post("MEMBER_PAYMENT_FAILED");
        // Idling the main looper runs any main-thread work queued by the post, so the Not paid
        // toast is there when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not paid", lastToast());
    }

    @Test
    public void rightsPageOpensForMembersOnly() {
        signIn();
        Activity guest = launch(MemberCenterActivity.class);
        // Waiting for the user/detail request and then idling the looper lets the centre learn
        // that the user is not a member before the rights click.
        waitFor("the user detail", () -> server().requests().contains("GET user/detail"));
        shadowOf(Looper.getMainLooper()).idle();
        guest.findViewById(R.id.txt_vip_rights).performClick();
        assertEquals("您还未购买会员", lastToast());
        // A non-member's rights tap only shows a toast and starts no screen.
        assertNull(shadowOf(guest).getNextStartedActivity());

        serverDay("2026-12-10");
        signInMember();
        // On a day inside the membership, the seeded member opens the rights screen from the
        // centre.
        Activity rights = follow(click(openCentre(R.id.lin_vip_open), R.id.txt_vip_rights));
        assertTrue(rights instanceof RightsActivity);
        assertTrue(visibleTexts(rights).contains("会员权益"));
    }

    @Test
    public void moneyManagerListsItsItems() {
        serverDay("2026-12-10");
        signInMember();
        Activity manager = follow(click(openCentre(R.id.lin_vip_open), R.id.txt_vip_money_manager));
        assertTrue(manager instanceof MoneyManagerActivity);
        assertTrue(visibleTexts(manager).contains("资金管理"));
        // The money manager must list exactly four items.
        assertEquals(4, ((RecyclerView) manager.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void inviteFriendsPageOpensForMembers() {
        serverDay("2026-12-10");
        signInMember();
        Activity invite = follow(click(openCentre(R.id.lin_vip_open), R.id.txt_vip_invite_friends));
        assertTrue(invite instanceof InviteFriendsActivity);
        assertTrue(visibleTexts(invite).contains("邀请好友"));
    }

    /**
     * Clicks the view with this id and returns the intent the activity started next.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted(activity);
    }
}
