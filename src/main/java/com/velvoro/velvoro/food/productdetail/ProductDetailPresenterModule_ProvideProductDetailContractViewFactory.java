/*
 * Supplies the view held by the product detail presenter module. Both get and the static method go
 * through the same check, which throws a NullPointerException with the given message if the module
 * returns null. Each call asks the module again; nothing is cached.
 */
package com.velvoro.velvoro.food.productdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailPresenterModule_ProvideProductDetailContractViewFactory implements Factory<ProductDetailContract.View> {
  private final ProductDetailPresenterModule module;

  public ProductDetailPresenterModule_ProvideProductDetailContractViewFactory(ProductDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public ProductDetailContract.View get() {
    return provideProductDetailContractView(module);
  }

  public static ProductDetailPresenterModule_ProvideProductDetailContractViewFactory create(ProductDetailPresenterModule module) {
    return new ProductDetailPresenterModule_ProvideProductDetailContractViewFactory(module);
  }

  public static ProductDetailContract.View provideProductDetailContractView(ProductDetailPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideProductDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
