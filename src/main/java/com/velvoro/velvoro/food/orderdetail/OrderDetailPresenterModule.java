package com.velvoro.velvoro.food.orderdetail;

import dagger.Module;
import dagger.Provides;

/**
 * This class returns the needed dependencies for the {@link OrderDetailPresenter}: the view and
 * the orderId.
 */
@Module
class OrderDetailPresenterModule {

    /**
     * Holds the view and order id passed in by the caller, so they can be injected into the
     * presenter's constructor.
     */
    private final OrderDetailContract.View mView;
    private int mOrderId;

    OrderDetailPresenterModule(OrderDetailContract.View view, int orderId) {
        mView = view;
        mOrderId = orderId;
    }

    @Provides
    OrderDetailContract.View provideOrderDetailContractView() {
        return mView;
    }


    @Provides
    int provideOrderId() {
        return mOrderId;
    }
}
