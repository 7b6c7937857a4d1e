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
        Activity entry = answerLogin(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(app().getString(R.string.toastMessage_login_fail), lastToast());
        assertTrue(entry.isFinishing());
    }

    /** WeChat's answer to a login request the user denied: the screen closes. */
    @Test
    public void deniedLoginAnswerCloses() {
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED).isFinishing());
    }

    /** Sends WeChat's answer to a login request with this error code and opens the screen it starts. */
    private Activity answerLogin(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app().getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app(), answer);
        return follow(shadowOf(app()).getNextStartedActivity());
    }
}
