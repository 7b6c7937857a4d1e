/*
 * Drives the order detail screen: it loads an order and then the current user, and it also offers
 * payment methods, reviews, receipts, map routes, cancel and finish actions, and a payment flow
 * that first creates a payment order and then polls its status. Each request works off the main
 * thread, reports back on the UI scheduler and is kept in one CompositeSubscription that
 * unsubscribe clears. Results are shared through fields that callers depend on. loadOrder fills
 * the shop id and shipping type that loadPaymentMethods reads, and loadReviewTags fills the wallet
 * and reward flags. loadUser fills the user that sendInvoice reads, and bvcadtPreOrder stores the
 * order number that bvcpayFetchPaymentOrder polls, so each reader depends on its writer having
 * finished first.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter side of the order detail contract. The view is bound to it in the constructor, and the
 * order requests read mOrderId, so setmOrderId or getExpressOrder must run before them.
 */
public class OrderDetailNewPresenter implements OrderDetailNewContract.Presenter {
    private final OrderDetailNewContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    private final AreaRepository mAreaRepository;
    private final ProductRepository mProductRepository;
    private final PreferenceRepository mPreferenceRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Holds every request and the polling run. clear in unsubscribe stops them all but leaves the
     * container usable, so a later subscribe can add new requests.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;


    /**
     * Order number from the last non-null bvcadtPreOrder result. While it is empty,
     * bvcpayFetchPaymentOrder reports failure without polling.
     */
    private String bvcPayOrderNo = "";

    /**
     * Set by setmOrderId or overwritten by getExpressOrder. It stays 0 until one of them runs.
     */
    private int mOrderId;
    /**
     * Only the value 1 enables the digital wallet in loadPaymentMethods. It stays 0 until
     * loadReviewTags delivers a setting.
     */
    private int mDigitalWalletEnable;
    /**
     * When 1, reviewOrderDriver may ask the view to pay a driver reward. It is also returned by
     * getmDeliveryRewardPayment.
     */
    private int mDeliveryRewardPayment;
    /**
     * mShopId and mShippingType come from the loaded order. loadPaymentMethods fetches the shop by
     * mShopId and drops cash payment for pickup orders.
     */
    private int mShopId;
    private int mUserId;
    private String mShippingType;
    /**
     * Last user delivered by loadUser. sendInvoice does nothing while this is null.
     */
    private UserEntity mCurUser;
    private final GlobalSettingRepository mGlobalSettingRepository;

    /**
     * Number of results received in the current polling run. It is reset when a run starts and
     * also counts toward the retry limit.
     */
    private int count = 0;
    /**
     * Current polling run, kept so that a new run or the run's own callbacks can stop it.
     */
    private Subscription bvcadtFetchOrderSubscription;


