/*
 * Dagger module that supplies the view given to its constructor wherever
 * OrderInnerMapContract.View is injected, such as the presenter's constructor.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.Module;
import dagger.Provides;

@Module
class OrderInnerMapPresenterModule {

    private final OrderInnerMapContract.View mView;

    OrderInnerMapPresenterModule(OrderInnerMapContract.View view) {
        mView = view;
    }

    @Provides
    OrderInnerMapContract.View provideOrderInnerMapContractView() {
        return mView;
    }
}
