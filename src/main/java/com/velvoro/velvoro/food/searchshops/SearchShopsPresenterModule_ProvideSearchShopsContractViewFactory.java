/*
 * Dagger factory for the view binding: each get asks the module for its view. The static helper
 * throws a NullPointerException with the shown message if the module returns null, because the
 * provider method is not marked nullable.
 */
package com.velvoro.velvoro.food.searchshops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchShopsPresenterModule_ProvideSearchShopsContractViewFactory
  implements Factory<SearchShopsContract.View> {
  private final SearchShopsPresenterModule module;

  public SearchShopsPresenterModule_ProvideSearchShopsContractViewFactory(
      SearchShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public SearchShopsContract.View get() {
    return provideSearchShopsContractView(module);
  }

  public static SearchShopsPresenterModule_ProvideSearchShopsContractViewFactory create(
      SearchShopsPresenterModule module) {
    return new SearchShopsPresenterModule_ProvideSearchShopsContractViewFactory(module);
  }

  /**
   * Shared by get and by any caller that already holds the module.
   */
  public static SearchShopsContract.View provideSearchShopsContractView(
      SearchShopsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchShopsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
