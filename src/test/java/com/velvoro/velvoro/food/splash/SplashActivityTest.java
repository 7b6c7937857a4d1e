package com.velvoro.velvoro.food.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.areas.AreasActivity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.guideuser.GuideUserActivity;
import com.velvoro.velvoro.food.initLaguage.InitLanguageActivity;
import com.velvoro.velvoro.food.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

public class SplashActivityTest extends AppTest {

    /** First start: language, the user guide, then the home tab filled from the server. */
    @Test
    public void coldStartReachesHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity language = follow(nextStarted(launch(SplashActivity.class)));
        language.findViewById(R.id.bt_en).performClick();
        language.findViewById(R.id.bt_confirm).performClick();
        Activity guide = follow(nextStarted(language));
        guide.findViewById(R.id.bt_skip).performClick();
        Activity main = follow(nextStarted(guide));
        assertTrue(main instanceof MainActivity);
        waitFor("the home tab's shops", () -> visibleTexts(main).contains("Lantern Noodle House"));
    }

    /** The language picked on the first start is kept: the next start goes on without asking. */
    @Test
    public void firstStartAsksForTheLanguageAndRemembersIt() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity language = follow(nextStarted(launch(SplashActivity.class)));
        language.findViewById(R.id.bt_cn).performClick();
        language.findViewById(R.id.bt_confirm).performClick();
        assertTrue(follow(nextStarted(language)) instanceof GuideUserActivity);
        assertEquals("cn", PreferenceManager.getDefaultSharedPreferences(app()).getString("language", ""));

        Activity screen = launch(SplashActivity.class);
        while (!(screen instanceof MainActivity)) {
            assertFalse(screen instanceof InitLanguageActivity);
            screen = follow(nextStarted(screen));
        }
        Activity main = screen;
        waitFor("the home tab in Chinese", () -> visibleTexts(main).contains("首页"));
    }

    /** The start places the user in the city of the device's position (its geocoded locality). */
    @Test
    public void startPlacesTheUserInTheCityOfTheDevicesPosition() {
        deviceAt(43.729, -79.758); // 45 Orchard Rd, Brampton
        MainActivity main = startMain();
        waitFor("Brampton's shops", () -> visibleTexts(main).contains("Saffron Tile Curry"));
        assertFalse(visibleTexts(main).contains("Lantern Noodle House"));
    }

    /** Picking another city on the home tab's area screen shows that city's shops. */
    @Test
    public void choosingACityShowsItsShops() {
        MainActivity main = startHome();
        main.findViewById(R.id.ll_background).performClick();
        Activity areas = follow(nextStarted(main));
        assertTrue(areas instanceof AreasActivity);
        areas.findViewById(R.id.tv_city_selection).performClick();
        waitFor("the cities", () -> visibleTexts(areas).contains("Brampton"));
        clickText(areas, "Brampton");
        back(areas);
        waitFor("Brampton's shops", () -> visibleTexts(main).contains("Saffron Tile Curry"));

        // The server keeps the device's city under the device's own key (a stable MD5 hex).
        Map<String, JsonObject> guests = server().store().guestLocations;
        assertEquals(1, guests.size());
        String key = guests.keySet().iterator().next();
        assertTrue(key.matches("[0-9a-f]{32}"));
        assertEquals(3142, guests.get(key).get("city_id").getAsInt());
    }

    /** The area screen reloads its cities when it comes back to the front, each initial still over its cities. */
    @Test
    public void cityListKeepsItsInitialsWhenTheScreenComesBack() {
        MainActivity main = startHome();
        main.findViewById(R.id.ll_background).performClick();
        Intent open = nextStarted(main);
        ActivityController<AreasActivity> controller = Robolectric.buildActivity(AreasActivity.class, open).setup();
        try {
            AreasActivity areas = controller.get();
            areas.findViewById(R.id.tv_city_selection).performClick();
            waitFor("the cities", () -> visibleTexts(areas).contains("Brampton"));
            assertTrue(visibleTexts(areas).contains("B"));
            BaseQuickAdapter<?, ?> cities = (BaseQuickAdapter<?, ?>) ((RecyclerView) areas.findViewById(R.id.rv_area_list)).getAdapter();
            List<?> before = cities.getData();
            controller.pause().stop();
            controller.restart().resume();
            waitFor("the reloaded cities with their initials", () -> cities.getData() != before
                    && visibleTexts(areas).contains("Brampton") && visibleTexts(areas).contains("B"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** Remote Config's temporary server answers its ping: the app moves there and loads its settings from it. */
    @Test
    public void tempServerUrlThatAnswersMovesTheApp() {
        launchMovesToTempServer(SplashActivity.class);
    }

    /** A temporary server that doesn't answer its ping leaves the app on its server. */
    @Test
    public void tempServerUrlThatDoesNotAnswerLeavesTheApp() throws Exception {
        String temp;
        try (ServerSocket socket = new ServerSocket(0)) {
            temp = "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
        }
        server().store().remoteConfig.addProperty("temp_server_url", temp);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = launch(SplashActivity.class);
        waitFor("the temporary server's ping", () -> temp.equals(PreferenceEntity.EMERGENCY_SERVER_URL));
        nextStarted(splash);
        assertEquals(server().baseUrl(), PreferenceEntity.DEFAULT_SERVER_URL);
    }

    /**
     * The app falls back to Mississauga (3141) when it can't place the user; a server that no
     * longer serves that city answers the home tab with an error status, which the user sees.
     */
    @Test
    public void serverErrorAtStartIsShown() {
        JsonArray cities = server().store().data.getAsJsonArray("cities");
        cities.remove(0);
        startMain();
        waitFor("the server's error", () -> "获取数据失败".equals(lastToast()));
    }
}