    /**
     * Dagger strategy to construct this presenter.
     */
    @Inject
    OrderDetailNewPresenter(@NonNull PreferenceRepository mPreferenceRepository,
                            @NonNull GlobalSettingRepository mGlobalSettingRepository,
                            @NonNull UserRepository mUserRepository,
                            @NonNull OrderRepository mOrderRepository,
                            @NonNull AreaRepository mAreaRepository,
                            @NonNull ProductRepository mProductRepository,
                            @NonNull ShopRepository mShopRepository,
                            @NonNull OrderDetailNewContract.View mView,
                            @NonNull BaseSchedulerProvider mSchedulerProvider) {

        // Each dependency is checked here, so a missing binding fails at construction with a
        // NullPointerException naming it, not later inside a callback.
        this.mPreferenceRepository = Preconditions.checkNotNull(mPreferenceRepository, "preferenceRepository cannot be null");
        this.mGlobalSettingRepository = Preconditions.checkNotNull(mGlobalSettingRepository, "globalRepostitory cannot be null");
        this.mOrderRepository = Preconditions.checkNotNull(mOrderRepository, "orderRepository cannot be null");
        this.mShopRepository = Preconditions.checkNotNull(mShopRepository, "shopRepository cannot be null");
        this.mUserRepository = Preconditions.checkNotNull(mUserRepository, "userRepository cannot be null");
        this.mAreaRepository = Preconditions.checkNotNull(mAreaRepository, "arearRepository cannot be null");
        this.mProductRepository = Preconditions.checkNotNull(mProductRepository, "productRepository cannot be null");
        this.mView = Preconditions.checkNotNull(mView, "view cannot be null!");
        this.mSchedulerProvider = Preconditions.checkNotNull(mSchedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // The view receives this presenter only after every field is set, so any call back from
        // the view meets a fully built object.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Starts only the chain loadOrder then loadUser. The other loaders are not started here.
        loadOrder();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes all pending requests, including a polling run, and keeps the
        // composite open for later additions.
        mSubscriptions.clear();
    }

    @Override
    public void setmOrderId(int orderId) {
        this.mOrderId = orderId;
    }

    /**
     * 加载 order
     * orderId
     */
    @Override
    public void loadOrder() {
        // The spinner shown in onStart is closed by loadUser when it ends on success, or here on
        // error. loadUser runs in both cases.
        Subscription subscription = mOrderRepository.getOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        loadUser();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.stopRefresh();
                        super.onError(e);
                        loadUser();
                    }

                    @Override
                    public void onNext(OrderEntity order) {
                        // A null order only stops the refresh. mShopId and mShippingType keep
                        // their earlier values.
                        mView.stopRefresh();
                        if (order != null) {
                            mShopId = order.getShopId();
                            mShippingType = order.getShippingType();
                            mView.showOrder(order);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 加载当前用户，并把头像放到 GoogleMap 上
     */
    @Override
    public void loadUser() {
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // mCurUser feeds sendInvoice and mUserId is returned by getmUserId. The
                        // view receives the name and cid, and the whole user for the map avatar.
                        mCurUser = userEntity;
                        mUserId = userEntity.getCid();
                        mView.setWXPath(userEntity.getName(), userEntity.getCid());
                        mView.setUserAvatarToMap(userEntity);
                    }
                });
        mSubscriptions.add(subscription);

    }


