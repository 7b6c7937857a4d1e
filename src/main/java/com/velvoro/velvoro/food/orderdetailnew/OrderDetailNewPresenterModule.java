package com.velvoro.velvoro.food.orderdetailnew;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the presenter.
 */
@dagger.Module
class OrderDetailNewPresenterModule {
    /**
     * Holds the view given at construction and hands it to the presenter's injected constructor.
     */
    private final OrderDetailNewContract.View mView;

    OrderDetailNewPresenterModule(OrderDetailNewContract.View view) {
        mView = view;
    }

    @Provides
    OrderDetailNewContract.View provideOrderDetailNewContractView() {
        return mView;
    }
}
