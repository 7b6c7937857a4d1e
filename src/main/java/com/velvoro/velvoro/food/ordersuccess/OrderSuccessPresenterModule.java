/*
 * Dagger module that holds the view passed to its constructor and provides it as the
 * OrderSuccessContract.View dependency for injection.
 */
package com.velvoro.velvoro.food.ordersuccess;

import dagger.Provides;

@dagger.Module
class OrderSuccessPresenterModule {

    private final OrderSuccessContract.View mView;

    OrderSuccessPresenterModule(OrderSuccessContract.View view) {
        mView = view;
    }

    @Provides
    OrderSuccessContract.View provideOrderSuccessContractView() {
        return mView;
    }

}
