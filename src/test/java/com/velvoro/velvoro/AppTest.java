package com.velvoro.velvoro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.common.AppComponent;
import com.hwangjr.rxbus.RxBus;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.SaveCartHelperEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.home.HomePresenter;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;
import com.velvoro.velvoro.food.utils.LocationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in server (one per run, on the port the build reserved),
 * a fresh server state and app session for each test, and helpers that drive screens the way the
 * app starts them. The device's Geocoder is DeviceGeocoder, its BitmapFactory DeviceBitmapFactory.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {DeviceGeocoder.class, DeviceBitmapFactory.class})
public abstract class AppTest {

    private static StandInServer sServer;
    private static Map<Field, Object> sInitialSession;

    protected static synchronized StandInServer server() {
        if (sServer == null) {
            sServer = StandInServer.start(Integer.getInteger("standin.port", 0));
        }
        return sServer;
    }

    @Before
    public void resetAppAndServer() throws Exception {
        startProviders();
        server().reset();
        sControllers.clear();
        sOpeners.clear();
        sLastFrom = null;
        resetStatics(PreferenceEntity.class, ProductOrderEntity.class);
        restartProcess();
        PreferenceEntity.DEFAULT_SERVER_URL = server().baseUrl();
        phoneBuild();
        String[] device = System.getProperty("velvoro.device.location", "").split(",");
        if (device.length == 2) {
            deviceAt(Double.parseDouble(device[0].trim()), Double.parseDouble(device[1].trim()));
        }
    }

    /** The device's build properties, those of a phone (the app checks them for an emulator at start). */
    protected static void phoneBuild() {
        ShadowBuild.setBrand("google");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Pixel 7");
        ShadowBuild.setProduct("panther");
        ShadowBuild.setDevice("panther");
        ShadowBuild.setHardware("panther");
        ShadowBuild.setFingerprint("google/panther/panther:14/AP2A.240805.005/12025142:user/release-keys");
    }

