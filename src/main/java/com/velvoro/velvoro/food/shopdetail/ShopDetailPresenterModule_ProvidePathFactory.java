/*
 * Feeds the path string held by a ShopDetailPresenterModule into Dagger, with each get()
 * delegating to the static providePath.
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailPresenterModule_ProvidePathFactory implements Factory<String> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvidePathFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providePath(module);
    }

    public static ShopDetailPresenterModule_ProvidePathFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvidePathFactory(module);
    }

    /**
     * Rejects a null path with a NullPointerException, because the module method is not marked
     * nullable.
     */
    public static String providePath(ShopDetailPresenterModule module) {
        return Preconditions.checkNotNull(module.providePath(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
