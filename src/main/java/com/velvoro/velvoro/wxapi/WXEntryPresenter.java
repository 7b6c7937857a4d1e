/*
 * Runs the WeChat login and the payment follow-up for the WX entry view. getAccessToken exchanges
 * an authorization code for an openid and access token, stores the openid, then calls wechatLogin.
 * wechatLogin logs in through the user repository, copies the stored cookie into the view,
 * refreshes the cached gifts, orders, share orders and shops, and closes the view.
 * getOrderResponese reads the order response held by the order repository and hands its id, credit
 * and ad to the view. The loading indicator shown when getAccessToken starts is hidden only by
 * wechatLogin's completion or by an error in either step.
 */
package com.velvoro.velvoro.wxapi;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.WXEntity;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.WXRepository;
import com.velvoro.velvoro.food.data.source.remote.WXService;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WXEntryPresenter implements WXEntryContract.Presenter {

    @NonNull
    private final PreferenceRepository mPreferenceRepository;

    @NonNull
    private final UserRepository mUserRepository;

    @NonNull
    private final WXRepository mWXRepository;

    @NonNull
    private final ShopRepository mShopRepository;

    @NonNull
    private final ShareOrderRepository mShareOrderRepository;

    @NonNull
    private final OrderRepository mOrderRepository;

    @NonNull
    private final GiftRepository mGiftRepository;

    @NonNull
    private final WXEntryContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Holds the order and login subscriptions so unsubscribe can cancel them. clear keeps the
     * container usable for later calls, unlike unsubscribe on the container itself.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    WXEntryPresenter(@NonNull WXEntryContract.View view,
                     @NonNull PreferenceRepository preferenceRepository,
                     @NonNull WXRepository wxRepository,
                     @NonNull UserRepository userRepository,
                     @NonNull ShopRepository shopRepository,
                     @NonNull ShareOrderRepository shareOrderRepository,
                     @NonNull OrderRepository orderRepository,
                     @NonNull GiftRepository giftRepository,
                     @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency is null-checked with a named message, so a wiring mistake fails here
        // rather than at first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mWXRepository = Preconditions.checkNotNull(wxRepository, "wxRepository cannot be null");
        mShopRepository = Preconditions.checkNotNull(shopRepository, "shopRepository cannot be null");
        mShareOrderRepository = Preconditions.checkNotNull(shareOrderRepository, "shareOrderRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mGiftRepository = Preconditions.checkNotNull(giftRepository, "giftRepository cannot be null");

        mView = Preconditions.checkNotNull(view, ("view cannot be null!"));
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Registered last, after every field is assigned, so the view can call back into a fully
        // built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getAccessToken(String appId, String secret, String code) {
        // 日志显示级别
        HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.BODY;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(level);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);

        String serverAPI = "https://api.weixin.qq.com/sns/oauth2/";

        // A new Retrofit instance is built on each call, with Gson parsing and an RxJava adapter,
        // so the token response arrives as an observable of WXEntity.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverAPI)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        WXService service = retrofit.create(WXService.class);
        // The full token URL is passed explicitly alongside the app id, secret, code and the fixed
        // grant type authorization_code. The request runs on the io scheduler and results are
        // delivered on the UI scheduler.
        service.getAccessToken(
                "https://api.weixin.qq.com/sns/oauth2/access_token",
                appId,
                secret,
                code,
                "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Subscriber<WXEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.err.println("onError");
                        mView.hideLoading();
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(WXEntity wxEntity) {
                        // 调用微信登陆接口
                        mPreferenceRepository.setOpenid(wxEntity.getOpenid());
                        wechatLogin(wxEntity.getOpenid(), wxEntity.getmAccessToken());
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when the subscription is made, before the request is sent,
                        // so loading appears at once.
                        mView.showLoading("微信登录中。。。");
                    }
                });
    }

    @Override
    public void getOrderResponese() {
        // Observable.just reads the repository value right away on the calling thread. The
        // schedulers only decide where that already-read value is emitted and observed, as a
        // single item followed by completion.
        Subscription subscription = Observable
                .just(mOrderRepository.getmOrderRespose())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // The ad image and URL come from getmOredAds(); the view then opens the
                        // order-success page and closes itself.
                        mView.showPaymentSuccess(
                                orderResponse.getOrderId(),
                                orderResponse.getCredit(),
                                orderResponse.getmOredAds().getImage(),
                                orderResponse.getmOredAds().getMurl());
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * UserRepository api 装载和缓存
     */
    @Override
    public void wechatLogin(String openId, String accessToken) {
        // The login runs on the computation scheduler and its results come back on the UI
        // scheduler. The subscription is kept in mSubscriptions so unsubscribe can cancel it.
        Subscription subscription = mUserRepository
                .wechatLogin(openId, accessToken)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                        //清潜在旧本地登录clear
                        mGiftRepository.refreshGifts();
                        mOrderRepository.refreshOrders();
                        mShareOrderRepository.refreshMyFollowerShareOrders();
                        mShareOrderRepository.refreshMyStarterShareOrders();
                        mShopRepository.refreshShops();
                        mView.hideLoading();

                        //工作完成 重定向home
                        mPreferenceRepository.setLoginType(1);      //第三方登录
                        mView.dismissActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's own error handling runs first. Then the indicator left
                        // on by getAccessToken is hidden and the view closes.
                        super.onError(e);
                        mView.hideLoading();
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(UserEntity userEntity) {
                        //1 登录信息缓存cookie-Preference
                        if (mPreferenceRepository.getCookie() != null) {
                            mView.setCookie(mPreferenceRepository.getCookie());
                            PreferenceEntity.setmUserId(userEntity.getCid());
                        }
                    }
                });

        mSubscriptions.add(subscription);
    }
}
