/*
 * Drives the "my" screen. It reads the current user from UserRepository, fetches that user's
 * detail and pushes the results to the MyContract.View, and it also handles avatar upload,
 * invitation routing and logout. Each request is an Rx chain that subscribes on the computation
 * scheduler and delivers on the UI scheduler. Every Subscription goes into one
 * CompositeSubscription, so unsubscribe cancels all pending work at once. Display flows from
 * loadUser to loadUserDetail, while uploadAvatar and a completed logout both finish by calling
 * loadUser again to refresh the view.
 */
package com.velvoro.velvoro.food.my;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyPresenter implements MyContract.Presenter {

    @NonNull
    private CompositeSubscription mSubscriptions;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    private final UserRepository mUserRepository;
    private final CouponRepository mCouponRepository;
    private final ShopRepository mShopRepository;
    private final GiftRepository mGiftRepository;
    private final ShareOrderRepository mShareOrderRepository;
    private final OrderRepository mOrderRepository;
    private final PreferenceRepository mPreferenceRepository;
    private final AddressRepository mAddressRepository;

    private final MyContract.View mView;

    /**
     * Every dependency is null-checked through Preconditions, so a missing binding fails with
     * NullPointerException here rather than at first use.
     */
    @Inject
    MyPresenter(@NonNull UserRepository userRepository,
                @NonNull PreferenceRepository preferenceRepository,
                @NonNull ShopRepository shopRepository,
                @NonNull ShareOrderRepository shareOrderRepository,
                @NonNull AddressRepository addressRepository,
                @NonNull OrderRepository orderRepository,
                @NonNull GiftRepository giftRepository,
                @NonNull CouponRepository couponRepository,
                @NonNull MyContract.View view,
                @NonNull BaseSchedulerProvider schedulerProvider) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mAddressRepository = Preconditions.checkNotNull(addressRepository, "userRepoistory cannot be null");
        mShareOrderRepository = Preconditions.checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mGiftRepository = Preconditions.checkNotNull(giftRepository, "giftRepository cannot be null");
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preference Repository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mCouponRepository = Preconditions.checkNotNull(couponRepository, "couponRepostitory cannnot be null");

        mSubscriptions = new CompositeSubscription();
        // Done last, so if the view calls back into the presenter from setPresenter, every field,
        // including mSubscriptions, is already set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Loads only while the view reports it is not hidden, so a hidden screen starts no
        // requests.
        if (!mView.isHiden()) {
            loadUser();
        }
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes every pending request and empties the set but leaves it usable, so
        // later calls can add new subscriptions.
        mSubscriptions.clear();
    }


    @Override
    public void loadUser() {
        // refreshUser is called each time before getUser is subscribed to; loadInvitation repeats
        // the same pair of calls.
        mUserRepository.refreshUser();

        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed user read is treated as signed out, and the view shows its
                        // login button.
                        mView.showLoginButton();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // The emitted cid goes to the view, into the WX path, and then to
                        // loadUserDetail, so the detail request starts only once a user has been
                        // emitted.
                        mView.getUserId(userEntity.getCid());

                        mView.setWXPath(userEntity.getName(), userEntity.getCid());
                        loadUserDetail(userEntity.getCid());
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadInvitation() {
        mUserRepository.refreshUser();

        // Routing depends on how the stream ends, not on its values. Completion opens the
        // invite-code screen, an error opens the user screen, and onNext ignores the emitted user.
        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.showInviteCodeActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showUserActivity();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void uploadAvatar(File avatar) {
        // onError does nothing, so a failed upload leaves the view unchanged. On success, loadUser
        // reruns the whole user and detail load.
        Subscription subscription = mUserRepository
                .uploadAvatar(avatar)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        loadUser();
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Called from loadUser's onNext with the user's cid. A failure here also shows the login
     * button, the same as a failed user read.
     */
    public void loadUserDetail(int cid) {
        Subscription subscription = mUserRepository
                .getUserDetail(cid)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoginButton();
                    }

                    @Override
                    public void onNext(UserDetailEntity userDetailEntity) {
                        mView.showUser(userDetailEntity);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void logout() {
        // The loading indicator is shown in onStart and hidden on either ending. Local clean-up
        // happens only in onCompleted, so a failed logout keeps the stored credentials and cached
        // lists.
        Subscription subscription = mUserRepository
                .logout()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonArray>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();

                        // Resets the login type to 0 and clears the stored username and password,
                        // then calls refresh on each repository's cached data.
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
                        mView.clearWXPath();
                        mView.clearUserId();
                        // Posts a string event on the shared RxBus for subscribers outside this
                        // presenter.
                        RxBus.get().post("home_reset_check_last_order");

                        // loadUser runs again so the view is updated from whatever user state the
                        // repository has after logout.
                        loadUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is kept so BaseSubscriber's own error handling still runs
                        // before the loading indicator is hidden.
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(JsonArray jsonArray) {

                    }
                });
        mSubscriptions.add(subscription);
    }
}
