/*
 * Drives the order-detail screen. It fetches the order, the current user, global settings, the
 * shop's payment methods and map routes on background schedulers, then passes the results to the
 * view on the UI scheduler. subscribe() starts loadOrder() and loadReviewTags() together, and
 * loadOrder() then chains into loadUser() whether it succeeds or fails. Later calls (payment
 * methods, payment type, invoice) read values cached from those responses, so they depend on the
 * loads having finished. BvcPay runs as bvcadtPreOrder() followed by bvcpayFetchPaymentOrder(),
 * which polls for the payment result.
 */
package com.velvoro.velvoro.food.orderdetail;

import android.app.Activity;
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
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.ChangePaymentTypeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;
import com.hwangjr.rxbus.RxBus;
import com.stripe.android.model.SourceParams;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * One instance serves the single order id fixed at construction, and all requests it starts share
 * one CompositeSubscription.
 */
class OrderDetailPresenter implements OrderDetailContract.Presenter {
    @NonNull
    private final UserRepository mUserRepository;
    private final ShopRepository mShopRepository;
    @NonNull
    private final GlobalSettingRepository mGloablSettingRepository;
    private final OrderRepository mOrderRepository;
    private final ProductRepository mProductRepository;
    @NonNull
    private final OrderDetailContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * The order this presenter shows, used by every order request and by the payment-result
     * handling in result().
     */
    private int mOrderId;
    /**
     * Both user fields are set in loadUser(). Until then mCurUser is null and mUserId is 0, which
     * is what getUserId() and getmUserId() return.
     */
    private UserEntity mCurUser;
    private int mUserId;
    private int mShopId;//store shopId, then get shop payment method
    /**
     * Holds the last rating passed to reviewOrderV2().
     */
    private int mCurRatingService;
    private int mDigitalWalletEnable;//digital wallet flag from global setting
    /**
     * Copied from the loaded order. The value "pickup" makes loadPaymentMethods() drop cash
     * payment from the list.
     */
    private String mShippingType;
    private boolean mEmtPaymnet = false;
    private float paymentFee;

    private String bvcPayOrderNo;// bvcadt order no
    /**
     * Handle to the current polling run, kept so a new run can remove the old one and so callbacks
     * can stop it.
     */
    private Subscription bvcadtFetchOrderSubscription;
    /**
     * Counts the poll responses received in the current run and is reset to 0 when a run starts.
     * It sets both the retry limit and the point at which polling gives up.
     */
    private int count = 0;

