/*
 * Checks how the payment and sign-in screens behave when the outside service says no or is absent.
 * Alipay is launched with an order's subtotal and metadata, a cancelled WeChat pay response is
 * sent through the WeChat SDK's own message channel, and WeChat login is tapped with no WeChat app
 * present.
 */
package com.velvoro.velvoro.standins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.alipay.MyAlipayActivity;
import com.velvoro.velvoro.food.alipay.MyAlipayFragment;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Payments and sign-in through outside apps and servers, none of which answers yes here. */
public class PaymentHostsTest extends AppTest {

    /** Alipay needs a Stripe source; Stripe can't be reached, so the payment fails and returns cancelled. */
    @Test
    public void alipayFailsWithoutStripe() {
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("order_id", "880001");
        metaData.put("user_id", "1001");
        metaData.put("source", "order");
        Intent intent = new Intent(app(), MyAlipayActivity.class);
        // The subtotal is passed as a long, with the order's metadata map beside it.
        intent.putExtra(MyAlipayFragment.SUBTOTAL, 3050L);
        intent.putExtra(MyAlipayFragment.META_DATA, metaData);
        MyAlipayActivity activity = launch(MyAlipayActivity.class, intent);
        // The failure arrives asynchronously, so the test waits for the screen to finish.
        waitFor("the failed payment", activity::isFinishing);
        assertTrue(ShadowToast.showedToast("Payment Failed"));
        // A cancelled result tells the caller that the order was not paid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** The WeChat app's answer "cancelled" to a payment: the pay screen says it failed and closes. */
    @Test
    public void cancelledWeChatPayment() {
        // The response is built as the WeChat app would return it: a PayResp with the user-cancel
        // code, written into a Bundle.
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        // The message targets WXPayEntryActivity in this app's package, which is where the SDK
        // delivers pay results.
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send starts the target activity, so the next started activity is the pay entry screen
        // that receives the answer.
        MMessageActV2.send(app(), args);
        Activity activity = follow(shadowOf(app()).getNextStartedActivity());
        assertTrue(ShadowToast.showedToast(app().getString(R.string.toastMessage_payment_fail)));
        assertTrue(activity.isFinishing());
    }

    /** Without the WeChat app, WeChat login says so and sends nothing. */
    @Test
    public void weChatLoginWithoutWeChat() {
        PreferenceEntity.setmLanguage("en");
        UserActivity activity = launch(UserActivity.class);
        activity.findViewById(R.id.iv_wechat_login_button).performClick();
        // Robolectric has no WeChat app installed, so only the not-installed toast is expected.
        assertTrue(ShadowToast.showedToast(app().getString(R.string.tostMessage_wechat_not_installed)));
    }
}
