/*
 * Dagger factory supplying the view held by the module. Each get() returns the same view instance
 * the module was built with, after checkNotNull, so a module constructed with a null view fails
 * here rather than in the presenter's own null check.
 */
package com.velvoro.velvoro.food.products;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductsPresenterModule_ProvideProductsContractViewFactory
    implements Factory<ProductsContract.View> {
  private final ProductsPresenterModule module;

  public ProductsPresenterModule_ProvideProductsContractViewFactory(
      ProductsPresenterModule module) {
    this.module = module;
  }

  @Override
  public ProductsContract.View get() {
    return provideProductsContractView(module);
  }

  public static ProductsPresenterModule_ProvideProductsContractViewFactory create(
      ProductsPresenterModule module) {
    return new ProductsPresenterModule_ProvideProductsContractViewFactory(module);
  }

  public static ProductsContract.View provideProductsContractView(ProductsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProductsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
