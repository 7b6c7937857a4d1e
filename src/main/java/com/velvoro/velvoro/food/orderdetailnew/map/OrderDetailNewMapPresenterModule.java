/*
 * Supplies the view passed to its constructor as the OrderDetailNewMapContract.View binding,
 * letting the presenter be built against it.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.Module;
import dagger.Provides;

@Module
class OrderDetailNewMapPresenterModule {

  private final OrderDetailNewMapContract.View mView;

  OrderDetailNewMapPresenterModule(OrderDetailNewMapContract.View view) {
    mView = view;
  }

  @Provides
  OrderDetailNewMapContract.View provideOrderDetailNewMapContractView() {
    return mView;
  }

}