    /**
     * The device's position, as its GPS and network providers report it (the build sets it from
     * velvoro.device.location before each test). The app reads it only with a location permission.
     */
    protected void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(10f);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /**
     * Starts the content providers the manifest declares, as Android does when the app's process
     * starts (Robolectric makes them only when first asked for); FacebookInitProvider starts the
     * Facebook SDK.
     */
    @SuppressWarnings("unchecked")
    private void startProviders() throws Exception {
        ProviderInfo[] providers = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /**
     * Drops what a new process of the app would not have: the carts in memory, the event bus's
     * subscribers, the shop screen's flags, the home's last-order check and the location helper
     * with its LocationManager.
     */
    protected static void restartProcess() throws Exception {
        CartHelperEntity.clearCart();
        setStatic(CartHelperEntity.class, "mShopId", 0);
        SaveCartHelperEntity.setSaveCarts(null);
        setStatic(RxBus.class, "sBus", null);
        ShopDetailActivity.isSearchOn = false;
        ShopDetailActivity.isGroceryCategoryOn = false;
        setStatic(HomePresenter.class, "isFirst", true);
        setStatic(LocationUtil.class, "sInstance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Puts the static state of these classes back to how a new process starts it: fields to their
     * first values, and the contents of final lists and maps.
     */
    @SuppressWarnings("unchecked")
    private static void resetStatics(Class<?>... types) throws IllegalAccessException {
        if (sInitialSession == null) {
            sInitialSession = new HashMap<>();
            for (Class<?> type : types) {
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object value = f.get(null);
                    if (!Modifier.isFinal(f.getModifiers())) sInitialSession.put(f, value);
                    else if (value instanceof List) sInitialSession.put(f, new ArrayList<>((List<Object>) value));
                    else if (value instanceof Map) sInitialSession.put(f, new HashMap<>((Map<Object, Object>) value));
                }
            }
        }
        for (Map.Entry<Field, Object> e : sInitialSession.entrySet()) {
            Field f = e.getKey();
            if (!Modifier.isFinal(f.getModifiers())) {
                f.set(null, e.getValue());
            } else if (e.getValue() instanceof List) {
                List<Object> list = (List<Object>) f.get(null);
                list.clear();
                list.addAll((List<Object>) e.getValue());
            } else {
                Map<Object, Object> map = (Map<Object, Object>) f.get(null);
                map.clear();
                map.putAll((Map<Object, Object>) e.getValue());
            }
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected AppComponent appComponent() {
        return ((AppController) app()).getAppComponent();
    }

    /** Installs the WeChat app, signed as the WeChat SDK checks, with the storage permission its shares ask for. */
    protected void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app().getPackageManager()).installPackage(wechat);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs the seed's test user in as the login screen does after a checked code (UserPresenter). */
    protected UserEntity signIn() {
        return signIn("4165550100", "velvoro-test-1");
    }

    protected UserEntity signIn(String phone, String password) {
        PreferenceRepository preferences = appComponent().getPreferenceRepository();
        // The app loads its saved preferences at start, before anyone logs in.
        preferences.getPreferences().toBlocking().last();
        preferences.setUsername(phone);
        preferences.setPassword(password);
        UserEntity user = appComponent().getUserRepository().login(phone, password).toBlocking().first();
        preferences.setLoginType(2);
        PreferenceEntity.setmUserId(user.getCid());
        return user;
    }

    /** Starts the app from its launcher as a returning user (the language chosen at an earlier start). */
    protected MainActivity startMain() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("language", "en").commit();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity screen = launch(SplashActivity.class);
        while (!(screen instanceof MainActivity)) {
            screen = follow(nextStarted(screen));
        }
        return (MainActivity) screen;
    }

    /** startMain, then waits for the home tab's shops. */
    protected MainActivity startHome() {
        MainActivity main = startMain();
        waitFor("the home screen's shops", () -> visibleTexts(main).contains("Kitchens closest to your address"));
        return main;
    }

    /**
     * Launches the splash with Remote Config's temp_server_url at a second stand-in server, which
     * answers its ping, and waits until the app has moved there and loads its settings from it.
     */
    protected void launchMovesToTempServer(Class<? extends Activity> splash) {
        StandInServer temp = StandInServer.start(0);
        try {
            server().store().remoteConfig.addProperty("temp_server_url", temp.baseUrl());
            launch(splash);
            waitFor("the temporary server's settings", () -> temp.requests().contains("GET global_settings")
                    && temp.baseUrl().equals(PreferenceEntity.DEFAULT_SERVER_URL));
        } finally {
            temp.stop();
        }
    }

    /** Clicks the visible text view showing exactly this text, or its nearest clickable parent. */
    protected static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no visible \"" + text + "\" on " + activity);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, letting background work and the server answer. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screens a test opened, in order; they close after it, so none answers into the next test. */
    private static final Map<Activity, ActivityController<?>> sControllers = new LinkedHashMap<>();
    /** For each Activity started through follow: the screen that started it and the request code. */
    private static final Map<Activity, Object[]> sOpeners = new HashMap<>();
    private static Activity sLastFrom;
    private static int sLastRequestCode;

    @After
    public void closeScreens() {
        List<ActivityController<?>> opened = new ArrayList<>(sControllers.values());
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException | AssertionError e) {
                // Already finished or destroyed by the app itself.
            }
        }
        sControllers.clear();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        sControllers.put(controller.get(), controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Recreates the screen as a configuration change (a rotation) does; returns the new instance. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        ActivityController<T> controller = (ActivityController<T>) sControllers.remove(activity);
        controller.recreate();
        sControllers.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits until the activity starts another one and returns that Intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        sLastFrom = from;
        sLastRequestCode = -1;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (started.intent == next[0]) {
                sLastRequestCode = started.requestCode;
                break;
            }
        }
        return next[0];
    }

    /**
     * Starts the Activity the Intent names, as Android would: the screen that started it (the last
     * one given to nextStarted) goes to the background unless it finished.
     */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity from = sLastFrom;
        if (from != null && !from.isFinishing() && sControllers.containsKey(from)) {
            sControllers.get(from).pause().stop();
        }
        Activity started = launch(type, intent);
        sOpeners.put(started, new Object[] {from, sLastRequestCode, intent});
        return started;
    }

    /**
     * Waits until the screen finishes, then brings back the screen that started it, handing it the
     * result when it was started for one. Returns that screen.
     */
    protected static Activity back(Activity finishing) {
        waitFor(finishing.getClass().getSimpleName() + " to finish", finishing::isFinishing);
        Object[] opener = sOpeners.get(finishing);
        sControllers.get(finishing).pause().stop().destroy();
        Activity previous = (Activity) opener[0];
        if ((int) opener[1] >= 0) {
            shadowOf(previous).receiveResult((Intent) opener[2], shadowOf(finishing).getResultCode(),
                    shadowOf(finishing).getResultIntent());
        }
        sControllers.get(previous).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return previous;
    }

    /** The texts of the visible text views on the screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
