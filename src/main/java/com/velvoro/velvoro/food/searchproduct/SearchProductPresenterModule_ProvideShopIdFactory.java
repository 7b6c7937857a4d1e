/*
 * Dagger factory that reads the shop id from the module. get boxes the primitive int into an
 * Integer for the Provider interface, while the static provideShopId returns it unboxed.
 */
package com.velvoro.velvoro.food.searchproduct;

import dagger.internal.Factory;

public final class SearchProductPresenterModule_ProvideShopIdFactory implements Factory<Integer> {
  private final SearchProductPresenterModule module;

  public SearchProductPresenterModule_ProvideShopIdFactory(SearchProductPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideShopId(module);
  }

  public static SearchProductPresenterModule_ProvideShopIdFactory create(
      SearchProductPresenterModule module) {
    return new SearchProductPresenterModule_ProvideShopIdFactory(module);
  }

  public static int provideShopId(SearchProductPresenterModule instance) {
    return instance.provideShopId();
  }
}
