/*
 * Dagger factory for the "products" binding, which carries the shop id. The static method reads
 * the module's int and get() boxes it; being a primitive, it needs no null check.
 */
package com.velvoro.velvoro.food.products;

import dagger.internal.Factory;

public final class ProductsPresenterModule_ProvideShopIdFactory implements Factory<Integer> {
  private final ProductsPresenterModule module;

  public ProductsPresenterModule_ProvideShopIdFactory(ProductsPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideShopId(module);
  }

  public static ProductsPresenterModule_ProvideShopIdFactory create(ProductsPresenterModule module) {
    return new ProductsPresenterModule_ProvideShopIdFactory(module);
  }

  public static int provideShopId(ProductsPresenterModule instance) {
    return instance.provideShopId();
  }
}
