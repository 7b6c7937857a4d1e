/*
 * Dagger factory that returns the module's view on every request, either through an instance from
 * create or through the static call.
 */
package com.velvoro.velvoro.food.products.grocery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory
    implements Factory<GroceryCategoryContract.View> {
  private final GroceryCategoryPresenterModule module;

  public GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory(
      GroceryCategoryPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroceryCategoryContract.View get() {
    // The module may hold a null view, but this throws NullPointerException with the message below
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideGroceryCategoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory create(
      GroceryCategoryPresenterModule module) {
    return new GroceryCategoryPresenterModule_ProvideGroceryCategoryContractViewFactory(module);
  }

  public static GroceryCategoryContract.View provideGroceryCategoryContractView(
      GroceryCategoryPresenterModule module) {
    return Preconditions.checkNotNull(
        module.provideGroceryCategoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
