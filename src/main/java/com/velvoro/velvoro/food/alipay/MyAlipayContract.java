package com.velvoro.velvoro.food.alipay;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.stripe.android.model.Source;

/**
 * The presenter reads the stored order response. The view runs Alipay and reports the outcome.
 */
public class MyAlipayContract {
    interface Presenter extends BasePresenter{
        /**
         * Get the stored order response
         */
        void  getOrderResponese();

        /**
         * Show payment success UI by order response
         */
        void showSuccessByOrderResponse();
    }

    /**
     * Every outcome path ends in dismissActivity, so the view closes after success, failure or
     * error.
     */
    interface  View extends BaseView<Presenter>{
        /**
         * invoking AliPay API via native
         * @param source the Alipay {@link Source} for payment
         */
        void invokeAlipayNative(Source source);

        /**
         * Show payment success UI
         * @param orderId
         * @param credit
         * @param imageUrl
         * @param adUrl
         * @param expressId
         */
        void showPaymentSuccess(int orderId, float credit, String imageUrl, String adUrl, int expressId);

        /**
         * Show payment fail UI
         */
        void showPaymentFail();

        /**
         * Dismiss the AliPay Activity
         */
        void dismissActivity();

    }
}
