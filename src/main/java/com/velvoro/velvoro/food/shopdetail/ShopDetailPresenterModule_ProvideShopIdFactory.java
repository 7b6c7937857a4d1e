/*
 * Supplies the shop id from a ShopDetailPresenterModule to Dagger, reading it from the module
 * again on every get().
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.internal.Factory;

public final class ShopDetailPresenterModule_ProvideShopIdFactory implements Factory<Integer> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideShopIdFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideShopId(module);
    }

    public static ShopDetailPresenterModule_ProvideShopIdFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideShopIdFactory(module);
    }

    /**
     * The int is boxed only when it is returned through get(). As a primitive it cannot be null,
     * so it needs no check.
     */
    public static int provideShopId(ShopDetailPresenterModule module) {
        return module.provideShopId();
    }
}
