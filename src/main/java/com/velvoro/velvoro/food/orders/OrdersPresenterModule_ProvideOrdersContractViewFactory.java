/*
 * Supplies the orders view held by an OrdersPresenterModule, either through get on an instance or
 * through the static provideOrdersContractView. Both routes null-check the module's result and
 * throw NullPointerException with the message below if it returns null.
 */
package com.velvoro.velvoro.food.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersPresenterModule_ProvideOrdersContractViewFactory
    implements Factory<OrdersContract.View> {
  private final OrdersPresenterModule module;

  public OrdersPresenterModule_ProvideOrdersContractViewFactory(OrdersPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrdersContract.View get() {
    return provideOrdersContractView(module);
  }

  public static OrdersPresenterModule_ProvideOrdersContractViewFactory create(
      OrdersPresenterModule module) {
    return new OrdersPresenterModule_ProvideOrdersContractViewFactory(module);
  }

  public static OrdersContract.View provideOrdersContractView(OrdersPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOrdersContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
