package com.velvoro.velvoro.food.payment;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link PaymentPresenter}.
 */
@Module
class PaymentPresenterModule {
    /**
     * Supplies the view and the order id given at construction. The id becomes the presenter's
     * mOrderId.
     */
    private final PaymentContract.View mView;
    private int mOrderId;

    PaymentPresenterModule(PaymentContract.View view,int orderId) {
        mView = view;
        mOrderId = orderId;
    }

    @Provides
    int provideOrderId(){return mOrderId;}

    @Provides
    PaymentContract.View providePaymentContractView() {
        return mView;
    }

}
