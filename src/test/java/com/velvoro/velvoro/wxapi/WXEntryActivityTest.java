package com.velvoro.velvoro.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.user.UserAreaTest;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

public class WXEntryActivityTest extends UserAreaTest {

    /** WeChat's answer to a login request, cancelled (sent as the WeChat app sends it): the screen says so and closes. */
    @Test
    public void cancelledLoginAnswerCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app().getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), answer);

        Activity entry = follow(shadowOf(app()).getNextStartedActivity());
        assertEquals(app().getString(R.string.toastMessage_login_fail), lastToast());
        assertTrue(entry.isFinishing());
    }

    /** WeChat's answer to a login request the user denied: the screen closes. */
    @Test
    public void deniedLoginAnswerCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app().getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), answer);

        assertTrue(follow(shadowOf(app()).getNextStartedActivity()).isFinishing());
    }
}
