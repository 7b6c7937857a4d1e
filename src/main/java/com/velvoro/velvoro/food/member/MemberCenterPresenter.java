/*
 * Drives the member-center screen by loading the membership product, the current user and that
 * user's details, and by placing and loading a membership order, handing each result to the view.
 * Each request does its work on a background scheduler and delivers on the ui scheduler. Every
 * Subscription goes into mSubscriptions, so unsubscribe cancels all pending requests. Calls chain:
 * getMembershipProduct stores the shop and product ids and then calls loadUser, which stores mCId
 * and calls loadUserDetail. placeMemberOrder sends the current ids and passes the returned order
 * id to loadOrder. Null results are ignored, and errors go to BaseSubscriber.onError.
 */
package com.velvoro.velvoro.food.member;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

public class MemberCenterPresenter implements MemberCenterContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;
    private final MemberCenterContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Customer id taken from the last user loaded. loadUserDetail reads it, and it stays 0 until
     * loadUser's onNext sets it.
     */
    private int mCId;

    /**
     * clear() on this composite unsubscribes and removes its members but leaves it usable, so
     * requests started after unsubscribe are still tracked.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Default ids sent by placeMemberOrder until a non-null membership product response replaces
     * both of them.
     */
    private int memberShopId = 12763;
    private int memberProductId = 519994;

    /**
     * Each dependency passes through checkNotNull, which throws NullPointerException with the
     * given message when the argument is null.
     */
    @Inject
    MemberCenterPresenter(@NonNull PreferenceRepository preferenceRepository
            , @NonNull UserRepository userRepository
            , @NonNull OrderRepository orderRepository
            , @NonNull AreaRepository areaRepository
            , @NonNull MemberCenterContract.View VelvoRoStudioFragment
            , @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = checkNotNull(areaRepository, "arearRepository cannot be null");
        mView = checkNotNull(VelvoRoStudioFragment, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Registers with the view only after every field is assigned, so the view can call the
        // presenter straight away. Constructing the presenter is what connects it to the view.
        mView.setPresenter(this);
    }

    /**
     * Starts no work. Requests begin only when the view calls one of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Cancels every in-flight request so no callback reaches the view afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void getMembershipProduct() {
        // The fetch runs on the io scheduler, and onNext runs on the ui scheduler, where the view
        // can be updated.
        Subscription subscription = mUserRepository.getMembershipProduct()
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<MemberShipProductEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(MemberShipProductEntity memberShipProductEntity) {
                        // A null product leaves the ids at their previous values and shows
                        // nothing.
                        if (memberShipProductEntity != null) {
                            memberShopId = memberShipProductEntity.getMembership_shop_id();
                            memberProductId = memberShipProductEntity.getMembership_product_id();

                            // The user load starts before the product info is shown. Both happen
                            // on the ui thread, so the view gets the product first and the user
                            // details later.
                            loadUser();

                            //商品信息
                            mView.showMemberShipProductInfo(memberShipProductEntity);

                        }
                    }
                });
        mSubscriptions.add(subscription);

    }


    @Override
    public void placeMemberOrder(){
        // Reads memberShopId and memberProductId at call time. Before a product response arrives,
        // these are the defaults 12763 and 519994.
        Subscription subscription=mUserRepository.placeMemberOrder(memberShopId,memberProductId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        if (orderResponse!=null){
                            // The order id from the placement response is used to fetch the full
                            // order for payment.
                            loadOrder(orderResponse.getOrderId());
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void loadOrder(int orderId) {
        // Reads the order on the computation scheduler and delivers it on ui.
        Subscription subscription = mOrderRepository.getOrder(orderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(OrderEntity order) {
                        if (order != null) {
                            // The full order is handed to the view to present payment methods.
                            mView.showPaymentMethod(order);
                        }

                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {

        // Asks the repository to refresh the user before reading it with getUser.
        mUserRepository.refreshUser();
        Subscription user = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (userEntity != null) {
                            // mCId must be stored before loadUserDetail runs, because that method
                            // reads the field rather than taking a parameter.
                            mCId = userEntity.getCid();
                            loadUserDetail();
                        }
                    }
                });
        mSubscriptions.add(user);
    }

    @Override
    public void loadUserDetail() {
        // Uses whatever mCId holds when called. A direct call before any user has loaded queries
        // id 0.
        Subscription userInfo = mUserRepository.getUserDetail(mCId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserDetailEntity userInfo) {
                        if (userInfo != null) {

                            mView.setUserInfo(userInfo);
                        }
                    }
                });
        mSubscriptions.add(userInfo);
    }
}
