/*
 * Supplies the shop id from the presenter module for the shopId injection point. get boxes the
 * module's int on every call, with no caching and no null check.
 */
package com.velvoro.velvoro.food.productdetail;

import dagger.internal.Factory;

public final class ProductDetailPresenterModule_ProvideShopIdFactory implements Factory<Integer> {
  private final ProductDetailPresenterModule module;

  public ProductDetailPresenterModule_ProvideShopIdFactory(ProductDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideShopId(module);
  }

  public static ProductDetailPresenterModule_ProvideShopIdFactory create(ProductDetailPresenterModule module) {
    return new ProductDetailPresenterModule_ProvideShopIdFactory(module);
  }

  public static int provideShopId(ProductDetailPresenterModule instance) {
    return instance.provideShopId();
  }
}
