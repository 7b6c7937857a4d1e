/*
 * Adapts OrderDetailPresenterModule's view provider to dagger's Factory interface. Both get() and
 * the static helper read the view from the module and reject null.
 */
package com.velvoro.velvoro.food.orderdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailPresenterModule_ProvideOrderDetailContractViewFactory
        implements Factory<OrderDetailContract.View> {
    private final OrderDetailPresenterModule module;

    public OrderDetailPresenterModule_ProvideOrderDetailContractViewFactory(
            OrderDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailContract.View get() {
        return provideOrderDetailContractView(module);
    }

    public static OrderDetailPresenterModule_ProvideOrderDetailContractViewFactory create(
            OrderDetailPresenterModule module) {
        return new OrderDetailPresenterModule_ProvideOrderDetailContractViewFactory(module);
    }

    public static OrderDetailContract.View provideOrderDetailContractView(
            OrderDetailPresenterModule instance) {
        // dagger's checkNotNull throws a NullPointerException with this message, so a module built
        // with a null view fails on its first lookup.
        return Preconditions.checkNotNull(
                instance.provideOrderDetailContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
