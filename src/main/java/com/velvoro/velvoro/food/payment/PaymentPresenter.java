/*
 * Drives the card payment screen. subscribe loads the user (its cid goes to setUserId) and the
 * order (total, express id and payment gateway). checkCard then requires a user from the order
 * repository and validates the card locally with Stripe's Card checks. After that it either
 * charges the driver reward or exchanges the card for a token and charges the order. Both charge
 * paths end in showPaymentSuccess or showPaymentFail plus hideLoading. Every subscription goes
 * into mSubscriptions, which unsubscribe clears.
 */
package com.velvoro.velvoro.food.payment;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.common.utils.subscriber.BaseSubscriber;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.common.base.Preconditions;
import com.google.gson.JsonElement;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;

import java.util.NoSuchElementException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Listens to user actions from the UI ({@link PaymentFragment}), retrieves the data and updates
 * the UI as required.
 */
class PaymentPresenter implements PaymentContract.Presenter {

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;

    private final PaymentContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Order id used by getOrder, the token request and both charge calls.
     */
    private int mOrderId;

    private Stripe mStripe;
    /**
     * Stripe Card built in checkCard and emitted into its validation chain.
     */
    private Card card;

    /**
     * Card and CVC kept from checkCard so that the later token request can reuse them.
     */
    private CardEntity mCard;
    private String cvc;

    // 用于reward driver 支付，小费
    private float mRewardDriver;
    /**
     * Ad URL, ad image and credit are filled by the order charge's onNext and passed to
     * showPaymentSuccess; the reward path leaves whatever they already held.
     */
    private String mUrl;
    private String mImageUrl;
    private float mCredit;
    private int mExpressid;
    /**
     * Set by loadOrder and passed to the order token request; it stays null if a charge starts
     * before the order has loaded.
     */
    private String mPaymentGateWay;

    /**
     * All dependencies except stripe are null-checked and throw NullPointerException with the
     * given message. The presenter registers itself on the view via setPresenter, so the view's
     * presenter exists only after this constructor runs.
     */
    @Inject
    PaymentPresenter(int orderId, @NonNull UserRepository userRepository
            , @NonNull PaymentContract.View paymentView, @NonNull OrderRepository orderRepository
            , @NonNull BaseSchedulerProvider schedulerProvider, @NonNull Stripe stripe) {
        mOrderId = orderId;
        mStripe = stripe;
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");

        mView = Preconditions.checkNotNull(paymentView, "view cannot be null!");

        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        loadUser();
        loadOrder();
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes all pending work, and the CompositeSubscription can still be reused
        // on the next subscribe.
        mSubscriptions.clear();
    }

    /**
     * Asks for a refresh, then observes the user; errors are ignored, so the view's customer id
     * stays 0 and the postal-code requirement is skipped.
     */
    public void loadUser() {
        // refresh user data
        mUserRepository.refreshUser();

        Subscription subscription = mUserRepository
                .getUser()
                .subscribeOn(mSchedulerProvider.io()) // get user data on io thread
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<UserEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserEntity user) {
                        if (user != null) mView.setUserId(user.getCid());
                    }
                });

        mSubscriptions.add(subscription);
    }

    @Override
    public void loadOrder() {
        Subscription subscription = mOrderRepository
                .getOrder(mOrderId)
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showTotalPrice(0);
                    }

                    @Override
                    public void onNext(OrderEntity order) {
                        if(mRewardDriver > 0)
                            mView.showTotalPrice(mRewardDriver);
                        else
                            mView.showTotalPrice(order.getOrderTotal());
                        mExpressid = order.getmExpressId();
                        mPaymentGateWay = order.getPaymentGateway();
                    }
                });

        mSubscriptions.add(subscription);
    }

    //代驾小费
    @Override
    public void setRewardDriver(float reward) {
        this.mRewardDriver = reward;
    }

    @Override
    public void checkCard(CardEntity card, String cvc) {
        mCard = card;
        this.cvc = cvc;
        this.card = Card.create(mCard.getmCardNo(), Integer.parseInt(mCard.getmExpirMonth()), Integer.parseInt(mCard.getmExpirYear()), cvc);
        // doOnError schedules showUserActivity on the UI worker, because the error may arrive on
        // the computation thread; the error still reaches onError below, which hides the loading
        // indicator.
        Subscription subscription = mOrderRepository.getUser().doOnError(throwable ->
                mSchedulerProvider.ui().createWorker().schedule(() -> mView.showUserActivity()))
                .flatMap(new Func1<UserEntity, Observable<Card>>() {
                    @Override
                    public Observable<Card> call(UserEntity userEntity) {
                        return Observable.just(PaymentPresenter.this.card);
                    }
                })
                .flatMap(new Func1<Card, Observable<Card>>() {
                    @Override
                    public Observable<Card> call(Card card) {
                        if (!card.validateNumber()) {
                            return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_credit_card_number))));
                        }
                        if (!card.validateExpiryDate()) {
                            return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_expiration_date))));
                        }
                        if (!card.validateCVC()) {
                            return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_cvc))));
                        }
                        if (!card.validateCard()) {
                            return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_invalid_credit_card))));
                        }
                        return Observable.just(card);
                    }
                })
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<Card>() {

                    @Override
                    public void onStart() {
                        mView.showLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Card card) {
                        // A positive reward charges the reward amount instead of the order.
                        if(mRewardDriver > 0) {
                            rewardDriverCharge();
                        } else
                            getCreditCardToken();
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Requests a card token using the gateway from loadOrder, then charges the order with it.
     * onNext stores credit and ad data, and onCompleted reports success with those values, so
     * success is shown only after the charge response is consumed.
     */
    private void getCreditCardToken() {
        Subscription subscription = mOrderRepository
                .creditCardGetToken(mCard.getmCardNo(), mCard.getmExpirYear(), mCard.getmExpirMonth(),
                        mCard.getmZipCode(), mCard.getmTpye(), cvc, mPaymentGateWay, mOrderId)
                .map(createCard -> createCard.getCard_token())
                .flatMap(cardToken -> mOrderRepository.createCharge(mOrderId, cardToken, cvc))
                .subscribeOn(mSchedulerProvider.computation())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<OrderResponse>() {

                    @Override
                    public void onCompleted() {
                        mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl, mExpressid);
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showPaymentFail();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        mCredit = orderResponse.getCredit();
                        mImageUrl = orderResponse.getmOredAds().getImage();
                        mUrl = orderResponse.getmOredAds().getMurl();
                    }
                });

        mSubscriptions.add(subscription);
    }

    /**
     * Requests a token with the gateway fixed to "stripe" and charges mRewardDriver. The JSON
     * response is ignored, so success reports credit and ad values that only an earlier order
     * charge could have set.
     */
    private void rewardDriverCharge() {

        Subscription subscription = mOrderRepository
                .creditCardGetToken(mCard.getmCardNo(), mCard.getmExpirYear(), mCard.getmExpirMonth(),
                        mCard.getmZipCode(), mCard.getmTpye(), cvc, "stripe", mOrderId)
                .map(createCard -> createCard.getCard_token())
                .flatMap(cardToken -> mOrderRepository.rewardDriverCharge(mOrderId, cardToken, cvc, mRewardDriver))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new BaseSubscriber<JsonElement>() {

                    @Override
                    public void onCompleted() {
                        mView.showPaymentSuccess(mOrderId, mCredit, mImageUrl, mUrl, mExpressid);
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showPaymentFail();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(JsonElement orderResponse) {
                    }
                });

        mSubscriptions.add(subscription);
    }
}
