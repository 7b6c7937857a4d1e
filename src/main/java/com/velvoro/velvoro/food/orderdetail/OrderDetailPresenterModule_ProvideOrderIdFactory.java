/*
 * Exposes the module's order id through dagger's Factory interface. get() boxes the int into an
 * Integer, while the static provideOrderId() returns the primitive straight from the module.
 */
package com.velvoro.velvoro.food.orderdetail;

import dagger.internal.Factory;

public final class OrderDetailPresenterModule_ProvideOrderIdFactory implements Factory<Integer> {
    private final OrderDetailPresenterModule module;

    public OrderDetailPresenterModule_ProvideOrderIdFactory(OrderDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideOrderId(module);
    }

    public static OrderDetailPresenterModule_ProvideOrderIdFactory create(
            OrderDetailPresenterModule module) {
        return new OrderDetailPresenterModule_ProvideOrderIdFactory(module);
    }

    public static int provideOrderId(OrderDetailPresenterModule instance) {
        return instance.provideOrderId();
    }
}
