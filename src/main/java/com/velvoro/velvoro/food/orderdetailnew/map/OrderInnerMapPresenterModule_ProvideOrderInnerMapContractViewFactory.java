/*
 * Dagger factory around the module's view-providing method: get delegates to the static
 * provideOrderInnerMapContractView, which calls the module and throws a NullPointerException with
 * the message shown if the module returns null. create wraps one module instance.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderInnerMapPresenterModule_ProvideOrderInnerMapContractViewFactory implements Factory<OrderInnerMapContract.View> {
  private final OrderInnerMapPresenterModule module;

  public OrderInnerMapPresenterModule_ProvideOrderInnerMapContractViewFactory(OrderInnerMapPresenterModule module) {
    this.module = module;
  }

  @Override
  public OrderInnerMapContract.View get() {
    return provideOrderInnerMapContractView(module);
  }

  public static OrderInnerMapPresenterModule_ProvideOrderInnerMapContractViewFactory create(OrderInnerMapPresenterModule module) {
    return new OrderInnerMapPresenterModule_ProvideOrderInnerMapContractViewFactory(module);
  }

  public static OrderInnerMapContract.View provideOrderInnerMapContractView(OrderInnerMapPresenterModule instance) {
    // A null view fails here, before it can reach the presenter's constructor.
    return Preconditions.checkNotNull(instance.provideOrderInnerMapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
