package com.velvoro.velvoro.common.utils.subscriber;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;

/** How a failed call reaches the user (BaseSubscriber.onError). */
public class BaseSubscriberTest extends AppTest {

    /**
     * The server fails on a card group it can't read (HTTP 500): the home screen shows the error
     * the answer's body names.
     */
    @Test
    public void serverErrorStatusShowsTheBodysError() {
        server().store().data.getAsJsonArray("card_groups").get(0).getAsJsonObject().addProperty("limit", "six");
        startMain();
        waitFor("the server's error", () -> String.valueOf(lastToast()).startsWith("internal error: "));
    }

    /**
     * The server ended the login session: the area screen's call for the user's addresses says so.
     * The answer is awaited on that screen, as leaving it cancels the call.
     */
    @Test
    public void endedSessionShowsNotLoggedIn() {
        signIn();
        MainActivity main = startHome();
        server().store().sessions.clear();
        main.findViewById(R.id.ll_background).performClick();
        follow(nextStarted(main));
        waitFor("the login error", () -> "用户尚未登录".equals(lastToast()));
    }

    /** The server can't be reached: the start's session request says so as the code words it. */
    @Test
    public void networkFailureIsShown() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        PreferenceEntity.DEFAULT_SERVER_URL = "http://127.0.0.1:" + closedPort + "/api/";
        launch(SplashActivity.class);
        waitFor("the failure's message", () -> "Server error, please try again later".equals(lastToast()));
    }

    /** A wifi-only device with its wifi off can't reach the server: it is told it has no network. */
    @Test
    public void wifiOnlyDeviceOfflineIsToldSo() throws Exception {
        startOffline();
        waitFor("the no-network message", () -> "No network connection".equals(lastToast()));
    }

    /** Before a language is chosen, a device set to Simplified Chinese is told in Chinese. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChineseDeviceIsToldInChinese() throws Exception {
        startOffline();
        waitFor("the no-network message in Chinese", () -> "网络不可用".equals(lastToast()));
    }

    /** Starts the app on a wifi-only device whose wifi is off. */
    private void startOffline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        PreferenceEntity.DEFAULT_SERVER_URL = "http://127.0.0.1:" + closedPort + "/api/";
        launch(SplashActivity.class);
    }
}
