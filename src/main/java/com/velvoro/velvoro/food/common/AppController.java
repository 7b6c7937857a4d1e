/*
 * Runs before any screen: onCreate builds the component, initializes the toast, network, crash,
 * Firebase and OneSignal helpers in that order, and publishes the application through a static
 * reference. Screens register in mActivities so that finishAllActivities can close them together,
 * while sFrontCount and sRunning are static flags that the screens update from their callbacks.
 */
package com.velvoro.velvoro.food.common;

import android.app.Activity;
import android.app.Application;

import com.velvoro.velvoro.common.utils.oneSignal.NotificationOpenedHandler;
import com.velvoro.velvoro.food.utils.MyCrashHandler;
import com.velvoro.velvoro.food.utils.NetUtil;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import java.util.Stack;

/**
 * The Application: builds the app-wide Dagger graph, installs the crash handler, starts Firebase
 * and the push handler, and keeps the stack of open screens.
 */
public class AppController extends Application {

    private static AppController sInstance;

    /** Number of screens in front; BaseAppActivity counts them on resume and pause. */
    private static int sFrontCount = 0;

    /** True while MainActivity is alive. */
    private static boolean sRunning = false;

    private AppComponent mAppComponent;

    private final Stack<Activity> mActivities = new Stack<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that getInstance is non-null for any code reached from the
        // calls below; before onCreate it returns null.
        sInstance = this;
        // Built before OneSignal is started because the notification handler takes its Gson.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(getApplicationContext()))
                .build();
        ToastMgr.init(getApplicationContext());
        NetUtil.init(getApplicationContext());
        MyCrashHandler.newInstance().init(getApplicationContext());
        FirebaseApp.initializeApp(this);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler(getApplicationContext(), mAppComponent.getGson()))
                .init();
    }

    public static AppController getInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Calls finish on each registered screen that is not already finishing, then clears the stack
     * so no references to those screens are kept.
     */
    public void finishAllActivities() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    public static void atFront() {
        sFrontCount++;
    }

    public static void atBackgound() {
        sFrontCount--;
    }

    public static void run() {
        sRunning = true;
    }

    public static void stop() {
        sRunning = false;
    }

    public static boolean isRunning() {
        return sRunning;
    }
}
