/*
 * Exposes the module's view as a Factory. The component calls the static
 * provideGroceryContractView directly, while get() wraps the same call for Provider-based use.
 */
package com.velvoro.velvoro.food.grocery.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrocerySearchPresenterModule_ProvideGroceryContractViewFactory implements Factory<GrocerySearchContract.View> {
  private final GrocerySearchPresenterModule module;

  public GrocerySearchPresenterModule_ProvideGroceryContractViewFactory(
      GrocerySearchPresenterModule module) {
    this.module = module;
  }

  @Override
  public GrocerySearchContract.View get() {
    return provideGroceryContractView(module);
  }

  public static GrocerySearchPresenterModule_ProvideGroceryContractViewFactory create(
      GrocerySearchPresenterModule module) {
    return new GrocerySearchPresenterModule_ProvideGroceryContractViewFactory(module);
  }

  public static GrocerySearchContract.View provideGroceryContractView(
      GrocerySearchPresenterModule instance) {
    // A null from the module, such as when it was built with a null view, throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideGroceryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
