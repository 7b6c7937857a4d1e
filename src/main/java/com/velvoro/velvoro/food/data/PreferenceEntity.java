/*
 * Keeps three kinds of data. Configuration is read once from system properties when the class
 * loads, session values live in mutable static fields, and saved settings live in per-object
 * fields. Server choice flows through DEFAULT_SERVER_URL: setPreferenceDev and
 * setPreferenceSandBox replace it, and getFullApi prefixes a path with whatever it holds at call
 * time. Static values are shared by every caller and change only when a setter runs.
 */
package com.velvoro.velvoro.food.data;

import android.location.Address;
import android.location.Location;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings and session state. The static members are the process-wide session; an
 * instance carries the values PreferenceLocalDataSource loads from the saved preferences.
 * The server addresses are settings: the system properties velvoro.server.url,
 * velvoro.server.dev.url and velvoro.server.sandbox.url, each ending in "api/"; and for the two
 * calls whose host the code named outright, velvoro.event.url (the event-shops list) and
 * velvoro.ticket.url (the sandbox ticket call), by default the server and the sandbox server;
 * velvoro.supply.chain.url is the page of My's "Supply chain" row, by default the server's
 * supply_chain page.
 * The test accounts are the setting velvoro.preserve.accounts: phone:password pairs split by
 * commas, none by default.
 */
public class PreferenceEntity {

    /**
     * Each default below names a field declared above it, and Java rejects such forward references
     * in static initializers, so these declarations must keep their order. When
     * velvoro.server.dev.url or velvoro.server.sandbox.url is unset, that mode uses the production
     * host.
     */
    private static final String SERVER_URL = System.getProperty("velvoro.server.url", "http://127.0.0.1:8080/api/");
    private static final String DEV_SERVER_URL = System.getProperty("velvoro.server.dev.url", SERVER_URL);
    private static final String SANDBOX_SERVER_URL = System.getProperty("velvoro.server.sandbox.url", SERVER_URL);

    public static final String EVENT_SERVER_URL = System.getProperty("velvoro.event.url", SERVER_URL);
    /**
     * Falls back to the sandbox address, which may itself have fallen back to SERVER_URL. With
     * only velvoro.server.url set, all five addresses are equal.
     */
    public static final String TICKET_SERVER_URL = System.getProperty("velvoro.ticket.url", SANDBOX_SERVER_URL);

    /**
     * Not final: the two mode switches overwrite it, and getFullApi follows it. Assigning it
     * directly changes the host without touching the mIsDev or mIsSandBox flags.
     */
    public static String DEFAULT_SERVER_URL = SERVER_URL;
    public static String EMERGENCY_SERVER_URL = "";
    public static final String DEFAULT_STRIPE_KEY = System.getProperty("velvoro.stripe.key", "pk_test_local");
    public static String PAYMENT_WECHAT_SOURCE_TYPE = "order";

    /** Test accounts (phone to password) that log in without a verification code. */
    public static final List<String> PRESERVE_ACCOUNTS = new ArrayList<>();
    /**
     * Filled together with PRESERVE_ACCOUNTS. The list keeps phones in property order and may
     * repeat one, while the map keeps one password per phone, the last one given.
     */
    public static final Map<String, String> PRESERVE_ACCOUNT_MAP = new HashMap<>();

    static {
        // With the property set to "111:a, 222:b:c,333" the pairs are "111:a", " 222:b:c" and
        // "333". The trim removes the leading space, so 111 maps to a and 222 maps to b:c, while
        // 333 has no colon and is dropped.
        for (String pair : System.getProperty("velvoro.preserve.accounts", "").split(",")) {
            // The limit of 2 splits only at the first colon, so a password may itself contain
            // colons. The trim covers the whole pair, so spaces around the colon stay in the phone
            // or the password.
            String[] account = pair.trim().split(":", 2);
            // Entries without a colon are skipped here, never stored with a missing password.
            if (account.length == 2) {
                PRESERVE_ACCOUNTS.add(account[0]);
                PRESERVE_ACCOUNT_MAP.put(account[0], account[1]);
            }
        }
    }

