/*
 * Runs the splash screen's startup sequence. It fetches a session on its own, may ask the view for
 * location permission, and then runs a fixed chain of repository calls: global setting, areas,
 * address, login, near area and route actions. Each step from initGlobalSetting to initNearArea
 * subscribes on a background scheduler and gets its result on the UI scheduler. Both its
 * completion and its error callback start the next step, so a failure still moves the chain on.
 * Kept results go to static PreferenceEntity setters or to the view, such as the session id, user
 * id and cookie. Every subscription is added to mSubscriptions so unsubscribe can cancel pending
 * work.
 */
package com.velvoro.velvoro.common.splash;

import android.location.Address;
import android.util.Log;

import androidx.annotation.NonNull;

import com.chenenyu.router.Router;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.ActionEntity;
import com.velvoro.velvoro.food.data.ActionType;
import com.velvoro.velvoro.food.data.AreaEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.SessionResponse;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;
import com.onesignal.OneSignal;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

class CommonSplashPresenter implements CommonSplashContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;

    private final CommonSplashContract.View mView;

    private final LocationRepository mLocationRepository;

    private final GlobalSettingRepository mGlobalSettingRepository;

    private final AreaRepository mAreaRepository;

    private final UserRepository mUserRepository;

    /**
     * Set when the first location-permission request is made, so a later subscribe on the same
     * presenter goes straight to initGlobalSetting instead of asking again.
     */
    private boolean mCheckPermission = false;

    /**
     * Read only when the 5-second wait ends; while it is false, the wait itself starts
     * initGlobalSetting.
     */
    private boolean loadGuide = false;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects every subscription this presenter starts; clear in unsubscribe cancels them all and
     * leaves the container usable for the next subscribe.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Launch count, loaded from the global setting repository just before it is tested and
     * incremented in initGlobalSetting's onNext.
     */
    private int mStartCounter;

    /**
     * Each checkNotNull throws NullPointerException with its message for a null argument, so a bad
     * injection fails here rather than mid-chain. The presenter registers with the view last,
     * after every field is set, so the view can call back at once.
     */
    @Inject
    CommonSplashPresenter(@NonNull PreferenceRepository preferenceRepository, @NonNull CommonSplashContract.View view,
                          @NonNull LocationRepository locationRepository, @NonNull GlobalSettingRepository globalSettingRepository,
                          @NonNull AreaRepository areaRepository, @NonNull UserRepository userRepository,
                          @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mLocationRepository = Preconditions.checkNotNull(locationRepository, "locationRepository cannot be null");
        mGlobalSettingRepository = Preconditions.checkNotNull(globalSettingRepository, "globalSettingRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "areaRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");

        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The session request runs alongside the startup chain; nothing in the chain waits for it
        // or reads its result.
        getSession();
        // Permission is requested only on the first subscribe and only when the view's check
        // returns true. The timer starts first, so the chain still begins after 5 seconds if no
        // permission result arrives; a result arrives through requestPermissionsResult.
        if (!mCheckPermission && mView.checkLocationPermission()) {
            mCheckPermission = true;
            waitForTime();
            mView.requestLocationPermission();
        } else {
            initGlobalSetting();
        }
    }

    @Override
    public String getLanguageSetting() {
        return mPreferenceRepository.readLanguageSetting();
    }

    private void checkIsFirstInstall() {
        Log.e(">>>>>", ">>>>>> checkIsFirstInstall startTime " + System.currentTimeMillis());
        if (mPreferenceRepository.readLanguageSetting().equals("")) {
        }
    }

    private void waitForTime() {
        // Observable.empty emits no items, so only onCompleted matters. delay holds that
        // completion for 5 seconds on the computation scheduler, then it is delivered on the UI
        // scheduler.
        Subscription subscription = Observable.empty()
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onNext(Object aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        if (!loadGuide)
                            initGlobalSetting();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes everything but, unlike unsubscribe, keeps the CompositeSubscription
        // open, so later additions still run.
        mSubscriptions.clear();
    }

    public void getEmergencyServerUrlPing() {
        // With no emergency URL set, the ping is skipped and the normal chain starts at once.
        if (PreferenceEntity.EMERGENCY_SERVER_URL.equals("")) {
            initGlobalSetting();
            return;
        }
        // The ping goes to the emergency URL with "ping" appended. Any emitted response counts as
        // reachable: onNext switches the default server URL to the emergency URL before loading
        // global settings.
        Subscription subscription = mGlobalSettingRepository.getPing(PreferenceEntity.EMERGENCY_SERVER_URL + "ping")
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onNext(JsonElement o) {
                        PreferenceEntity.DEFAULT_SERVER_URL = PreferenceEntity.EMERGENCY_SERVER_URL;
                        initGlobalSetting();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initGlobalSetting() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initGlobalSetting startTime " + startTime);
        // Developer flags are refreshed synchronously before the setting request is made.
        testDeveloper();

        // A selected area wins when it is positive; otherwise the near area is used. Example:
        // selected 0 and near 7 gives areaId 7, and selected 3 gives 3.
        int areaId = PreferenceEntity.getSelectAreaId() <= 0 ? PreferenceEntity.getNearAreaId() : PreferenceEntity.getSelectAreaId();

        Subscription subscription = mGlobalSettingRepository.getGlobalSetting(areaId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GlobalSettingResponse>() {
                    @Override
                    public void onNext(GlobalSettingResponse globalSettingResponse) {
                        // The counter is read, then tested, then stored plus one. Example: first
                        // launch reads 0, marks a new user and stores 1; the next launch reads 1,
                        // marks not new and stores 2.
                        getGlobalStartCounter();
                        PreferenceEntity.setIsNewUser(mStartCounter <= 0);
                        setGlobalStartCounter(mStartCounter + 1);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initGlobalSetting end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        initAreas();
                    }

                    // A failed setting request still continues to initAreas, the same as
                    // completion.
                    @Override
                    public void onError(Throwable e) {
                        initAreas();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initAreas() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initAreas startTime " + startTime);
        Subscription subscription = mAreaRepository.getAreas()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<AreaEntity>>() {
                    // The emitted list is not used in this class; both completion and error lead
                    // to initLocation.
                    @Override
                    public void onNext(List<AreaEntity> areaEntities) {
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initAreas end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        initLocation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        initLocation();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initLocation() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initLocation startTime " + startTime);
        Subscription subscription = mLocationRepository.getAddress()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Address>() {
                    // The address is not used here; both completion and error lead to initUser.
                    @Override
                    public void onNext(Address address) {
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initLocation end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        initUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        initUser();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initUser() {
        // Login type picks the method: 1 goes to initUserByWX, 0 or 2 to initUserByPhone, 3 to
        // initUserByGoogle, and any other value, such as -1, to initUserByCheck. Each test reads
        // the type from the repository again.
        if (mPreferenceRepository.getLoginType() == 1) {
            initUserByWX();
        } else if (mPreferenceRepository.getLoginType() == 2) {
            initUserByPhone();
        } else if (mPreferenceRepository.getLoginType() == 0) {
            initUserByPhone();
        } else if (mPreferenceRepository.getLoginType() == 3) {
            initUserByGoogle();
        } else {
            initUserByCheck();
        }
    }

    @Override
    public void initUserByWX() {
        // Logs in with the stored openid and null as the second argument.
        Subscription subscription = mUserRepository.wechatLogin(mPreferenceRepository.getOpenid(), null)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity user) {
                        // Only when a cookie is stored does the view receive it and the user's cid
                        // become the current user id. Without a cookie the emitted user changes
                        // nothing.
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                            user.setIsDefualtAddress(0);
                            PreferenceEntity.setmUserId(user.getCid());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        initNearArea();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view's cookie is removed and the chain still goes on. The
                        // stored user is cleared only after initNearArea has been started.
                        mView.removeCookie();
                        initNearArea();
                        mUserRepository.setUser(null);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initUserByPhone() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initUserByPhone startTime " + startTime);
        // Logs in with the stored username and password.
        Subscription subscription = mUserRepository.login(mPreferenceRepository.getUsername(), mPreferenceRepository.getPassword())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity user) {
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                            // Unlike initUserByWX, a phone login with a cookie also clears saved
                            // contacts through initAddress before the user is marked.
                            initAddress();
                            user.setIsDefualtAddress(0);
                            PreferenceEntity.setmUserId(user.getCid());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initUserByPhone end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        initNearArea();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.removeCookie();
                        initNearArea();
                        mUserRepository.setUser(null);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initUserByGoogle() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initUserByPhone startTime " + startTime);
        // The second argument is IdentityUtil.md5 of the account id joined with a fixed suffix,
        // not a stored password. This step alone subscribes on the io scheduler.
        Subscription subscription = mUserRepository.googleLogin(mPreferenceRepository.getGoogleAccountId(),
                IdentityUtil.md5(mPreferenceRepository.getGoogleAccountId() + "<GOOGLE_LOGIN_SALT>"),
                mPreferenceRepository.getGoogleAccountGivenName(),
                mPreferenceRepository.getGoogleAccountFamilyName(),
                mPreferenceRepository.getGoogleAccountEmail())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity user) {
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                            // As in the phone login, contacts are cleared only when a cookie is
                            // present.
                            initAddress();
                            user.setIsDefualtAddress(0);
                            PreferenceEntity.setmUserId(user.getCid());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initUserByPhone end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        initNearArea();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.removeCookie();
                        initNearArea();
                        mUserRepository.setUser(null);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initUserByCheck() {
        // Checks the current user without stored credentials. Unlike the login methods it stores
        // no user id and does not clear the user on error, and it sets the default-address flag on
        // every emitted user, cookie or not.
        Subscription subscription = mUserRepository.check()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onNext(UserEntity user) {
                        user.setIsDefualtAddress(0);
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        initNearArea();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.removeCookie();
                        initNearArea();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void initNearArea() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> initNearArea startTime " + startTime);
        Subscription subscription = mAreaRepository.setNearArea()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<AreaEntity>() {
                    // The emitted area is not used here; both completion and error lead to
                    // loadActions, the last step.
                    @Override
                    public void onNext(AreaEntity area) {
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> initNearArea end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                        loadActions();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadActions();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadActions() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> loadActions startTime " + startTime);
        Subscription subscription = mPreferenceRepository.getPreferences()
                .flatMap(preference -> {
                    if (preference.getActions() != null && preference.getActions().size() > 0) {
                        return Observable.from(preference.getActions());
                    } else {
                        return Observable.error(new NoSuchElementException());
                    }
                })
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ActionEntity>() {
                    @Override
                    public void onNext(ActionEntity action) {
                        // Each ActionType is compared by its toString with the action key. A match
                        // maps the action's URL to that type's class in the router table, so an
                        // action with URL u and a matching key adds u pointing to that type's
                        // toClass(). An unmatched key adds nothing.
                        ActionType[] actionTypes = ActionType.values();
                        for (ActionType actionType : actionTypes) {
                            if (actionType.toString().equals(action.getActionKey())) {
                                Router.handleRouteTable((routeTable) -> {
                                    Class routerTarget = routeTable.put(action.getActionURL(), ActionType.valueOf(action.getActionKey()).toClass());
                                });
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> loadActions end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and grant results are not read; any result, granted or denied, starts
        // the chain.
        initGlobalSetting();
    }

    @Override
    public void getGlobalStartCounter() {
        // Stores the count in mStartCounter instead of returning it, so callers read the field
        // afterwards.
        mStartCounter = mGlobalSettingRepository.getStartCounter();
    }

    @Override
    public void setGlobalStartCounter(int startCounter) {
        mGlobalSettingRepository.setStartCounter(startCounter);
    }

    @Override
    public void initAddress() {
        // Clears saved contacts in the user repository; the login methods call it only after a
        // cookie is found.
        mUserRepository.cleanContact();
    }

    /**
     * 测试人员 自动更新开发者选项状态
     */
    private void testDeveloper() {
        // Only a username listed in PRESERVE_ACCOUNTS gets its developer flags refreshed. A null
        // username returns before the contains check.
        if (mPreferenceRepository.getUsername() == null)
            return;

        if (!PreferenceEntity.PRESERVE_ACCOUNTS.contains(mPreferenceRepository.getUsername()))
            return;

        // The stored value is copied as is, and the preference flag is true only for exactly 1.
        // Example: 1 gives setIsDev(1) and true; 0 or 2 gives false.
        int testDev = mPreferenceRepository.readIsDev();
        PreferenceEntity.setIsDev(testDev);
        PreferenceEntity.setPreferenceDev(testDev == 1);
    }

    private void getSession() {
        long startTime = System.currentTimeMillis();
        Log.e(">>>>>", ">>>>>> getSession startTime " + startTime);
        Subscription subscription = mGlobalSettingRepository.getSession()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<SessionResponse>() {
                    // onStart runs when subscribe is called, before any response, so the player id
                    // is recorded even if the session request fails.
                    @Override
                    public void onStart() {
                        super.onStart();
                        setOnesignalPlayerId();
                    }

                    @Override
                    public void onCompleted() {
                        Log.e(">>>>>", ">>>>>> getSession end：" + System.currentTimeMillis() + " :: 耗时：" + (System.currentTimeMillis() - startTime));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SessionResponse sessionResponse) {
                        // The session id from the response is kept in static preference state.
                        PreferenceEntity.setSessionId(sessionResponse.getmSessionId());
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void setOnesignalPlayerId() {
        // Reads the current player id from OneSignal's subscription status and stores it in
        // PreferenceEntity.
        PreferenceEntity.setOnesignalPlayerID(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
    }

}
