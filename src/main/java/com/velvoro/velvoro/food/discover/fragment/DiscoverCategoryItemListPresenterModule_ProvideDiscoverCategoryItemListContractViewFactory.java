/*
 * Dagger factory that supplies the contract view by asking the module on each get call and
 * rejecting a null result.
 */
package com.velvoro.velvoro.food.discover.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverCategoryItemListPresenterModule_ProvideDiscoverCategoryItemListContractViewFactory implements Factory<DiscoverCategoryItemListContract.View> {
  private final DiscoverCategoryItemListPresenterModule module;

  public DiscoverCategoryItemListPresenterModule_ProvideDiscoverCategoryItemListContractViewFactory(
      DiscoverCategoryItemListPresenterModule module) {
    this.module = module;
  }

  @Override
  public DiscoverCategoryItemListContract.View get() {
    // Delegates to the static helper, so get and direct static callers share the same null check.
    return provideDiscoverCategoryItemListContractView(module);
  }

  public static DiscoverCategoryItemListPresenterModule_ProvideDiscoverCategoryItemListContractViewFactory create(
      DiscoverCategoryItemListPresenterModule module) {
    return new DiscoverCategoryItemListPresenterModule_ProvideDiscoverCategoryItemListContractViewFactory(module);
  }

  public static DiscoverCategoryItemListContract.View provideDiscoverCategoryItemListContractView(
      DiscoverCategoryItemListPresenterModule module) {
    // The module method is not marked @Nullable, so a module built with a null view fails here at
    // injection time with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDiscoverCategoryItemListContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
