/*
 * Drives the login screen by turning phone verification-code requests, code checks,
 * preserved-account logins and Google sign-ins into UserRepository calls. Each call runs on the
 * computation scheduler, is observed on the UI scheduler, and reports progress back through the
 * view. A successful login stores the user id, hands any stored cookie to the view, posts a bus
 * event, refreshes the order, gift, shop, share-order and address repositories, and closes the
 * activity. A failed login clears the stored username and shows the failure. The phone from the
 * last successful code request is kept for subscribe(), and a separate one-second countdown is
 * restarted after each such request.
 */
package com.velvoro.velvoro.food.user;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserAccessEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.hwangjr.rxbus.RxBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Each instance binds itself to its view in the constructor, and request subscriptions are
 * gathered in mSubscriptions so that unsubscribe() can cancel them together.
 */
public class UserPresenter implements UserContract.Presenter {

    /**
     * Starting value of the countdown. Observable.interval emits 0, 1, 2 and so on, and each tick
     * shows mCountdown minus the tick, so the view sees 50, 49 and so on down to 0.
     */
    private final int mCountdown = 50;

    private final UserContract.View mView;
    private final PreferenceRepository mPreferenceRepository;
    private final ProductRepository mProductRepository;
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    private final ShareOrderRepository mShareOrderRepository;
    private final OrderRepository mOrderRepository;
    private final GiftRepository mGiftRepository;
    private final AddressRepository mAddressRepository;

    /**
     * Held apart from mSubscriptions, so unsubscribe() does not cancel it. Only stopCountdown(),
     * called directly or on reaching zero, ends it.
     */
    private Subscription mCountdownSubscription;


    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Phone number of the last verify-code request that completed. It stays null until one
     * completes, and it is what subscribe() passes to the view.
     */
    private String mPhone;