    public static int autoMatch = 0;
    public static int mOrderLimitTimes = 0;
    public static String currencyType = "CAD";
    public static String contentTypeProduct = "product";
    public static String contentTypeOrder = "order";
    /**
     * Built from SERVER_URL at class load, not from DEFAULT_SERVER_URL, so switching to the dev or
     * sandbox server later does not move it. replaceFirst strips a trailing api/, so a base x/api/
     * gives x/supply_chain; without that suffix nothing is stripped and supply_chain is appended
     * directly.
     */
    public static String supplyChainUrl = System.getProperty("velvoro.supply.chain.url", SERVER_URL.replaceFirst("api/$", "") + "supply_chain");
    /**
     * Held as text and empty until set. The public fields and the getters and setters further down
     * read and write the same values.
     */
    public static String deliveryLat = "";
    public static String deliveryLon = "";

    /**
     * Static session state: there is one value per loaded class, shared by every caller, and it
     * changes only through the setters.
     */
    private static int mIsDev = 0;
    private static int mIsSandBox = 0;
    private static String mPreserveAccount;
    private static String mSessionId;
    private static String mAppVersion;
    private static String mLanguage;
    private static int mUserId = 0;
    private static String mLinkId;
    private static Location mLocation;
    private static String mCookie;
    private static String mOnesignalPlayerID;
    private static String mFirebaseToken;
    private static UserEntity mUser;
    private static int mNearAreaId = 0;
    private static String mNearAreaName;
    private static int mSelectAreaId = 0;
    private static Address mAddress;
    private static String mCurrentDeliveryAddress;
    private static Address mDeliveryAddress;
    private static Map<Integer, String> mCities;
    private static Uri mShortUrl;
    private static boolean mIsSimulator = false;
    private static boolean mIsNewUser = false;
    private static boolean mEnableForceUpdate = false;
    private static NotificationEntity mNotification;
    /**
     * These start as empty strings, so getFtype and getFvalue return "" rather than null before
     * anything is set.
     */
    private static String mFtype = "";
    private static String mFvalue = "";
    private static String mCouponPromoCode;

    /**
     * Per-object fields, unlike the static session above, so two instances can hold different
     * values.
     */
    private int mSelectBrandId;
    /**
     * A float, not a double like android.location.Location. Near 43 degrees a float steps by about
     * 3.8e-6 degrees, so digits past about the fifth decimal place are rounded when a position is
     * stored here.
     */
    private float mLatitude;
    private float mLongitude;
    private String mGuideImg;
    private String mGuideUrl;
    private List<ActionEntity> mActions;
    private int mSegmentIdFood;
    private int mSegmentIdFruit;
    private int mSegmentIdMarket;
    private int mSegmentIdVip;
    private int mAppVersionCode;
    private String mUsername;
    private String mPassword;
    private String mOpenid;
    private int mLoginType;
    private int mStartCounter;
    private String mGoogleSignInAccountId;
    private String mGoogleSignInAccountGivenName;
    private String mGoogleSignInAccountFamilyName;
    private String mGoogleSignInAccountEmail;

    /**
     * Plain concatenation read at call time, so getFullApi("user/info") gives the current base
     * followed by user/info. A path that starts with / yields api//user/info, and URLs built
     * before a mode switch keep the old host.
     */
    public static String getFullApi(String path) {
        return DEFAULT_SERVER_URL + path;
    }

    /** Switches between the production and the development server. */
    public static void setPreferenceDev(boolean isDev) {
        // Sets the flag and the host together. Turning dev off selects the production host even if
        // sandbox mode was on, and mIsSandBox is left unchanged, so whichever switch runs last
        // decides DEFAULT_SERVER_URL.
        mIsDev = isDev ? 1 : 0;
        DEFAULT_SERVER_URL = isDev ? DEV_SERVER_URL : SERVER_URL;
    }

