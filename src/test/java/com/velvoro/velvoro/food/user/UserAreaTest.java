package com.velvoro.velvoro.food.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/** Base of the user area's tests: the started app's state and ways to tap and type on a screen. */
public abstract class UserAreaTest extends AppTest {

    /** The app's text for the server's ERR0020 (data refused by its validator). */
    protected static final String INVALID = "用户提交的数据无法通过 Validator 的验证";

    /** What the start has done by the time any screen opens: preferences loaded, language applied. */
    @Before
    public void started() {
        appComponent().getPreferenceRepository().getPreferences().subscribe();
        PreferenceEntity.setmLanguage("en");
    }

    /** The main screen on its My tab. */
    protected static MainActivity myTab() {
        MainActivity main = launch(MainActivity.class);
        main.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The My tab's own views (the other tabs reuse some of its ids). */
    protected static View my(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("my").getView();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** A tap, then the main looper runs (ButterKnife ignores a second tap posted in the same frame). */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(root(a), id);
    }

    /** A tap that ends in a new toast with the given text. */
    protected static void clickForToast(Activity a, int id, String toast) {
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        waitFor("the toast " + toast, () -> ShadowToast.shownToastCount() > shown && toast.equals(lastToast()));
    }

    /** The session token of the stored login cookie ("token=...;"). */
    protected String sessionToken() {
        String cookie = appComponent().getPreferenceRepository().getCookie();
        return cookie == null ? null : cookie.replaceAll("^token=|;$", "");
    }

    /** Logs in through the login screen as the tester account of the build's settings, which skips the SMS code. */
    protected void logInAsTestAccount() {
        Activity user = launch(UserActivity.class);
        type(user, R.id.et_phone, "4165550122");
        click(user, R.id.fl_verify_code_bt);
        waitFor("the login", user::isFinishing);
    }
}
