/*
 * Gives Dagger the ShopDetailContract.View that a ShopDetailPresenterModule returns. Both get()
 * and the static provideShopDetailContractView read the view from the module on every call and do
 * not cache it.
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailPresenterModule_ProvideShopDetailContractViewFactory implements Factory<ShopDetailContract.View> {
    private final ShopDetailPresenterModule module;

    public ShopDetailPresenterModule_ProvideShopDetailContractViewFactory(ShopDetailPresenterModule module) {
        this.module = module;
    }

    @Override
    public ShopDetailContract.View get() {
        return provideShopDetailContractView(module);
    }

    public static ShopDetailPresenterModule_ProvideShopDetailContractViewFactory create(ShopDetailPresenterModule module) {
        return new ShopDetailPresenterModule_ProvideShopDetailContractViewFactory(module);
    }

    /**
     * A null view from the module throws a NullPointerException with the message below, so nothing
     * built from this factory gets a null view.
     */
    public static ShopDetailContract.View provideShopDetailContractView(ShopDetailPresenterModule module) {
        return Preconditions.checkNotNull(module.provideShopDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
