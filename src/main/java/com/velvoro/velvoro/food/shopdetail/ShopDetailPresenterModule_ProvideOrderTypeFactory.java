/*
 * Hands the order-type string from a ShopDetailPresenterModule to Dagger. get() delegates to the
 * static provideOrderType, which can also be called directly with a module.
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailPresenterModule_ProvideOrderTypeFactory implements Factory<String> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideOrderTypeFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideOrderType(module);
    }

    public static ShopDetailPresenterModule_ProvideOrderTypeFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideOrderTypeFactory(module);
    }

    /**
     * A null string from the module throws a NullPointerException here instead of reaching the
     * presenter.
     */
    public static String provideOrderType(ShopDetailPresenterModule module) {
        return Preconditions.checkNotNull(module.provideOrderType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