    @Inject
    UserPresenter(@NonNull UserContract.View userView,
                  @NonNull PreferenceRepository preferenceRepository,
                  @NonNull UserRepository userRepository,
                  @NonNull ShopRepository shopRepository,
                  @NonNull ShareOrderRepository shareOrderRepository,
                  @NonNull OrderRepository orderRepository,
                  @NonNull GiftRepository giftRepository,
                  @NonNull AddressRepository addressRepository,
                  @NonNull ProductRepository productRepository,
                  @NonNull BaseSchedulerProvider schedulerProvider) {

        // Every dependency is null-checked up front with Guava, so a missing binding throws
        // NullPointerException here rather than at first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mShareOrderRepository = Preconditions.checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mGiftRepository = Preconditions.checkNotNull(giftRepository, "giftRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "addressRepository cannot be null");
        mView = Preconditions.checkNotNull(userView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // setPresenter runs last, after every field is assigned, so the view receives a presenter
        // whose repositories and schedulers are already set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Re-shows the code-entry view for the phone kept from the last request. Before any
        // request has completed, this passes null.
        mView.showCheckVerifyCodeView(mPhone);
    }

    @Override
    public void unsubscribe() {
        // Cancels in-flight repository requests only; the countdown lives in its own field and
        // keeps ticking.
        mSubscriptions.clear();
    }

    @Override
    public void getUser() {
        // Only completion matters here: emitted users are ignored, and the activity is dismissed
        // once the stream completes. Errors reach only BaseSubscriber and cause no view change.
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void requestVerifyCode(final String phone) {
        // Preserved accounts skip the SMS code and log in directly
        if (PreferenceEntity.PRESERVE_ACCOUNTS.contains(phone)){
            login(phone);
            return;
        }
         // The phone is remembered, the code-entry view shown and the countdown restarted on
         // completion, not on each emitted array. A failure shows the send-failure message instead
         // and leaves mPhone as it was.
         Subscription subscription = mUserRepository.requestVerifyCode(phone)
                 .subscribeOn(mSchedulerProvider.computation())
                 .observeOn(mSchedulerProvider.ui())
                 .subscribe(new BaseSubscriber<JsonArray>() {
                     @Override
                     public void onCompleted() {
                         mPhone = phone;
                         mView.showCheckVerifyCodeView(phone);
                         startCountdown();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         mView.showFailSendVerifyCode();
                     }

                     @Override
                     public void onNext(JsonArray jsonArray) {

                     }
                 });
        mSubscriptions.add(subscription);
    }

    @Override
    public void checkVerifyCode(final String phone, String verifyCode) {
        // No onError override here, so a wrong or failed code is handled only by BaseSubscriber's
        // default.
        Subscription subscription = mUserRepository.checkVerifyCode(phone, verifyCode)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserAccessEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserAccessEntity userAccessEntity) {
                        // A valid code yields credentials: the returned password is stored and
                        // login type 2 recorded before the actual sign-in starts as a second
                        // subscription.
                        mPreferenceRepository.setPassword(userAccessEntity.getPassword());
                        mPreferenceRepository.setLoginType(2);
                        // Uses the phone number returned with the credentials, not the phone
                        // argument.
                        login(userAccessEntity.getPhoneNum(), userAccessEntity.getPassword());
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void googleLogin(GoogleSignInAccount googleSignInAccount) {
        // The Google account id is sent twice, once as-is and once as the MD5 of the id with a
        // fixed suffix appended, followed by given name, family name and email.
        Subscription subscription =
                mUserRepository.googleLogin(googleSignInAccount.getId(),
                        IdentityUtil.md5(googleSignInAccount.getId()+"GOOGLE_LOGIN_SALT_PLACEHOLDER"),
                        googleSignInAccount.getGivenName(),
                        googleSignInAccount.getFamilyName(),
                        googleSignInAccount.getEmail())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                        // Runs before the request is subscribed, so loading is visible for the
                        // whole request.
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // googleLoginFinished is called first on both the success and error paths.
                        // On success, the display name becomes the stored username, the
                        // repositories are refreshed, the Google profile fields are saved and
                        // login type 3 is recorded, all before the activity is dismissed.
                        mView.googleLoginFinished();
                        mPreferenceRepository.setUsername(googleSignInAccount.getDisplayName());
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mShopRepository.refreshShops();
                        mAddressRepository.refreshAddressList();
                        mView.hideLoading();
                        mPreferenceRepository.setGoogleAccountId(googleSignInAccount.getId());
                        mPreferenceRepository.setGoogleAccountGivenName(googleSignInAccount.getGivenName());
                        mPreferenceRepository.setGoogleAccountFamilyName(googleSignInAccount.getFamilyName());
                        mPreferenceRepository.setGoogleAccountEmail(googleSignInAccount.getEmail());
                        mPreferenceRepository.setLoginType(3);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.googleLoginFinished();
                        super.onError(e);
                        mView.hideLoading();
                        // A failed Google sign-in leaves no stored username, matching the phone
                        // login failure paths.
                        mPreferenceRepository.setUsername(null);
                        mView.showFailCheckVerifyCode();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // The stored cookie, if any, is handed to the view. The user id is then
                        // stored statically on PreferenceEntity, and the event is posted on the
                        // RxBus tag shared by all three login paths.
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                        }
                        PreferenceEntity.setmUserId(userEntity.getCid());
                        RxBus.get().post("home_check_last_order");
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void login(String phone){
        // Login for preserved accounts: the password is looked up in PRESERVE_ACCOUNT_MAP by phone
        // instead of coming from a verification step.
        Subscription subscription = mUserRepository.login(phone, PreferenceEntity.PRESERVE_ACCOUNT_MAP.get(phone))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // On success the phone becomes the stored username, the repositories are
                        // refreshed and login type 2 is recorded. Unlike login(phone, password),
                        // products are not refreshed here.
                        mPreferenceRepository.setUsername(phone);
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mShopRepository.refreshShops();
                        mAddressRepository.refreshAddressList();
                        mView.hideLoading();
                        mPreferenceRepository.setLoginType(2);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mPreferenceRepository.setUsername(null);
                        mView.showFailCheckVerifyCode();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // The user id is stored before the cookie check here; the other two paths
                        // do it after, but neither step reads the other's result.
                        PreferenceEntity.setmUserId(userEntity.getCid());
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                        }
                        // Preserved accounts additionally record the phone as the preserved
                        // account and store the mapped password as the saved password.
                        if(PreferenceEntity.PRESERVE_ACCOUNTS.contains(phone)) {
                            PreferenceEntity.setPreserve_Account(phone);
                            mPreferenceRepository.setPassword(PreferenceEntity.PRESERVE_ACCOUNT_MAP.get(phone));
                        }
                        RxBus.get().post("home_check_last_order");
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Login reached from checkVerifyCode with server-issued credentials. It follows the same flow
     * as login(phone), but uses the given password and also refreshes products on success.
     */
    public void login(String phone, String password) {
        Subscription subscription = mUserRepository.login(phone, password)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mPreferenceRepository.setUsername(phone);
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mShopRepository.refreshShops();
                        mAddressRepository.refreshAddressList();
                        // Only this login path refreshes products.
                        mProductRepository.refreshProducts();
                        mView.hideLoading();
                        mPreferenceRepository.setLoginType(2);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        // Failure clears the stored username, even though checkVerifyCode has
                        // already stored the password and login type.
                        mPreferenceRepository.setUsername(null);
                        mView.showFailCheckVerifyCode();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                        }
                        PreferenceEntity.setmUserId(userEntity.getCid());
                        RxBus.get().post("home_check_last_order");
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void startCountdown() {
        // Any running countdown is cancelled first, so repeated code requests restart from 50
        // instead of running two timers at once.
        stopCountdown();
        // Ticks are timed on the io scheduler passed to interval and delivered on the UI
        // scheduler. The first tick arrives one second after subscribing, with count 0.
        mCountdownSubscription = Observable.interval(1, TimeUnit.SECONDS, mSchedulerProvider.io())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Long count) {
                        // Trace: count 0 shows 50, count 49 shows 1, and count 50 shows 0 and then
                        // stops, so the view receives 51 values over about 51 seconds.
                        mView.showCountdown((int)(mCountdown - count));
                        if(mCountdown - count == 0){
                            stopCountdown();
                        }
                    }
                });
    }

    @Override
    public void stopCountdown() {
        // The field is null before the first countdown and is never reset. Unsubscribing an
        // already finished RxJava subscription does nothing, so repeated calls are harmless.
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
    }
}
