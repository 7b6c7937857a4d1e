/*
 * Dagger factory for the "productId" binding. The static method returns the module's int, and
 * get() boxes it as an Integer; being a primitive, it needs no null check, and 0 passes through
 * unchanged.
 */
package com.velvoro.velvoro.food.products;

import dagger.internal.Factory;

public final class ProductsPresenterModule_ProvideProductIdFactory implements Factory<Integer> {
  private final ProductsPresenterModule module;

  public ProductsPresenterModule_ProvideProductIdFactory(ProductsPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideProductId(module);
  }

  public static ProductsPresenterModule_ProvideProductIdFactory create(
      ProductsPresenterModule module) {
    return new ProductsPresenterModule_ProvideProductIdFactory(module);
  }

  public static int provideProductId(ProductsPresenterModule instance) {
    return instance.provideProductId();
  }
}