    /**
     * 更改订单的 paymentType
     *
     * @param paymentType
     */
    @Override
    public void changePaymentType(String paymentType) {
        // The callbacks capture paymentType, so once the request completes the view is told to
        // process exactly the type that was sent.
        Subscription subscription = mProductRepository.changePaymentType(mOrderId, paymentType)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ChangePaymentTypeResponse>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                        mView.processPaymentMethod(paymentType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ChangePaymentTypeResponse response) {
                        // When the repository holds no order response, a minimal one carrying only
                        // the returned order id is stored. An existing response is left as it is.
                        if (mOrderRepository.getmOrderRespose() == null) {
                            OrderResponse orderResponse = new OrderResponse();
                            orderResponse.setOrderId(response.getmOrder_id());
                            mOrderRepository.setmOrderResponse(orderResponse);
                        }
                    }
                });
        mSubscriptions.add(subscription);

    }


    /**
     * 准备可用 paymentMethod
     */
    @Override
    public void loadPaymentMethods() {
        // Fetches the shop by mShopId, which is still 0 unless loadOrder has delivered an order,
        // and passes on only its payment method list.
        Subscription subscription = mShopRepository.getShop(mShopId).map(shopResult -> shopResult.getPaymentMethods())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<String> paymentList) {
                        // mDigitalWalletEnable only equals 1 after loadReviewTags has delivered,
                        // so before that the wallet is reported as disabled.
                        boolean digitalWalletEnabled = (mDigitalWalletEnable == 1);

                        // A null or empty list shows nothing. For a pickup order, cashpay is
                        // removed from the list in place, so a list of cashpay and one other
                        // method leaves only the other; delivery orders keep cashpay.
                        if (paymentList != null && paymentList.size() > 0) {
                            if ("pickup".equals(mShippingType) && paymentList.contains("cashpay")) {
                                paymentList.remove("cashpay");
                            }
                            mView.showPaymentMethod(paymentList, digitalWalletEnabled);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * 准备 Review 标签
     */
    @Override
    public void loadReviewTags() {
        // 获取 areaId
        int type = PreferenceEntity.getSelectAreaId() <= 0 ? PreferenceEntity.getNearAreaId() : PreferenceEntity.getSelectAreaId();

        // The area id is the selected area when it is above 0, otherwise the nearby area. For
        // example, a selected id of 0 and a nearby id of 7 fetches the settings for area 7.
        Subscription subscription = mGlobalSettingRepository.getGlobalSetting(type)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<GlobalSettingResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(GlobalSettingResponse globalSetting) {
                        // Rating tags go to the view only when present, but both flags are stored
                        // from every non-null setting and overwrite earlier values.
                        if (globalSetting != null) {
                            if (globalSetting.getmRatingTagsEntity() != null) {
                                mView.setRatingTags(globalSetting.getmRatingTagsEntity());
                            }
                            mDigitalWalletEnable = globalSetting.getmDigitalWalletEnablt();
                            mDeliveryRewardPayment = globalSetting.getDelivery_reward_payment();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    // 获取 ReviewTips 标识
    @Override
    public int getmDeliveryRewardPayment() {
        // Returns 0 until loadReviewTags has stored a setting.
        return mDeliveryRewardPayment;
    }


    /**
     * 发票
     */
    @Override
    public void sendInvoice() {
        // Without a loaded user nothing happens. An empty email is passed as null, so the dialog
        // never receives an empty string.
        if (mCurUser != null) {
            if (TextUtils.isEmpty(mCurUser.getmEmail())) {
                mView.showEnterEmailDialog(null);
            } else {
                mView.showEnterEmailDialog(mCurUser.getmEmail());
            }
        }
    }


    /**
     * 发送收据到 email
     *
     * @param email
     */
    @Override
    public void receipt(String email) {
        // Sends the receipt for mOrderId to the given address. Success only shows a toast, and
        // errors are passed to BaseSubscriber.onError.
        Subscription subscription = mOrderRepository.receipt(mOrderId, email)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonElement response) {
                        mView.showToastMessage("Successful!!");
                    }
                });
        mSubscriptions.add(subscription);
    }


    /**
     * 准备 GoogleMap 的 Overlays
     *
     * @param origin
     * @param destination
     */
    @Override
    public void getRoute(String origin, String destination) {
        // Uses a plain Subscriber, so an error is only logged and nothing reaches the view. Only
        // the first route of a non-empty result is drawn.
        Subscription subscription = mUserRepository.getGoogleMapDirection(origin, destination)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<List<DirectionResults>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debug", "onNext: ");
                    }

                    @Override
                    public void onNext(List<DirectionResults> directionRoute) {
                        Log.d("debug", "onNext: ");
                        if (directionRoute != null && directionRoute.size() > 0) {
                            mView.drawRouteOnMap(directionRoute.get(0));
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void cancelOrder() {
        // Runs on the io scheduler. Success calls loadOrder, which refreshes the order shown and
        // then reloads the user.
        Subscription subscription = mOrderRepository.cancelOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonElement obj) {
                        loadOrder();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void finishOrder() {
        // Same flow as cancelOrder: success reloads the order and then the user through loadOrder.
        Subscription subscription = mOrderRepository.finishOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonElement obj) {
                        loadOrder();
                    }
                });
        mSubscriptions.add(subscription);
    }

    // 获取当前登录用户的 ID
    @Override
    public int getmUserId() {
        // Returns 0 until loadUser has delivered a user.
        return mUserId;
    }

    @Override
    public void getExpressOrder(int type, int orderId) {
        // Overwrites mOrderId, so every later order request in this presenter targets this order.
        mOrderId = orderId;
        Subscription subscription = mProductRepository.getExpressOrder(type, mOrderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<ExpressOrderResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // On error the view receives nothing and is left as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ExpressOrderResponse response) {
                        mView.loadOrderInfoNew(response);
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void bvcadtPreOrder() {
        // Creates the payment order, and its number is saved for bvcpayFetchPaymentOrder. A null
        // result hides the spinner and leaves the previous number in place.
        Subscription subscription = mOrderRepository.bvcadtPreOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BvcPayOrderEntity>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(BvcPayOrderEntity orderEntity) {
                        mView.hideLoading();
                        if (orderEntity != null) {
                            bvcPayOrderNo = orderEntity.getOrder_no();
                            mView.showBvcPay(orderEntity);
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void bvcpayFetchPaymentOrder() {
        // An earlier polling run is stopped before a new one starts.
        if (bvcadtFetchOrderSubscription != null) {
            mSubscriptions.remove(bvcadtFetchOrderSubscription);
        }
        // count restarts at 0, so each run gets its full three results and its full retry budget.
        count = 0;
        // With no payment order number there is nothing to poll, so failure is posted on the bus
        // at once.
        if (TextUtils.isEmpty(bvcPayOrderNo)) {
            RxBus.get().post("payment_failed");
            return;
        }
        // Poll the payment order every 2 seconds until it succeeds or the attempts run out
        bvcadtFetchOrderSubscription = mOrderRepository.bvcadtFetchPaymentOrder(bvcPayOrderNo)
                .delaySubscription(2, TimeUnit.SECONDS, mSchedulerProvider.io())
                .subscribeOn(mSchedulerProvider.io())
                .repeat()
                .retry((attempts, error) -> attempts + count < 3)
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BvcPayFetchPaymentOrderEntity>() {
                    // repeat resubscribes after each completed fetch and retry resubscribes after
                    // an error while fewer than three fetches have run. Each fetch waits 2 seconds
                    // before it starts, so the field is already assigned when a result arrives.
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when retry stops resubscribing. attempts counts the errors in
                        // this run. With count 0, errors 1 and 2 are retried and the third ends
                        // here. With count 2, the first error gives 1 + 2 = 3 and ends here. The
                        // spinner is hidden, failure is posted and the run is stopped.
                        super.onError(e);
                        mView.hideLoading();
                        RxBus.get().post("payment_failed");
                        bvcadtFetchOrderSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(BvcPayFetchPaymentOrderEntity orderEntity) {
                        // count is the number of earlier results. The first two results (count 0
                        // and 1) stop polling only on a success code. The third (count 2) always
                        // stops it, reports success for a success code and posts failure for any
                        // other code, while a null third result only stops polling. For example,
                        // three non-success results post payment_failed no sooner than six seconds
                        // after the start.
                        if (count > 1) {
                            mView.hideLoading();
                            bvcadtFetchOrderSubscription.unsubscribe();
                            if (orderEntity != null) {
                                if ("success".equals(orderEntity.getCode())) {
                                    mView.bvcPayFetchPaymentSuccess();
                                } else {
                                    RxBus.get().post("payment_failed");
                                }
                            }
                        } else if (orderEntity != null && "success".equals(orderEntity.getCode())) {
                            mView.hideLoading();
                            bvcadtFetchOrderSubscription.unsubscribe();
                            mView.bvcPayFetchPaymentSuccess();
                        }
                        // Incremented after the checks, so the check above sees only the results
                        // before this one.
                        count += 1;
                    }
                });
        mSubscriptions.add(bvcadtFetchOrderSubscription);
    }

    @Override
    public void reviewOrderDriver(final RewardDriverEntity entity) {
        // The star count is read once into a final local so onNext can compare it after the
        // request returns.
        final int serviceStar = entity.getServiceStar();
        // The driver review is sent with the role string customer2service, together with the
        // entity's evaluation and tags.
        Subscription subscription = mOrderRepository.reviewOrder(mOrderId, serviceStar, entity.getEvaluation(), entity.getTags(), "customer2service")
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(JsonObject object) {
                        mView.hideLoading();
                        loadOrder();
                        // A reward payment is asked for only when the stars exceed 3, a tip is set
                        // and the reward flag is 1. For example, 4 stars, a tip of 2 and a flag of
                        // 1 prompt the view, while 3 stars or a flag of 0 do not.
                        if (serviceStar > 3 && entity.getTipPrice() > 0 && mDeliveryRewardPayment == 1) {
                            mView.rewardDriverToPay();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }


    @Override
    public void reviewOrder(int tag, String reason, String foodTag, String image) {
        // Shop review with the role string customer2shop: tag is sent as the rating, reason as the
        // evaluation and foodTag as the tags.
        Subscription subscription = mOrderRepository.reviewOrder(mOrderId, tag, reason, foodTag, "customer2shop")
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(JsonObject obj) {
                        mView.hideLoading();
                        loadOrder();
                    }
                });
        mSubscriptions.add(subscription);
    }
}