    /** Switches between the production and the sandbox server. */
    public static void setPreferenceSandBox(boolean isSandBox) {
        // Works like setPreferenceDev for the sandbox host, with the same last-call-wins rule, and
        // it leaves mIsDev untouched.
        mIsSandBox = isSandBox ? 1 : 0;
        DEFAULT_SERVER_URL = isSandBox ? SANDBOX_SERVER_URL : SERVER_URL;
    }

    public static int getIsDev() {
        return mIsDev;
    }

    /**
     * Changes only the flag: DEFAULT_SERVER_URL keeps its host, so requests stay on the same
     * server until setPreferenceDev runs.
     */
    public static void setIsDev(int isDev) {
        mIsDev = isDev;
    }

    public static int getmIsSandBox() {
        return mIsSandBox;
    }

    /**
     * Likewise sets only the flag, not the host.
     */
    public static void setmIsSandBox(int isSandBox) {
        mIsSandBox = isSandBox;
    }

    public static String getPreserve_Account() {
        return mPreserveAccount;
    }

    public static void setPreserve_Account(String account) {
        mPreserveAccount = account;
    }

    public static String getmSessionId() {
        return mSessionId;
    }

    public static void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public static String getAppVersion() {
        return mAppVersion;
    }

    public static void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public static String getmLanguage() {
        return mLanguage;
    }

    public static void setmLanguage(String language) {
        mLanguage = language;
    }

    public static int getUserId() {
        return mUserId;
    }

    public static void setmUserId(int userId) {
        mUserId = userId;
    }

    public static String getLinkId() {
        return mLinkId;
    }

    /**
     * Returns the last Location handed in, or null before any is set. The setter stores the
     * reference as given, so later changes to that object show up here.
     */
    public static Location getLocation() {
        return mLocation;
    }

    public static void setLocation(Location location) {
        mLocation = location;
    }

    public static String getCookie() {
        return mCookie;
    }

    public static void setCookie(String cookie) {
        mCookie = cookie;
    }

    public static String getOnesignalPlayerID() {
        return mOnesignalPlayerID;
    }

    public static void setOnesignalPlayerID(String onesignalPlayerID) {
        mOnesignalPlayerID = onesignalPlayerID;
    }

    public static String getmFirebaseToken() {
        return mFirebaseToken;
    }

    public static void setmFirebaseToken(String firebaseToken) {
        mFirebaseToken = firebaseToken;
    }

    public static UserEntity getUser() {
        return mUser;
    }

    public static void setUser(UserEntity user) {
        mUser = user;
    }

    public static int getNearAreaId() {
        return mNearAreaId;
    }

    public static void setNearAreaId(int nearAreaId) {
        mNearAreaId = nearAreaId;
    }

    public static String getNearAreaName() {
        return mNearAreaName;
    }

    public static void setNearAreaName(String nearAreaName) {
        mNearAreaName = nearAreaName;
    }

    public static int getSelectAreaId() {
        return mSelectAreaId;
    }

    public static void setSelectAreaId(int selectAreaId) {
        mSelectAreaId = selectAreaId;
    }

    public static Address getAddress() {
        return mAddress;
    }

    public static void setAddress(Address address) {
        mAddress = address;
    }

    public static String getCurrentDeliveryAddress() {
        return mCurrentDeliveryAddress;
    }

    public static void setCurrentDeliveryAddress(String currentDeliveryAddress) {
        mCurrentDeliveryAddress = currentDeliveryAddress;
    }

    public static Address getDeliveryAddress() {
        return mDeliveryAddress;
    }

    public static void setDeliveryAddress(Address deliveryAddress) {
        mDeliveryAddress = deliveryAddress;
    }

    public static String getDeliveryLat() {
        return deliveryLat;
    }

