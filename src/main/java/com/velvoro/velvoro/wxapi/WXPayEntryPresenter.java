/*
 * Drives the payment result screen and the login flow behind the wx entry view, turning repository
 * and network calls into view updates. Payment runs as a fixed chain: getOrderResponese reads the
 * cached order response, getExpressId looks up the order's express id, and payment charges a
 * Stripe source and reports success or failure. Each step starts the next from its callbacks, and
 * the steps share mOrderResponse and mExpressId. Login runs getAccessToken, which trades an
 * authorization code for an open id and token, then wechatLogin, which signs in and refreshes the
 * cached repositories. Subscriptions from the payment chain and wechatLogin are collected in
 * mSubscriptions so that unsubscribe cancels them together.
 */
package com.velvoro.velvoro.wxapi;

import android.util.Log;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.WXEntity;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.WXRepository;
import com.velvoro.velvoro.food.data.source.remote.WXService;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.stripe.android.Stripe;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.<p/>
 */
public class WXPayEntryPresenter implements WXPayEntryContract.Presenter {

    private final UserRepository mUserRepository;
    private final WXRepository mWXRepository;

    @NonNull
    private CompositeSubscription mSubscriptions;

    private final WXPayEntryContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Order response shared by the payment chain. It is set from the repository cache in
     * getOrderResponese and read for the order id by getExpressId and payment. Payment's onNext
     * then replaces it with the charge result before onCompleted reads credit and ads from it.
     */
    private OrderResponse mOrderResponse;

    /**
     * Express id of the current order, filled in by getExpressId. It keeps its earlier value, 0 at
     * first, if the lookup emits nothing or fails before payment reads it.
     */
    private int mExpressId;

    private final PreferenceRepository mPreferenceRepository;

    private final ShopRepository mShopRepository;

    private final ShareOrderRepository mShareOrderRepository;

    private final OrderRepository mOrderRepository;

    private Stripe mStripe;

    private final GiftRepository mGiftRepository;

    @Inject
    WXPayEntryPresenter(@NonNull WXPayEntryContract.View view,
                        @NonNull PreferenceRepository preferenceRepository,
                        @NonNull WXRepository wxRepository,
                        @NonNull UserRepository userRepository,
                        @NonNull ShopRepository shopRepository,
                        @NonNull ShareOrderRepository shareOrderRepository,
                        @NonNull OrderRepository orderRepository,
                        @NonNull GiftRepository giftRepository,
                        @NonNull Stripe stripe,
                        @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mStripe = stripe;
        mWXRepository = checkNotNull(wxRepository, "wxRepository cannot be null");
        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mShopRepository = checkNotNull(shopRepository, "shopRepository cannot be null");
        mShareOrderRepository = checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");
        mOrderRepository = checkNotNull(orderRepository, "orderRepository cannot be null");
        mGiftRepository = checkNotNull(giftRepository, "giftRepository cannot be null");

        mView = checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        // Created once here. unsubscribe only clears it, so the same composite keeps accepting new
        // subscriptions afterwards.
        mSubscriptions = new CompositeSubscription();
        // Registered last, after every field is set, so any call the view makes back into the
        // presenter sees a fully built object.
        mView.setPresenter(this);
    }

    /**
     * Nothing is loaded on subscribe; work starts only when getOrderResponese or getAccessToken is
     * called.
     */
    @Override
    public void subscribe() {
    }
    @Override
    public void unsubscribe() {
        // clear() unsubscribes every pending request but, unlike unsubscribe(), leaves the
        // composite usable, so later add calls still run instead of being cancelled at once.
        mSubscriptions.clear();
    }