    @Inject
    OrderDetailPresenter(
            int orderId,
            @NonNull OrderDetailContract.View view,
            @NonNull UserRepository useRepository,
            @NonNull GlobalSettingRepository globalRepostitory,
            @NonNull OrderRepository orderRepository,
            @NonNull ShopRepository shopRepository,
            @NonNull ProductRepository productRepository,
            @NonNull BaseSchedulerProvider schedulerProvider) {
        mOrderId = orderId;
        // Starts empty, so bvcpayFetchPaymentOrder() fails at once until bvcadtPreOrder() has
        // stored an order number.
        bvcPayOrderNo = "";
        // Guava's checkNotNull throws a NullPointerException with the given message, so a missing
        // dependency fails here instead of on first use.
        mGloablSettingRepository = Preconditions.checkNotNull(globalRepostitory, "globalRepostitory cannot be null");
        mUserRepository = Preconditions.checkNotNull(useRepository, "userRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mProductRepository = Preconditions.checkNotNull(productRepository, "productRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Runs last, so the view receives a presenter whose fields are all set.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Both requests start at once. loadUser() is not called here because loadOrder() triggers
        // it when it finishes.
        loadOrder();
        loadReviewTags();
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every request but, unlike unsubscribe(), leaves the container
        // usable, so a later subscribe() can still add requests.
        mSubscriptions.clear();
    }

    @Override
    public void getRoute(String originCoord, String destinationCoord) {
        // Only the first direction result is drawn. A null or empty list draws nothing, and an
        // error is only logged.
        Subscription subscription = mUserRepository.getGoogleMapDirection(originCoord, destinationCoord)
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
                    public void onNext(List<DirectionResults> directionResults) {
                        Log.d("debug", "onNext: ");
                        if (directionResults != null && directionResults.size() > 0) {
                            mView.drawRouteOnMap(directionResults.get(0));
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadOrder() {
        // The loading indicator shown in onStart is hidden in loadUser()'s onCompleted, so it
        // stays visible across both requests.
        Subscription subscription = mOrderRepository.getOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.computation()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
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
                        super.onError(e);
                        // The user is loaded even when the order request fails, so the screen
                        // still leaves its loading state through loadUser().
                        loadUser();
                    }

                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        mView.showOrder(orderEntity);

                        // Cached for loadPaymentMethods() and setPaymentType(), which read these
                        // fields later. Before this runs, mShopId is 0 and mShippingType is null.
                        mShopId = orderEntity.getShopId();
                        mShippingType = orderEntity.getShippingType();
                        mView.setWXPathSub(orderEntity.getOrderId());

                        List<String> couponLogs = orderEntity.getmCouponLogs();//优惠券
                        List<OrderEntity.Logs> logs = orderEntity.getLogs();//操作记录
                        // A null list counts as length 0, so the view is only told about coupon
                        // logs or operation logs that exist.
                        int couponLength = couponLogs != null ? orderEntity.getmCouponLogs().size() : 0;
                        int logLength = logs != null ? orderEntity.getLogs().size() : 0;

                        if (couponLength > 0)
                            mView.showCouponLogs(couponLogs);
                        if (logLength > 0)
                            mView.showLogs(logs);
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadUser() {
        Subscription subscription = mUserRepository.getUser()
                .subscribeOn(mSchedulerProvider.computation()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
                .subscribe(new BaseSubscriber<UserEntity>() {

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                        mView.showContainer();
                        mView.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        // Cached for sendInvoice() and for the user-id getters.
                        mCurUser = userEntity;
                        mUserId = userEntity.getCid();
                        mView.setWXPath(userEntity.getName(), userEntity.getCid());
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setPaymentType(String payment) {
        // Uses mShopId from the last loaded order, so it only targets the right shop after
        // loadOrder() has delivered.
        mProductRepository.setPaymentType(mShopId, payment);
    }

    /**
     * 评价订单
     *
     * @param ratingService
     * @param content
     * @param tags
     * @param star
     * @param imgs
     * @param reportService
     */
    @Override
    public void reviewOrderV2(int ratingService, String content, String tags, int star, String imgs,
                              String reportService) {
        mCurRatingService = ratingService;
        // Runs on the io scheduler. On success the view only hides the shop review button; errors
        // are left to BaseSubscriber.
        Subscription subscription = mOrderRepository.reviewOrderV2(mOrderId, ratingService, content, tags, star, imgs,
                reportService)
                .subscribeOn(mSchedulerProvider.io()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
                .subscribe(new BaseSubscriber<ReviewOrderV2Response>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ReviewOrderV2Response reviewOrderV2Response) {
                        mView.hideShopReviewButton();
                    }
                });

        mSubscriptions.add(subscription);
    }


    @Override
    public void loadReviewTags() {
        // Uses the selected area when its id is positive and otherwise the nearby area. For
        // example, a selected id of 0 with a nearby id of 5 loads the settings for area 5.
        int areaId = PreferenceEntity.getSelectAreaId() <= 0 ? PreferenceEntity.getNearAreaId() : PreferenceEntity.getSelectAreaId();

        Subscription subscription = mGloablSettingRepository.getGlobalSetting(areaId)
                .subscribeOn(mSchedulerProvider.computation()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
                .subscribe(new BaseSubscriber<GlobalSettingResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GlobalSettingResponse globalSettingResponse) {
                        if (globalSettingResponse != null) {
                            if (globalSettingResponse.getmRatingTagsEntity() != null) {
                                mView.setRatingTags(globalSettingResponse.getmRatingTagsEntity());
                            }
                            // Read by loadPaymentMethods(), where a value of 1 enables the digital
                            // wallet. It stays 0 until this response arrives.
                            mDigitalWalletEnable = globalSettingResponse.getmDigitalWalletEnablt();
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }


    @Override
    public void result(int requestCode, int resultCode) {
        // Only request code 1 is handled. RESULT_OK reloads the order and reports success,
        // RESULT_CANCELED reports failure, and any other result code does nothing.
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                loadOrder();
                mView.showPaymentSuccess(mOrderId);
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                mView.showPaymentFail(mOrderId);
            }
        }
    }

    @Override
    public void changePamentType(String type) {
        Subscription subscription = mProductRepository.changePaymentType(mOrderId, type)
                .subscribeOn(mSchedulerProvider.computation()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
                .subscribe(new BaseSubscriber<ChangePaymentTypeResponse>() {
                    @Override
                    public void onStart() {
                        mView.showLoading();
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                        // onCompleted follows onNext, so the repository's order response is
                        // already set when the view processes the chosen payment type.
                        mView.processPaymentMethod(type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ChangePaymentTypeResponse changePaymentTypeResponse) {
                        if (mOrderRepository.getmOrderRespose() == null) {
                            //return the object is null, so that it needs to set value to OrderResponse
                            //then send the order_id to payment page
                            OrderResponse response = new OrderResponse();
                            response.setOrderId(changePaymentTypeResponse.getmOrder_id());
                            mOrderRepository.setmOrderResponse(response);
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }

    /***
     * order detail page has to show payment
     */
    @Override
    public void loadPaymentMethods() {
        // Maps the shop of the last loaded order to its list of payment method names.
        Subscription subscription = mShopRepository.getShop(mShopId).map(new Func1<ShopEntity, List<String>>() {
            @Override
            public List<String> call(ShopEntity shopEntity) {
                return shopEntity.getPaymentMethods();
            }
        })
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<List<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        // The wallet flag is true only when the global setting value is exactly 1.
                        boolean mDigital = false;
                        if (mDigitalWalletEnable == 1)
                            mDigital = true;

                        // A null or empty list shows nothing. For a pickup order "cashpay" is
                        // removed before display, so [cashpay, card] becomes [card].
                        if (strings != null && strings.size() > 0) {
                            if ("pickup".equals(mShippingType) && strings.contains("cashpay")) {
                                strings.remove("cashpay");
                            }
                            mView.showPaymentMethod(strings, mDigital);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }


    @Override
    public void addWechatSourceParams(SourceParams sourceParams) {
    }

    @Override
    public int getmUserId() {
        return mUserId;
    }

    @Override
    public void sendInvoice() {
        // Does nothing until loadUser() has set the user. An empty email is passed to the dialog
        // as null rather than as the empty string.
        if (mCurUser != null) {
            if (TextUtils.isEmpty(mCurUser.getmEmail())) {
                mView.showEnterEmailDialog(null);
            } else
                mView.showEnterEmailDialog(mCurUser.getmEmail());
        }
    }

    @Override
    public void receipt(String mEmail) {
        // Requests a receipt for this order at the given email. Success shows a toast, and errors
        // are left to BaseSubscriber.
        Subscription subscription = mOrderRepository.receipt(mOrderId, mEmail)
                .subscribeOn(mSchedulerProvider.computation()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
                .subscribe(new BaseSubscriber<JsonElement>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        mView.showToastMessage("Successful!!");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void bvcadtPreOrder() {
        Subscription subscription = mOrderRepository.bvcadtPreOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.io()) // 异步线程进行获取
                .observeOn(mSchedulerProvider.ui()) // 结果通知在 UI 线程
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
                    public void onNext(BvcPayOrderEntity entity) {
                        mView.hideLoading();
                        if (entity != null) {
                            // Stored for bvcpayFetchPaymentOrder(), which polls with this number.
                            // A null entity leaves the previous number in place.
                            bvcPayOrderNo = entity.getOrder_no();
                            mView.showBvcPay(entity);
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
        count = 0;
        // Without an order number from bvcadtPreOrder(), nothing is polled and payment_failed is
        // posted on the RxBus at once.
        if (TextUtils.isEmpty(bvcPayOrderNo)) {
            RxBus.get().post("payment_failed");
            return;
        }

        // Each round waits 2 s before its request. repeat() resubscribes after every completion,
        // and retry() resubscribes after a source error while fewer than three rounds have run.
        bvcadtFetchOrderSubscription = mOrderRepository.bvcadtFetchPaymentOrder(bvcPayOrderNo)
                .delaySubscription(2, TimeUnit.SECONDS, mSchedulerProvider.io())
                .subscribeOn(mSchedulerProvider.io())
                .repeat()
                .retry((attempts, error) -> attempts + count < 3)
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<BvcPayFetchPaymentOrderEntity>() {

                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    // Reached when retry() refuses because attempts plus responses received is no
                    // longer below 3. For example, after two responses the first error gives 1 + 2
                    // = 3, so polling ends here and failure is posted.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        RxBus.get().post("payment_failed");
                        bvcadtFetchOrderSubscription.unsubscribe();
                    }

                    @Override
                    public void onNext(BvcPayFetchPaymentOrderEntity entity) {
                        // On the third response (count 2) polling stops whatever the code:
                        // "success" notifies the view, and any other code posts payment_failed.
                        // Before that, only a success stops polling, and other codes let repeat()
                        // poll again after another 2 s.
                        if (count > 1) {
                            mView.hideLoading();
                            bvcadtFetchOrderSubscription.unsubscribe();
                            if (entity != null) {
                                if ("success".equals(entity.getCode()))
                                    mView.bvcPayFetchPaymentSuccess();
                                else
                                    RxBus.get().post("payment_failed");
                            }
                        } else if (entity != null && "success".equals(entity.getCode())) {
                            mView.hideLoading();
                            bvcadtFetchOrderSubscription.unsubscribe();
                            mView.bvcPayFetchPaymentSuccess();
                        }
                        // Incremented after the checks, so the first response is judged with count
                        // 0.
                        count++;
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        // Added to the shared container, so unsubscribe() also cancels a running poll.
        mSubscriptions.add(bvcadtFetchOrderSubscription);

    }

}
