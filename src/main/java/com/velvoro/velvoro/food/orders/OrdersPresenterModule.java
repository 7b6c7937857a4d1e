package com.velvoro.velvoro.food.orders;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the presenter.
 */
@dagger.Module
public class OrdersPresenterModule {
    private final OrdersContract.View mView;

    public OrdersPresenterModule(OrdersContract.View view) {
        mView = view;
    }

    @Provides
    OrdersContract.View provideOrdersContractView() {
        return mView;
    }
}
