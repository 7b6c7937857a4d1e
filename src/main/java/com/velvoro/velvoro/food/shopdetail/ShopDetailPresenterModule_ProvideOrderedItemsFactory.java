/*
 * Exposes the module's list of ordered products as a Dagger Factory. create wraps one module, and
 * each get() call fetches the list again through the static provideOrderedItems.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.data.ProductEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShopDetailPresenterModule_ProvideOrderedItemsFactory implements Factory<List<ProductEntity>> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideOrderedItemsFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public List<ProductEntity> get() {
        return provideOrderedItems(module);
    }

    public static ShopDetailPresenterModule_ProvideOrderedItemsFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideOrderedItemsFactory(module);
    }

    /**
     * An empty list passes the check; only a null list from the module triggers the
     * NullPointerException.
     */
    public static List<ProductEntity> provideOrderedItems(ShopDetailPresenterModule module) {
        return Preconditions.checkNotNull(module.provideOrderedItems(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
