/*
 * Supplies the data behind the success screen. subscribe() reads the order response held by
 * OrderRepository, then fetches that order to learn its express id, keeping both in fields. When
 * the fragment reports a successful Alipay result, showSuccessByOrderResponse() combines them into
 * one call to the view. All subscriptions share mSubscriptions, so unsubscribe() cancels them
 * together. showSuccessByOrderResponse needs getOrderResponese to have already delivered a
 * response, and mExpressId stays 0 until the order lookup returns.
 */
package com.velvoro.velvoro.food.alipay;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.android.gms.common.internal.Preconditions;
import com.stripe.android.Stripe;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows the Alipay payment result on {@link #mView} using the stored order response
 */
public class MyAlipayPresenter implements MyAlipayContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private Stripe mStripe;

    private final OrderRepository mOrderRepository;


    private final MyAlipayContract.View mView;

    private OrderResponse mOrderResponse;
    private int mExpressId;

    @Inject
    MyAlipayPresenter(@NonNull MyAlipayContract.View view,
                      @NonNull BaseSchedulerProvider schedulerProvider,
                      @NonNull OrderRepository orderRepository,
                      @NonNull Stripe stripe){
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mOrderRepository = com.google.common.base.Preconditions.checkNotNull(orderRepository,
                "orderRepository cannot be null");
        mSubscriptions = new CompositeSubscription();
        mStripe = stripe;

        // Registers itself with the view during construction, so the view has its presenter as
        // soon as injection finishes.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        getOrderResponese();


    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }

    @Override
    public void getOrderResponese() {
        // Observable.just reads the repository value immediately on the calling thread; the
        // schedulers only move delivery of that value to computation and then to the UI thread.
        Subscription subscription = Observable.just(mOrderRepository.getmOrderRespose())
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // The express id lookup starts only after the stored response has arrived,
                        // because it needs that response's order id.
                        getExpressId();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without an order response the success screen cannot be built, so an
                        // error closes the activity.
                        mView.dismissActivity();
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mOrderResponse = orderResponse;
                    }
                });
        mSubscriptions.add(subscription);
    }


    private void getExpressId() {
        try{
            // A missing order response or a throwing getOrder call is caught and logged;
            // mExpressId then keeps its previous value, 0 if never set.
            Subscription subscription = mOrderRepository.getOrder(mOrderResponse.getOrderId())
                    .subscribeOn(mSchedulerProvider.computation())
                    .observeOn(mSchedulerProvider.ui())
                    .subscribe(new BaseSubscriber<OrderEntity>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(OrderEntity entity) {
                            mExpressId = entity.getmExpressId();
                        }
                    });
            mSubscriptions.add(subscription);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccessByOrderResponse() {
        // Get the orderAds and show the result on View
        OrderResponse.OrderAds orderAds = mOrderResponse.getmOredAds();
        // Ads are optional: without OrderAds the view receives empty strings for the image and the
        // link.
        String imageUrl = "";
        String adUrl = "";
        if(orderAds != null){
            imageUrl = orderAds.getImage();
            adUrl = orderAds.getMurl();
        }
        mView.showPaymentSuccess(mOrderResponse.getOrderId(), mOrderResponse.getCredit(),
                imageUrl, adUrl, mExpressId);
    }
}
