/*
 * Supplies the free-shipping point entity from a ShopDetailPresenterModule to Dagger. get(),
 * create and the static provideFreeShippingPoint all lead to the module's
 * provideFreeShippingPoint, so each request asks the module again rather than reusing an earlier
 * result.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.data.FreeShippingPointEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailPresenterModule_ProvideFreeShippingPointFactory implements Factory<FreeShippingPointEntity> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideFreeShippingPointFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public FreeShippingPointEntity get() {
        return provideFreeShippingPoint(module);
    }

    public static ShopDetailPresenterModule_ProvideFreeShippingPointFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideFreeShippingPointFactory(module);
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null, so
     * consumers never receive a null entity.
     */
    public static FreeShippingPointEntity provideFreeShippingPoint(ShopDetailPresenterModule module) {
        return Preconditions.checkNotNull(module.provideFreeShippingPoint(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
