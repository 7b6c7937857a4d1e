/*
 * Exposes GroceryPresenterModule's view in two ways: as a Factory through get, or through a static
 * call. Both go through provideGroceryContractView.
 */
package com.velvoro.velvoro.food.grocery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroceryPresenterModule_ProvideGroceryContractViewFactory implements Factory<GroceryContract.View> {
  private final GroceryPresenterModule module;

  public GroceryPresenterModule_ProvideGroceryContractViewFactory(GroceryPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroceryContract.View get() {
    return provideGroceryContractView(module);
  }

  public static GroceryPresenterModule_ProvideGroceryContractViewFactory create(
      GroceryPresenterModule module) {
    return new GroceryPresenterModule_ProvideGroceryContractViewFactory(module);
  }

  public static GroceryContract.View provideGroceryContractView(GroceryPresenterModule instance) {
    // The module constructor accepts a null view, so a null only surfaces here as a
    // NullPointerException, when the view is first requested.
    return Preconditions.checkNotNull(instance.provideGroceryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
