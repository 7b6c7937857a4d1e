/*
 * Supplies the share order id from a ShopDetailPresenterModule as a Dagger Factory of Integer.
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.internal.Factory;

public final class ShopDetailPresenterModule_ProvideShareOrderIdFactory implements Factory<Integer> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideShareOrderIdFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    /**
     * Boxes the primitive int returned by provideShareOrderId to fit Factory<Integer>.
     */
    @Override
    public Integer get() {
        return provideShareOrderId(module);
    }

    public static ShopDetailPresenterModule_ProvideShareOrderIdFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideShareOrderIdFactory(module);
    }

    /**
     * Returns a primitive, so unlike the object-typed providers no null check applies.
     */
    public static int provideShareOrderId(ShopDetailPresenterModule module) {
        return module.provideShareOrderId();
    }
}
