/*
 * Presenter for the about-us screen. On subscribe it pushes fixed contact details, the app version
 * and, for preserved accounts, a developer switch to the view. It also performs login and logout
 * through the user repository. Each asynchronous load runs on the computation scheduler, delivers
 * on the UI scheduler and is added to one CompositeSubscription, so unsubscribe cancels them
 * together. A successful login or logout updates stored credentials and refreshes the gift, order,
 * share-order, shop and address repositories; logout also clears coupons and then logs into the
 * account from PreferenceEntity.getPreserve_Account().
 */
package com.velvoro.velvoro.food.aboutus;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class AboutUsPresenter implements AboutUsContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    private final ShareOrderRepository mShareOrderRepository;
    private final OrderRepository mOrderRepository;
    private final GiftRepository mGiftRepository;
    private final AddressRepository mAddressRepository;
    private final CouponRepository mCouponRepository;
    private final AboutUsContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Mapped password for the current user, set by loadUser only when the username is listed in
     * PreferenceEntity.PRESERVE_ACCOUNTS.
     */
    private String preserve_password;

    /**
     * Every argument is null-checked with Guava Preconditions, so a missing dependency fails here
     * with a NullPointerException carrying the named message rather than later inside a stream.
     */
    @Inject
    AboutUsPresenter(@NonNull PreferenceRepository preferenceRepository,
                     @NonNull UserRepository userRepository,
                     @NonNull ShopRepository shopRepository,
                     @NonNull ShareOrderRepository shareOrderRepository,
                     @NonNull OrderRepository orderRepository,
                     @NonNull GiftRepository giftRepository,
                     @NonNull AddressRepository addressRepository,
                     @NonNull CouponRepository couponRepository,
                     @NonNull AboutUsContract.View view,
                     @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mShareOrderRepository = Preconditions.checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mGiftRepository = Preconditions.checkNotNull(giftRepository, "giftRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mCouponRepository = Preconditions.checkNotNull(couponRepository, "couponRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Called only after every field is assigned, so the view can call back into a fully built
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadOptions();
        loadVersionName();
        loadUser();
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending load, login or logout but, unlike unsubscribe(),
        // leaves the composite usable, so a later subscribe() can add new subscriptions again.
        mSubscriptions.clear();
    }

    @Override
    public void loadOptions() {
        // Contact details are fixed literals passed straight to the view; no repository is
        // involved.
        mView.showOptions("www.company.example", "5550100000", "info@company.example", "companyhandle", "1 Example Street, Sample City");
    }

    @Override
    public void loadVersionName() {
        Subscription subscription = mPreferenceRepository.getPreferences()
                .flatMap(preferenceEntity -> {
                    // Checks the static app version rather than the emitted entity; a null or
                    // empty version becomes a NoSuchElementException so the fallback in onError is
                    // shown. For example, an app version of "" skips onNext and the view gets
                    // "3.3.3".
                    if (PreferenceEntity.getAppVersion() != null && !PreferenceEntity.getAppVersion().equals("")) {
                        return Observable.just(preferenceEntity);
                    }
                    return Observable.error(new NoSuchElementException());
                })
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<PreferenceEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failing preference read also lands here, so it too ends in the fallback
                    // version.
                    @Override
                    public void onError(Throwable e) {
                        mView.showVersionName("3.3.3");
                    }

                    @Override
                    public void onNext(PreferenceEntity preferenceEntity) {
                        mView.showVersionName(PreferenceEntity.getAppVersion());
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Errors and completion are ignored, so a failed user lookup just leaves the screen without
     * the developer switch.
     */
    public void loadUser() {
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Only usernames listed in PRESERVE_ACCOUNTS reveal the developer switch; any
                    // other user changes nothing on screen.
                    @Override
                    public void onNext(UserEntity userEntity) {
                        // if the phone number is one of the developer account
                        if (PreferenceEntity.PRESERVE_ACCOUNTS.contains(userEntity.getUsername())) {
                            mView.showDevSwitch();
                            preserve_password = PreferenceEntity.PRESERVE_ACCOUNT_MAP.get(userEntity.getUsername());
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void login(String phone) {
        // Dev and sandbox flags are set before the login request is made.
        loginHelper();
        // The password comes from PRESERVE_ACCOUNT_MAP keyed by the phone, not from user input.
        Subscription subscription = mUserRepository.login(phone, PreferenceEntity.PRESERVE_ACCOUNT_MAP.get(phone))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                    }

                    // Runs after the stream completes without error. The username is stored first,
                    // then the gift, order, share-order, shop and address data are refreshed,
                    // loading is hidden and the login type is set to 2.
                    @Override
                    public void onCompleted() {
                        mPreferenceRepository.setUsername(phone);
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mShopRepository.refreshShops();
                        mAddressRepository.refreshAddressList();
                        mView.hideLoading();
                        mPreferenceRepository.setLoginType(2);
                    }

                    // After the base handler runs, loading is hidden and the stored username is
                    // cleared, so a failed login leaves no username behind.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mPreferenceRepository.setUsername(null);
                    }

                    // onNext runs before onCompleted, so the cookie reaches the view and the
                    // preserved password is saved before the repositories are refreshed.
                    @Override
                    public void onNext(UserEntity user) {
                        // passes the stored cookie to the view after login
                        if (mPreferenceRepository.getCookie() != null)
                            mView.setCookie(mPreferenceRepository.getCookie());
                        if (PreferenceEntity.PRESERVE_ACCOUNTS.contains(phone)) {
                            mPreferenceRepository.setPassword(PreferenceEntity.PRESERVE_ACCOUNT_MAP.get(phone));
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void logout() {
        Subscription subscription = mUserRepository.logout()
                .observeOn(mSchedulerProvider.ui())
                .subscribeOn(mSchedulerProvider.computation())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    // onStart runs on the thread that calls logout, before any work, so the
                    // loading indicator appears at once.
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading();
                    }

                    // On failure only loading is hidden; stored login details are left as they
                    // were.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    // Sets the login type to 0 and clears the stored username and password before
                    // refreshing data; the coupon list is refreshed with "clear".
                    @Override
                    public void onCompleted() {
                        mPreferenceRepository.setLoginType(0);
                        mPreferenceRepository.setUsername(null);
                        mPreferenceRepository.setPassword(null);
                        mShopRepository.refreshShops();
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mAddressRepository.refreshAddressList();
                        mCouponRepository.refreshCouponList("clear");
                        // Logout ends by logging into the preserved account, and that login's
                        // onCompleted or onError hides the loading indicator shown in onStart.
                        login(PreferenceEntity.getPreserve_Account());
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Saves the current dev flag, then picks one environment: dev wins over sandbox, and when
     * neither flag is 1 dev is switched off. For example, isDev 1 with sandbox 1 only calls
     * setPreferenceDev(true); isDev 0 with sandbox 0 calls setPreferenceDev(false).
     */
    private void loginHelper() {
        mPreferenceRepository.saveIsDev(PreferenceEntity.getIsDev());
        boolean isDev = PreferenceEntity.getIsDev() == 1 ? true : false;
        boolean isSandBox = PreferenceEntity.getmIsSandBox() == 1 ? true : false;
        if (isDev) {
            PreferenceEntity.setPreferenceDev(isDev);
        } else if (isSandBox) {
            PreferenceEntity.setPreferenceSandBox(isSandBox);
        } else {
            PreferenceEntity.setPreferenceDev(false);
        }
    }
}