    /**
     * First step of the payment chain. It reads the order response held by OrderRepository and, if
     * there is one, continues with getExpressId; a missing response or an error closes the screen.
     */
    @Override
    public void getOrderResponese() {
        // Observable.just takes a value that is already computed, so getmOrderRespose runs on the
        // calling thread and the computation scheduler only carries the emission; a null value is
        // handled in onNext.
        Subscription subscription = Observable.just(mOrderRepository.getmOrderRespose())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // getExpressId never hides this indicator; it stays up until payment's
                        // callbacks or the null branch below hide it.
                        mView.showLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mOrderResponse = orderResponse;
                        if (mOrderResponse != null) {
                            getExpressId();
                        } else {
                            mView.hideLoading();
                            mView.dismissActivity();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Fetches the order by id to learn its express id, then moves on to payment whether the fetch
     * completes or fails. A failed lookup only leaves mExpressId unchanged.
     */
    private void getExpressId() {
        Subscription getExpressId = mOrderRepository.getOrder(mOrderResponse.getOrderId())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        payment();
                    }

                    @Override
                    public void onCompleted() {
                        payment();
                    }

                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        // If several orders are emitted, the last one's express id wins.
                        mExpressId = orderEntity.getmExpressId();
                    }
                });
        mSubscriptions.add(getExpressId);
    }

    private SourceParams getWechatSourceParams(int orderId) {
        return ProductRepository.getSourceParams(orderId);
    }

    private Source getWeChatSource(int orderId) {
        return ProductRepository.getSource(orderId);
    }

    /**
     * Builds the Stripe source for the order id through ProductRepository and asks
     * OrderRepository.chargeStatus for the result of charging that source's id. It then shows
     * success with credit, ad image, ad link and express id, or failure with the order id.
     */
    public void payment() {
        // Read once into a final local so the Func1 and the error callback use the id of the order
        // being charged, even after onNext replaces mOrderResponse.
        final int orderId = mOrderResponse.getOrderId();
        // getWeChatSource runs right here on the caller's thread because just receives a finished
        // value; only the flatMap call into chargeStatus happens under the computation scheduler.
        Subscription subscription = Observable.just(getWeChatSource(orderId))
                .flatMap(new Func1<Source, Observable<OrderResponse>>() {
                    @Override
                    public Observable<OrderResponse> call(Source source) {
                        return mOrderRepository.chargeStatus(orderId,source.getId());
                    }
                }).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("debug", "PaymentonError:  0" + e);
                        super.onError(e);
                        mView.hideLoading();
                        mView.showPaymentFail(orderId);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so credit and ad fields come from the charge response
                        // rather than the cached order response, while the order id still comes
                        // from the local above.
                        mView.showPaymentSuccess(orderId, mOrderResponse.getCredit(), mOrderResponse.getmOredAds().getImage(), mOrderResponse.getmOredAds().getMurl(), mExpressId);
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mOrderResponse = orderResponse;
                    }
                });
        mSubscriptions.add(subscription);
    }

    private void getOrderDetail() {
        Subscription getOrderDetailSubscription = Observable.interval(0, 3, TimeUnit.SECONDS)
                .take(3).flatMap(new Func1<Long, Observable<OrderEntity>>() {
                    @Override
                    public Observable<OrderEntity> call(Long aLong) {
                        return mOrderRepository.getOrder(mOrderResponse.getOrderId());
                    }
                }).subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        if (orderEntity.getStatus() == 1) {
                            mView.showPaymentSuccess(mOrderResponse.getOrderId(), mOrderResponse.getCredit(), mOrderResponse.getmOredAds().getImage(), mOrderResponse.getmOredAds().getMurl(), mExpressId);
                            mView.hideLoading();
                        } else {
                            mView.hideLoading();
                            mView.showPaymentFail(mOrderResponse.getOrderId());
                        }
                    }
                });
        mSubscriptions.add(getOrderDetailSubscription);
    }

    /**
     * Signs in with the open id and access token. On success it starts a refresh of the gift,
     * order, share order and shop data, stores login type 1 and closes the screen. On failure it
     * closes the screen without those updates.
     */
    @Override
    public void wechatLogin(String openId, String token) {
        Subscription subscription = mUserRepository.wechatLogin(openId, token)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                        // 重新加载 Gift
                        mGiftRepository.refreshGifts();
                        // 重新加载 Order
                        mOrderRepository.refreshOrders();
                        // 重新加载 ShareOrder
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        // 重新加载 Shop
                        mShopRepository.refreshShops();
                        mView.hideLoading();

                        mPreferenceRepository.setLoginType(1);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.dismissActivity();
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onNext(UserEntity entity) {
                        // The cookie is passed to the view and the user id stored only when the
                        // preference store already holds a cookie; otherwise login still completes
                        // without either update.
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                            PreferenceEntity.setmUserId(entity.getCid());
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    /**
     * Exchanges an OAuth2 authorization code, with the app id and secret, for an open id and
     * access token, then hands both to wechatLogin. The loading shown here is hidden by
     * wechatLogin's callbacks or by onError below.
     */
    @Override
    public void getAccessToken(String appid, String secret, String code) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY); //设置拦截的等级

        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor);

        // A new Retrofit instance is built on each call; Gson parses the JSON reply and the RxJava
        // adapter makes the service method return an Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/sns/oauth2/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        WXService mWXService = retrofit.create(WXService.class);

        // The grant type is the standard OAuth2 value for trading an authorization code for a
        // token.
        Observable<WXEntity> observable = mWXService.getAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", appid,
                secret, code, "authorization_code");
        // Network work goes to the io scheduler directly rather than through the scheduler
        // provider; only delivery uses the provider's ui scheduler.
        observable.subscribeOn(Schedulers.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<WXEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        mView.showLoading("微信登录中。。。");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.err.println("onError");
                        mView.hideLoading();
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(final WXEntity wxOpenid) {
                        // The open id is saved before login starts, so it is kept even if
                        // wechatLogin later fails.
                        mPreferenceRepository.setOpenid(wxOpenid.getOpenid());
                        wechatLogin(wxOpenid.getOpenid(), wxOpenid.getmAccessToken());
                    }
                });
    }
}
