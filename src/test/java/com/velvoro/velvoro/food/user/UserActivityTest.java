/*
 * Drives the login screen under Robolectric against the test server. A test types a phone number,
 * asks for an SMS code, enters it digit by digit and logs in, then checks what the app stored and
 * what the server recorded. Refusals are read from toasts and from the requests the server logged.
 * The last test checks that a later start logs in again with the stored credentials. The helpers
 * type, click, clickForToast and sessionToken come from UserAreaTest.
 */
package com.velvoro.velvoro.food.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.webkit.CookieManager;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.junit.Test;

public class UserActivityTest extends UserAreaTest {

    private static void enterCode(Activity a, String code) {
        int[] boxes = {R.id.et_verify_code_1, R.id.et_verify_code_2, R.id.et_verify_code_3, R.id.et_verify_code_4};
        // Puts one character of code into each of the four boxes. A code shorter than four
        // characters throws.
        for (int i = 0; i < 4; i++) type(a, boxes[i], code.substring(i, i + 1));
    }

    /** Phone, SMS code, login: the credentials and the session cookie are kept, also for web pages. */
    @Test
    public void logsInWithCheckedCode() {
        Activity user = launch(UserActivity.class);
        type(user, R.id.et_phone, "4165550100");
        // The phone field formats the ten digits as they are typed.
        assertEquals("(416) 555-0100", text(user, R.id.et_phone));
        click(user, R.id.fl_verify_code_bt);
        // The code view shows the number once the code request succeeds.
        waitFor("the code view", () -> "4165550100".equals(text(user, R.id.tv_phone)));
        // The code is read from the server, which keeps the one it sent for that number.
        enterCode(user, server().verificationCodeFor("4165550100"));
        click(user, R.id.policy_checkBox);
        click(user, R.id.fl_login_button);
        // A successful login finishes the screen with RESULT_OK.
        waitFor("login", user::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        PreferenceRepository prefs = appComponent().getPreferenceRepository();
        assertEquals(2, prefs.getLoginType());
        assertEquals("4165550100", prefs.getUsername());
        // The password the app stores must match the one in the server's record of user 1001.
        assertTrue(String.valueOf((Object) server().store().users.get(1001)).contains("\"password\":\"" + prefs.getPassword() + "\""));
        String token = sessionToken();
        assertEquals(Integer.valueOf(1001), server().store().sessions.get(token));
        // The session token is also set as a cookie for the server host, so web pages share the
        // login.
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").contains("token=" + token));
        assertEquals(1001, PreferenceEntity.getUserId());
    }

    /**
     * An empty number is refused before any request, a malformed one by the server; a wrong code
     * logs nobody in; a blacklisted customer's login is refused with the wrong-code state.
     */
    @Test
    public void refusesBadNumberWrongCodeAndBlacklistedUser() {
        Activity user = launch(UserActivity.class);
        // An empty number shows the missing-parameter toast and sends no code request.
        clickForToast(user, R.id.fl_verify_code_bt, app().getString(R.string.tostMessage_missing_required_paramater_en));
        assertFalse(server().requests().contains("GET request_verificode"));

        type(user, R.id.et_phone, "12345");
        // A five-digit number reaches the server, which refuses it with the validator error, so no
        // code is issued.
        clickForToast(user, R.id.fl_verify_code_bt, INVALID);
        assertNull(server().verificationCodeFor("12345"));

        type(user, R.id.et_phone, "4165550100");
        click(user, R.id.fl_verify_code_bt);
        waitFor("the code view", () -> "4165550100".equals(text(user, R.id.tv_phone)));
        String code = server().verificationCodeFor("4165550100");
        // Picks a code that is certain to differ from the one sent.
        enterCode(user, code.equals("1111") ? "2222" : "1111");
        click(user, R.id.policy_checkBox);
        clickForToast(user, R.id.fl_login_button, INVALID);
        // The wrong code is refused before any login request is sent.
        assertFalse(server().requests().contains("POST login"));

        type(user, R.id.et_phone, "4165550199");
        click(user, R.id.fl_verify_code_bt);
        waitFor("the code view", () -> "4165550199".equals(text(user, R.id.tv_phone)));
        enterCode(user, server().verificationCodeFor("4165550199"));
        // The policy box ticked earlier on this screen is still ticked, so it is not tapped again.
        click(user, R.id.fl_login_button);
        waitFor("the wrong-code state", () -> shown(root(user), R.id.fl_wrong_verify_code_background));
        // Unlike the wrong code, this refusal comes from the server after a login request. It
        // still shows the same invalid-code toast and state, and nothing is stored.
        assertTrue(server().requests().contains("POST login"));
        assertEquals(app().getString(R.string.tostMessage_invalid_code), lastToast());
        assertFalse(user.isFinishing());
        assertNull(appComponent().getPreferenceRepository().getUsername());
    }

    /** WeChat login needs the WeChat app, which this device lacks. */
    @Test
    public void wechatLoginNeedsTheApp() {
        Activity user = launch(UserActivity.class);
        click(user, R.id.iv_wechat_login_button);
        assertEquals(app().getString(R.string.tostMessage_wechat_not_installed), lastToast());
    }

    /** A later start logs in again with the stored phone and password and gets a new session. */
    @Test
    public void startLogsInAgainWithStoredCredentials() {
        signIn();
        // Dropping every server session forces the start to log in anew.
        server().store().sessions.clear();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        launch(SplashActivity.class);
        PreferenceRepository prefs = appComponent().getPreferenceRepository();
        waitFor("the new session", () -> prefs.getCookie() != null
                && server().store().sessions.containsKey(sessionToken()));
        // The single new session belongs to user 1001.
        assertEquals(Integer.valueOf(1001), server().store().sessions.values().iterator().next());
    }
}