    public static void setDeliveryLat(String lat) {
        deliveryLat = lat;
    }

    public static String getDeliveryLon() {
        return deliveryLon;
    }

    public static void setDeliveryLon(String lon) {
        deliveryLon = lon;
    }

    public static void setCities(Map<Integer, String> cities) {
        mCities = cities;
    }

    public static Uri getShortUrl() {
        return mShortUrl;
    }

    public static void setShortUrl(Uri shortUrl) {
        mShortUrl = shortUrl;
    }

    public static boolean getIssSimulator() {
        return mIsSimulator;
    }

    public static void setIsSimulator(boolean isSimulator) {
        mIsSimulator = isSimulator;
    }

    public static boolean isIsNewUser() {
        return mIsNewUser;
    }

    public static void setIsNewUser(boolean isNewUser) {
        mIsNewUser = isNewUser;
    }

    public static boolean getmEnableForceUpdate() {
        return mEnableForceUpdate;
    }

    public static void setmEnableForceUpdate(boolean enableForceUpdate) {
        mEnableForceUpdate = enableForceUpdate;
    }

    public static NotificationEntity getNotification() {
        return mNotification;
    }

    public static void setNotification(NotificationEntity notification) {
        mNotification = notification;
    }

    public static String getFtype() {
        return mFtype;
    }

    public static void setFtype(String ftype) {
        mFtype = ftype;
    }

    public static String getFvalue() {
        return mFvalue;
    }

    public static void setFvalue(String fvalue) {
        mFvalue = fvalue;
    }

    public static String getCouponPromoCode() {
        return mCouponPromoCode;
    }

    public static void setCouponPromoCode(String couponPromoCode) {
        mCouponPromoCode = couponPromoCode;
    }

    public int getSelectBrandId() {
        return mSelectBrandId;
    }

    public void setSelectBrandId(int selectBrandId) {
        mSelectBrandId = selectBrandId;
    }

    public float getLatitude() {
        return mLatitude;
    }

    public void setLatitude(float latitude) {
        mLatitude = latitude;
    }

    public float getLongitude() {
        return mLongitude;
    }

    public void setLongitude(float longitude) {
        mLongitude = longitude;
    }

    public String getGuideImg() {
        return mGuideImg;
    }

    public void setGuideImg(String guideImg) {
        mGuideImg = guideImg;
    }

    public String getGuideUrl() {
        return mGuideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        mGuideUrl = guideUrl;
    }

    public List<ActionEntity> getActions() {
        return mActions;
    }

    public void setActions(List<ActionEntity> actions) {
        mActions = actions;
    }

    public void setSegmentIdFood(int segmentIdFood) {
        mSegmentIdFood = segmentIdFood;
    }

    public void setSegmentIdFruit(int segmentIdFruit) {
        mSegmentIdFruit = segmentIdFruit;
    }

    public void setSegmentIdMarket(int segmentIdMarket) {
        mSegmentIdMarket = segmentIdMarket;
    }

    public void setSegmentIdVip(int segmentIdVip) {
        mSegmentIdVip = segmentIdVip;
    }

    public void setAppVersionCode(int appVersionCode) {
        mAppVersionCode = appVersionCode;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        mOpenid = openid;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public void setLoginType(int loginType) {
        mLoginType = loginType;
    }

    public int getmStartCounter() {
        return mStartCounter;
    }

    public void setmStartCounter(int startCounter) {
        mStartCounter = startCounter;
    }

    public void setmGoogleSignInAccountId(String id) {
        mGoogleSignInAccountId = id;
    }

    public void setmGoogleSignInAccountGivenName(String givenName) {
        mGoogleSignInAccountGivenName = givenName;
    }

    public void setmGoogleSignInAccountFamilyName(String familyName) {
        mGoogleSignInAccountFamilyName = familyName;
    }

    public void setmGoogleSignInAccountEmail(String email) {
        mGoogleSignInAccountEmail = email;
    }
}
