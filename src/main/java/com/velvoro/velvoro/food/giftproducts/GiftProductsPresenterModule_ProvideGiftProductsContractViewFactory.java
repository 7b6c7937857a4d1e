/*
 * Dagger factory that supplies the gift-products view by calling the provider method of a
 * GiftProductsPresenterModule instance.
 */
package com.velvoro.velvoro.food.giftproducts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftProductsPresenterModule_ProvideGiftProductsContractViewFactory
    implements Factory<GiftProductsContract.View> {
  private final GiftProductsPresenterModule module;

  public GiftProductsPresenterModule_ProvideGiftProductsContractViewFactory(
      GiftProductsPresenterModule module) {
    this.module = module;
  }

  @Override
  public GiftProductsContract.View get() {
    // Each get() asks the module again; this factory caches nothing.
    return provideGiftProductsContractView(module);
  }

  public static GiftProductsPresenterModule_ProvideGiftProductsContractViewFactory create(
      GiftProductsPresenterModule module) {
    return new GiftProductsPresenterModule_ProvideGiftProductsContractViewFactory(module);
  }

  public static GiftProductsContract.View provideGiftProductsContractView(
      GiftProductsPresenterModule instance) {
    // A null from the module's provider method throws here with the given message instead of being
    // injected.
    return Preconditions.checkNotNull(
        instance.provideGiftProductsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
