/*
 * Reads and writes single typed values in one private SharedPreferences file. The file is looked
 * up again through the application context on every call. Each write uses its own editor and
 * commit, so each call blocks until that one key is stored, with no batching. Readers fall back to
 * fixed defaults when a key is absent.
 */
package com.velvoro.velvoro.food.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvoro.velvoro.food.common.AppController;

/**
 * Shared Preferences数据持久化
 * Shared Preferences支持boolean、int、long、float、String 等类型的数据，
 * 但是不能直接保存对象类型的数据，如果想要对对象进行保存，我们可以把对象转化为JS0N字符串进行保存
 */
public class SharedPreferencesUtil {
    /**
     * Every value lives in one private file, "sp_velvoro_statistics". AppController.getInstance()
     * must already exist when any method here runs.
     */
    static private SharedPreferences getSharedPreferences() {
        return AppController.getInstance().getApplicationContext().getSharedPreferences("sp_velvoro_statistics", Context.MODE_PRIVATE);
    }

    /***
     * 使用 commit 同步写入
     */
    public static void save(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static void save(String key, long value) {
        // Like the String overload, every numeric and boolean save opens a fresh editor and
        // commits only this key.
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    public static void save(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public static void save(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static void save(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).commit();
    }
    //================================  数据读取  =============================================

    /**
     * 返回默认值数字 -1
     */
    public static long getLong(String key) {
        return getSharedPreferences().getLong(key, -1);
    }

    /**
     * Returns the empty string, not null, when the key is missing, so callers can test the result
     * with TextUtils.isEmpty.
     */
    public static String get(String key) {
        return getSharedPreferences().getString(key, "");
    }

    /**
     * 返回默认值数字 0
     */
    public static int getInt(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    /**
     * 返回默认值数字 0
     */
    public static float getFloat(String key) {
        return getSharedPreferences().getFloat(key, 0);
    }

    /**
     * Unlike the other getters, this one lets the caller choose the value returned for a missing
     * key.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static void clearAttribute(String key) {
        // Removes only this key, and commit writes it synchronously, just like the save methods.
        getSharedPreferences().edit().remove(key).commit();
    }

    public static void clearAllData() {
        // Wipes every key in this statistics file, whichever caller wrote it.
        getSharedPreferences().edit().clear().commit();
    }
}
