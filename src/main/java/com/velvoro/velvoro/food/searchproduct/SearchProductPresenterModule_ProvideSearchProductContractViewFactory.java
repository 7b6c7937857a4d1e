/*
 * Dagger factory that obtains the search-product view from a single module instance. Its static
 * provider rejects a null view with a NullPointerException carrying the given message.
 */
package com.velvoro.velvoro.food.searchproduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** This is a factory class for generating View instance */
public final class SearchProductPresenterModule_ProvideSearchProductContractViewFactory implements Factory<SearchProductContract.View> {
  private final SearchProductPresenterModule module;

  public SearchProductPresenterModule_ProvideSearchProductContractViewFactory(
      SearchProductPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchProductContract.View get() {
    return provideSearchProductContractView(module);
  }

  public static SearchProductPresenterModule_ProvideSearchProductContractViewFactory create(
      SearchProductPresenterModule module) {
    return new SearchProductPresenterModule_ProvideSearchProductContractViewFactory(module);
  }

  /**
   * Static, so a component can call it directly without creating a factory instance.
   */
  public static SearchProductContract.View provideSearchProductContractView(
      SearchProductPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchProductContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
