/*
 * Persists app settings, login data, location and server-provided global configuration as
 * key-value pairs in the injected SharedPreferences, and rebuilds them into a PreferenceEntity on
 * request. Most setters open an editor, put one or more values and call apply(), so the in-memory
 * map changes at once and the disk write follows in the background. getPreferences reads the
 * stored keys back with fallback defaults for anything never written, and objects that
 * SharedPreferences cannot hold directly go through the shared Gson instance in both directions.
 * Version data comes from the injected PackageInfo rather than from storage.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Location;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.ActionEntity;
import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PreferenceLocalDataSource implements PreferenceDataSource {

    /**
     * These strings name entries in the preferences file; changing one leaves values already saved
     * under the old key unreachable.
     */
    private static final String SAVED_COOKIE = "saved_cookie";
    private static final String SAVED_OPEN_ID = "saved_open_id";
    // The trailing space is part of the stored key.
    private static final String SAVED_GOOGLE_ACCOUNT_ID = "saved_google_account_id ";
    private static final String SAVED_GOOGLE_ACCOUNT_GIVEN_NAME = "saved_google_account_given_name";
    private static final String SAVED_GOOGLE_ACCOUNT_FAMILY_NAME = "saved_google_account_family_name";
    private static final String SAVED_GOOGLE_ACCOUNT_EMAIL = "saved_google_account_email";
    private static final String SAVED_USERNAME = "saved_username";
    private static final String SAVED_PASSWORD = "saved_password";
    private static final String SAVED_LOGIN_TYPE = "saved_login_type";
    private static final String SAVED_START_COUNTER = "saved_start_counter";
    private static final String SAVED_MESSAGE_ID = "saved_message_id";
    private static final String SAVED_USER = "saved_user";
    private static final String SAVED_LATITUDE = "saved_latitude";
    private static final String SAVED_LONGITUDE = "saved_longitude";
    private static final String SAVED_SELECT_BRAND_ID = "saved_select_brand_id";
    private static final String SAVED_SELECT_AREA_ID = "saved_select_area_id";
    private static final String SAVED_NEAR_AREA_ID = "saved_near_area_id";
    private static final String SAVED_NEAR_AREA_NAME = "saved_near_area_name";
    private static final String SAVED_ACTIONS = "saved_actions";
    private static final String SAVED_GUIDE_URL = "saved_guide_url";
    private static final String SAVED_GUIDE_IMG = "saved_guide_img";
    private static final String SAVED_SEGMENT_ID_FOOD = "saved_segment_id_food";
    private static final String SAVED_SEGMENT_ID_FRUIT = "saved_segment_id_fruit";
    private static final String SAVED_SEGMENT_ID_MARKET = "saved_segment_id_market";
    private static final String SAVED_SEGMENT_ID_VIP = "saved_segment_id_vip";

    /**
     * Fallbacks used by getPreferences when the matching key has never been written, e.g. before
     * the first setGlobalSetting; a fresh install therefore reports brand 821 and food segment
     * 1712.
     */
    private static final int DEFAULT_SELECT_BRAND_ID = 821;
    private static final int DEFAULT_SEGMENT_ID_FOOD = 1712;
    private static final int DEFAULT_SEGMENT_ID_FRUIT = 1713;
    private static final int DEFAULT_SEGMENT_ID_MARKET = 1714;
    private static final int DEFAULT_SEGMENT_ID_VIP = 1719;
    /**
     * Used only when PackageInfo lacks a version name or has version code 0.
     */
    private static final String DEFAULT_APP_VERSION = "3.3.3";
    private static final int DEFAULT_APP_VERSION_CODE = 1;

    /**
     * Backing store for every key in this class; all reads and writes go through it.
     */
    private final SharedPreferences mSharedPreferences;

    private final PackageInfo mPackageInfo;

    /**
     * Turns UserEntity and action lists into JSON strings and back, since SharedPreferences holds
     * only primitives, strings and string sets.
     */
    private final Gson mGson;

    public PreferenceLocalDataSource(@NonNull SharedPreferences sharedPreferences,
                                     @NonNull PackageInfo packageInfo,
                                     @NonNull Gson gson) {
        mSharedPreferences = sharedPreferences;
        mPackageInfo = packageInfo;
        mGson = gson;
    }

    @Override
    public String readCardSizeSetting() {
        // An unset card size reads as an empty string, unlike the account getters below, which
        // return null.
        return mSharedPreferences.getString("card_size", "");
    }

    @Override
    public void saveCardSizeSetting(String sizeString) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("card_size", sizeString);
        // apply() updates the in-memory values immediately and writes to disk asynchronously, so a
        // following read sees the new value.
        editor.apply();
    }

    @Override
    public String getCookie() {
        // Null means no cookie has been saved.
        return mSharedPreferences.getString(SAVED_COOKIE, null);
    }

    @Override
    public String readLanguageSetting() {
        return mSharedPreferences.getString("language", "");
    }

    @Override
    public void saveLanguageSetting(String sizeString) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("language", sizeString);
        editor.apply();
    }

    @Override
    public int readIsDev() {
        // Reads 0 until saveIsDev has stored a value.
        return mSharedPreferences.getInt("is_dev", 0);
    }

    @Override
    public void saveIsDev(int isDev) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt("is_dev", isDev);
        editor.apply();
    }

    @Override
    public void setCookie(String cookie) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_COOKIE, cookie);
        editor.apply();
    }

    @Override
    public String getOpenid() {
        return mSharedPreferences.getString(SAVED_OPEN_ID, null);
    }

    @Override
    public void setOpenid(String openid) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_OPEN_ID, openid);
        editor.apply();
    }

    @Override
    public void setGoogleAccountId(String googleAccountId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_GOOGLE_ACCOUNT_ID, googleAccountId);
        editor.apply();
    }

    @Override
    public void setGoogleAccountGivenName(String googleAccountGivenName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_GOOGLE_ACCOUNT_GIVEN_NAME, googleAccountGivenName);
        editor.apply();
    }

    @Override
    public void setGoogleAccountFamilyName(String googleAccountFamilyName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_GOOGLE_ACCOUNT_FAMILY_NAME, googleAccountFamilyName);
        editor.apply();
    }

    @Override
    public void setGoogleAccountEmail(String googleAccountEmail) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_GOOGLE_ACCOUNT_EMAIL, googleAccountEmail);
        editor.apply();
    }

    @Override
    public String getGoogleAccountEmail() {
        return mSharedPreferences.getString(SAVED_GOOGLE_ACCOUNT_EMAIL, null);
    }

    @Override
    public String getGoogleAccountFamilyName() {
        return mSharedPreferences.getString(SAVED_GOOGLE_ACCOUNT_FAMILY_NAME, null);
    }

    @Override
    public String getGoogleAccountGivenName() {
        return mSharedPreferences.getString(SAVED_GOOGLE_ACCOUNT_GIVEN_NAME, null);
    }

    @Override
    public String getGoogleAccountId() {
        return mSharedPreferences.getString(SAVED_GOOGLE_ACCOUNT_ID, null);
    }

    @Override
    public String getUsername() {
        return mSharedPreferences.getString(SAVED_USERNAME, null);
    }

    @Override
    public void setUsername(String username) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_USERNAME, username);
        editor.apply();
    }

    @Override
    public String getPassword() {
        return mSharedPreferences.getString(SAVED_PASSWORD, null);
    }

    @Override
    public void setPassword(String password) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_PASSWORD, password);
        editor.apply();
    }

    @Override
    public int getLoginType() {
        return mSharedPreferences.getInt(SAVED_LOGIN_TYPE, 0);
    }

    @Override
    public void setLoginType(int loginType) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_LOGIN_TYPE, loginType);
        editor.apply();
    }

    /**
     * The key comes from the caller and must not match a key stored with another type, or getInt
     * on it throws ClassCastException.
     */
    @Override
    public void savePackgeShown(int value, String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public int getPackageShown(String key) {
        // Returns 0 for a key that was never saved.
        return mSharedPreferences.getInt(key, 0);
    }

    @Override
    public int getStartCounter() {
        return mSharedPreferences.getInt(SAVED_START_COUNTER, 0);
    }

    @Override
    public void setStartCounter(int counter) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_START_COUNTER, counter);
        editor.apply();
    }

    @Override
    public int getMessageId() {
        // Returns -1, not 0, when no message id has been saved, so callers should treat -1 as
        // unset.
        return mSharedPreferences.getInt(SAVED_MESSAGE_ID, -1);
    }

    @Override
    public void setMessageId(int messageId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_MESSAGE_ID, messageId);
        editor.apply();
    }

    @Override
    public void setUser(UserEntity user) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Stored as a JSON string and parsed back in getPreferences with the same Gson; a null
        // user is written as the JSON text null, which parses back to null.
        editor.putString(SAVED_USER, mGson.toJson(user));
        editor.apply();
    }

    @Override
    public void setLocation(Location location) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Coordinates are narrowed to float because SharedPreferences has no double type; near 43
        // degrees a float is off by at most about two millionths of a degree, roughly 20
        // centimetres, so 43.6532225 comes back only approximately.
        editor.putFloat(SAVED_LATITUDE, (float) location.getLatitude());
        editor.putFloat(SAVED_LONGITUDE, (float) location.getLongitude());
        editor.apply();
    }

    @Override
    public void setAddress(Address address) {
    }

    @Override
    public void setSelectBrandId(int selectBrandId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Shares its key with setGlobalSetting, so whichever of the two runs last decides the
        // brand id getPreferences reports.
        editor.putInt(SAVED_SELECT_BRAND_ID, selectBrandId);
        editor.apply();
    }

    @Override
    public void setSelectAreaId(int selectAreaId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_SELECT_AREA_ID, selectAreaId);
        editor.apply();
    }

    @Override
    public void setNearAreaId(int nearAreaId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_NEAR_AREA_ID, nearAreaId);
        editor.apply();
    }

    @Override
    public void setNearAreaName(String nearAreaName) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(SAVED_NEAR_AREA_NAME, nearAreaName);
        editor.apply();
    }

    @Override
    public void setGlobalSetting(GlobalSettingResponse globalSetting) {
        // Every value goes through one editor and one apply(), so they land together, and the
        // brand id replaces any earlier setSelectBrandId choice. Actions are stored as JSON text
        // and decoded in getPreferences with a List<ActionEntity> type token.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SAVED_SELECT_BRAND_ID, globalSetting.getBrandId());
        editor.putString(SAVED_ACTIONS, mGson.toJson(globalSetting.getActions()));
        editor.putString(SAVED_GUIDE_URL, globalSetting.getGuideUrl());
        editor.putString(SAVED_GUIDE_IMG, globalSetting.getGuideImg());
        editor.putInt(SAVED_SEGMENT_ID_FOOD, globalSetting.getSegmentIdFood());
        editor.putInt(SAVED_SEGMENT_ID_FRUIT, globalSetting.getSegmentIdFruit());
        editor.putInt(SAVED_SEGMENT_ID_MARKET, globalSetting.getSegmentIdMarket());
        editor.putInt(SAVED_SEGMENT_ID_VIP, globalSetting.getSegmentIdVip());
        editor.apply();
    }

    @Override
    public Observable<PreferenceEntity> getPreferences() {

        // A new entity is built on each call as a snapshot of storage at that moment;
        // Observable.just captures it eagerly, so resubscribing replays the same snapshot instead
        // of rereading.
        PreferenceEntity preference = new PreferenceEntity();

        // The user, select area id and app version go through static setters on PreferenceEntity,
        // so they are shared by all instances and change for existing ones too; with no saved
        // user, getString gives null and Gson.fromJson(null) returns null.
        PreferenceEntity.setUser(mGson.fromJson(mSharedPreferences.getString(SAVED_USER, null), UserEntity.class));

        preference.setSelectBrandId(mSharedPreferences.getInt(SAVED_SELECT_BRAND_ID, DEFAULT_SELECT_BRAND_ID));

        // Both coordinates read 0.0 until setLocation has run.
        preference.setLatitude(mSharedPreferences.getFloat(SAVED_LATITUDE, 0.0f));

        preference.setLongitude(mSharedPreferences.getFloat(SAVED_LONGITUDE, 0.0f));

        PreferenceEntity.setSelectAreaId(mSharedPreferences.getInt(SAVED_SELECT_AREA_ID, 0));

        preference.setGuideImg(mSharedPreferences.getString(SAVED_GUIDE_IMG, null));

        preference.setGuideUrl(mSharedPreferences.getString(SAVED_GUIDE_URL, null));

        // With no saved actions the Gson input is null, so actions become null rather than an
        // empty list.
        preference.setActions(mGson.fromJson(mSharedPreferences.getString(SAVED_ACTIONS, null), new TypeToken<List<ActionEntity>>(){}.getType()));

        // Segment ids fall back to 1712, 1713, 1714 and 1719 until setGlobalSetting stores real
        // ones.
        preference.setSegmentIdFood(mSharedPreferences.getInt(SAVED_SEGMENT_ID_FOOD, DEFAULT_SEGMENT_ID_FOOD));

        preference.setSegmentIdFruit(mSharedPreferences.getInt(SAVED_SEGMENT_ID_FRUIT, DEFAULT_SEGMENT_ID_FRUIT));

        preference.setSegmentIdMarket(mSharedPreferences.getInt(SAVED_SEGMENT_ID_MARKET, DEFAULT_SEGMENT_ID_MARKET));

        preference.setSegmentIdVip(mSharedPreferences.getInt(SAVED_SEGMENT_ID_VIP, DEFAULT_SEGMENT_ID_VIP));

        // A null versionName reports 3.3.3 and a versionCode of 0 reports 1; any other values pass
        // through unchanged.
        PreferenceEntity.setAppVersion(mPackageInfo.versionName != null ? mPackageInfo.versionName : DEFAULT_APP_VERSION);

        preference.setAppVersionCode(mPackageInfo.versionCode != 0 ? mPackageInfo.versionCode : DEFAULT_APP_VERSION_CODE);

        // Emits this one entity and completes.
        return Observable.just(preference);
    }

    @Override
    public Observable<MessageEntity> getMessage() {
        return null;
    }
}
