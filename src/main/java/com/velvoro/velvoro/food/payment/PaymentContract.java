/*
 * Pairs the payment screen's view and presenter. The presenter takes card details with a token, a
 * driver reward and an order-load request. The view shows the total, payment success or failure
 * and the user screen, and can close the activity.
 */
package com.velvoro.velvoro.food.payment;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.CardEntity;

interface PaymentContract {

    interface View extends BaseView<Presenter> {

        void showTotalPrice(float totalPrice);

        void showUserActivity();

        void setUserId(int userId);

        void showPaymentSuccess(int orderId, float totalPay, String shopName, String createTime, int status);

        void showPaymentFail();

        void dismissActivity();
    }

    interface Presenter extends BasePresenter {

        void checkCard(CardEntity cardEntity, String cardToken);

        void setRewardDriver(float reward);

        void loadOrder();
    }
}
