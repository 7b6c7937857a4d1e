/*
 * Returns the module's view each time get is called. The static method rejects a null result with
 * a NullPointerException carrying the quoted message.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailNewMapPresenterModule_ProvideOrderDetailNewMapContractViewFactory implements Factory<OrderDetailNewMapContract.View> {
  private final OrderDetailNewMapPresenterModule module;

  public OrderDetailNewMapPresenterModule_ProvideOrderDetailNewMapContractViewFactory(
      OrderDetailNewMapPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailNewMapContract.View get() {
    return provideOrderDetailNewMapContractView(module);
  }

  public static OrderDetailNewMapPresenterModule_ProvideOrderDetailNewMapContractViewFactory create(
      OrderDetailNewMapPresenterModule module) {
    return new OrderDetailNewMapPresenterModule_ProvideOrderDetailNewMapContractViewFactory(module);
  }

  public static OrderDetailNewMapContract.View provideOrderDetailNewMapContractView(
      OrderDetailNewMapPresenterModule instance) {
    // A module built with a null view is accepted at construction and only fails here, at the
    // first request.
    return Preconditions.checkNotNull(
        instance.provideOrderDetailNewMapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
