/*
 * Tests member coupons: the list reached from the member centre, the detail screen for one sponsor
 * item, and the claim flow. The detail helper launches the detail screen with the same sponsor_aid
 * extra that the list puts on its intent, so the claim, sold-out and unknown cases can start there
 * directly. The button label on the detail screen marks the state the server reports.
 */
package com.velvoro.velvoro.food.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.member.coupons.MemberCouponsActivity;
import com.velvoro.velvoro.food.member.couponsdetail.MemberCouponsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MemberCouponsTest extends AppTest {

    /**
     * Reads a view's text as a String, so the id must belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail screen as the coupon list starts it, for a sponsor item (aid). */
    private static Activity detail(int aid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberCouponsDetailActivity.class);
        intent.putExtra("sponsor_aid", aid);
        return launch(MemberCouponsDetailActivity.class, intent);
    }

    @Test
    public void memberCouponsListOpensACouponsDetail() {
        signIn();
        Activity centre = launch(MemberCenterActivity.class);
        centre.findViewById(R.id.lin_member_coupon).performClick();
        Activity coupons = follow(nextStarted(centre));
        assertTrue(coupons instanceof MemberCouponsActivity);
        waitFor("the city's sponsor coupons", () -> visibleTexts(coupons).contains("Kettle & Crumb Bakery"));
        assertTrue(visibleTexts(coupons).contains("Member coupons from our partner kitchens"));
        assertTrue(visibleTexts(coupons).stream().anyMatch(t -> t.startsWith("还有") && t.endsWith("秒")));

        RecyclerView list = coupons.findViewById(R.id.recycler);
        // The second row on screen is expected to be sponsor item 601, and tapping it starts the
        // detail with that aid.
        list.getChildAt(1).performClick();
        Intent next = nextStarted(coupons);
        assertEquals(601, next.getIntExtra("sponsor_aid", 0));
        Activity detail = follow(next);
        // The content text is polled because the detail loads from the server after the screen
        // starts.
        waitFor("the coupon's detail", () -> text(detail, R.id.txt_content).equals("$5 off any noodle soup"));
        assertEquals("Lantern Noodle House", text(detail, R.id.txt_title));
        assertEquals("Valid 30 days after claiming", text(detail, R.id.txt_time_or_desc));
        assertEquals("立即领取", text(detail, R.id.btn_exchange));
    }

    @Test
    public void claimingACouponPack() {
        signIn();
        Activity detail = detail(601);
        waitFor("the claim button", () -> text(detail, R.id.btn_exchange).equals("立即领取"));
        detail.findViewById(R.id.btn_exchange).performClick();
        waitFor("the claimed state", () -> text(detail, R.id.btn_exchange).equals("已领取"));
        assertEquals("$5 noodle coupon added to your coupons", lastToast());
        // The server's coupons are matched as JSON text, so cid 1001 must be directly followed by
        // code NOODLE5 in the stored key order.
        assertTrue(server().store().userCoupons.toString().contains("\"cid\":1001,\"code\":\"NOODLE5\""));
    }

    @Test
    public void soldOutAndUnknownCouponPacks() {
        signIn();
        Activity soldOut = detail(603);
        // Item 603 has no packs left, so the button shows the sold-out label and the description
        // says so.
        waitFor("the sold-out state", () -> text(soldOut, R.id.btn_exchange).equals("已领完"));
        assertEquals("All packs have been claimed", text(soldOut, R.id.txt_time_or_desc));

        Activity unknown = detail(999);
        // An aid the server does not know, 999, makes the detail screen finish.
        waitFor("the screen to close", unknown::isFinishing);
    }
}
