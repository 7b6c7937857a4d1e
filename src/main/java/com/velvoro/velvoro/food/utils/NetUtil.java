/*
 * Answers connectivity questions through a ConnectivityManager kept in a static field; init must
 * run before any query, since every public method calls checkInit, which throws
 * IllegalStateException otherwise. checkNetworkAvailable combines the Wi-Fi and mobile checks.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetUtil {
    private static NetUtil instance;

    /**
     * The constructor writes the static conManager, so each init replaces the manager used by all
     * methods.
     */
    private NetUtil(Context context) {
        conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }
    /**
     * 非线程安全
     */
    public static void init(Context context){
        instance = new NetUtil(context);
    }

    public static boolean checkNetworkAvailable() {
        checkInit();

        if (checkWifiActive()) {
            return true;
        } else if (checkMobileActive()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 检查是否网络漫游
     */
    public static boolean isNetworkRoaming(Context context){
        checkInit();

        // Roaming is checked only when the active network is mobile; the context argument serves
        // just the TelephonyManager lookup.
        if (conManager != null) {
            NetworkInfo netInfo = conManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && tm.isNetworkRoaming()) {
                    Log.d("Tag", "网络漫游");
                    return true;
                } else {
                    Log.d("Tag", "网络没有漫游");
                }
            }
        }
        return false;
    }

    public static boolean checkWifiActive() {
        checkInit();
        // WIFI
        return conManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() ==
                NetworkInfo.State.CONNECTED;
    }

    public static boolean checkMobileActive() {
        checkInit();
        // mobile
        NetworkInfo mobileInfo = conManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A null result, as for a network type the device does not support, gives false.
        return mobileInfo != null && mobileInfo.getState() ==
                NetworkInfo.State.CONNECTED;
    }

    private static ConnectivityManager conManager;

    private static void checkInit(){
        // instance serves only as the initialized marker.
        if (instance == null){
            throw new IllegalStateException("NetUtil is not initialized, " +
                    "please call init once before you call this method");
        }
    }
}
