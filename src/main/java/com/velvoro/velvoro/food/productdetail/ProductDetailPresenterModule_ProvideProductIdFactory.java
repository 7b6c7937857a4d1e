/*
 * Supplies the product id from the presenter module. get boxes the int the module returns, and
 * since an int cannot be null, no null check is made. Each call reads the module again rather than
 * caching the value.
 */
package com.velvoro.velvoro.food.productdetail;

import dagger.internal.Factory;

public final class ProductDetailPresenterModule_ProvideProductIdFactory implements Factory<Integer> {
  private final ProductDetailPresenterModule module;

  public ProductDetailPresenterModule_ProvideProductIdFactory(ProductDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideProductId(module);
  }

  public static ProductDetailPresenterModule_ProvideProductIdFactory create(ProductDetailPresenterModule module) {
    return new ProductDetailPresenterModule_ProvideProductIdFactory(module);
  }

  public static int provideProductId(ProductDetailPresenterModule instance) {
    return instance.provideProductId();
  }
}
