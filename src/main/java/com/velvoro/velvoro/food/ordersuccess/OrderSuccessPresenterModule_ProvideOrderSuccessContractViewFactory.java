/*
 * Dagger factory that yields the OrderSuccessContract.View held by a module instance. get, create
 * and the static provider method all route through provideOrderSuccessContractView, which refuses
 * a null result.
 */
package com.velvoro.velvoro.food.ordersuccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSuccessPresenterModule_ProvideOrderSuccessContractViewFactory implements Factory<OrderSuccessContract.View> {
    private final OrderSuccessPresenterModule module;

    public OrderSuccessPresenterModule_ProvideOrderSuccessContractViewFactory(OrderSuccessPresenterModule module) {
        this.module = module;
    }

    @Override
    public OrderSuccessContract.View get() {
        return provideOrderSuccessContractView(module);
    }

    public static OrderSuccessPresenterModule_ProvideOrderSuccessContractViewFactory create(OrderSuccessPresenterModule module) {
        return new OrderSuccessPresenterModule_ProvideOrderSuccessContractViewFactory(module);
    }

    public static OrderSuccessContract.View provideOrderSuccessContractView(OrderSuccessPresenterModule instance) {
        // A module built with a null view makes this throw NullPointerException with the given
        // message instead of returning null.
        return Preconditions.checkNotNull(instance.provideOrderSuccessContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
