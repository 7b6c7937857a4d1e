package com.velvoro.velvoro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.facebook.internal.FacebookInitProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in server (one per run, on the port the build reserved),
 * a fresh server state and app session for each test, and helpers that drive screens the way the
 * app starts them.
 */
@RunWith(AppTestRunner.class)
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
        server().reset();
        resetStatics(PreferenceEntity.class);
        PreferenceEntity.DEFAULT_SERVER_URL = server().baseUrl();
        // Android creates the manifest's content providers when the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    /** Puts the app's process-wide session back to how the class starts it. */
    private static void resetStatics(Class<?> type) throws IllegalAccessException {
        if (sInitialSession == null) {
            sInitialSession = new HashMap<>();
            for (Field f : type.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                    f.setAccessible(true);
                    sInitialSession.put(f, f.get(null));
                }
            }
        }
        for (Map.Entry<Field, Object> e : sInitialSession.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        PreferenceEntity.PRESERVE_ACCOUNTS.clear();
        PreferenceEntity.PRESERVE_ACCOUNT_MAP.clear();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected AppComponent appComponent() {
        return ((AppController) app()).getAppComponent();
    }

    /** Logs the seed's test user in as the login screen does after a checked code (UserPresenter). */
    protected UserEntity signIn() {
        PreferenceRepository preferences = appComponent().getPreferenceRepository();
        preferences.setUsername("4165550100");
        preferences.setPassword("velvoro-test-1");
        UserEntity user = appComponent().getUserRepository().login("4165550100", "velvoro-test-1")
                .toBlocking().first();
        preferences.setLoginType(2);
        PreferenceEntity.setmUserId(user.getCid());
        return user;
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

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits until the activity starts another one and returns that Intent. */
    protected static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the Activity the Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
