/*
 * Hands out the view held by the presenter module for Dagger. get and the static provide method
 * both call the module's @Provides method and reject a null result with a NullPointerException
 * carrying a fixed message. create wraps a given module in a new factory.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailNewPresenterModule_ProvideOrderDetailNewContractViewFactory implements Factory<OrderDetailNewContract.View> {

  private final OrderDetailNewPresenterModule module;

  public OrderDetailNewPresenterModule_ProvideOrderDetailNewContractViewFactory(OrderDetailNewPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailNewContract.View get() {
    return provideOrderDetailNewContractView(module);
  }

  public static OrderDetailNewPresenterModule_ProvideOrderDetailNewContractViewFactory create(OrderDetailNewPresenterModule module) {
    return new OrderDetailNewPresenterModule_ProvideOrderDetailNewContractViewFactory(module);
  }

  public static OrderDetailNewContract.View provideOrderDetailNewContractView(OrderDetailNewPresenterModule module) {
    // A null view from the module fails here, before any presenter is built with it.
    return Preconditions.checkNotNull(
        module.provideOrderDetailNewContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
