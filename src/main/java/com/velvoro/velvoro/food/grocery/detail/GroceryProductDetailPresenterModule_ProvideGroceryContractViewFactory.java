/*
 * Supplies the detail view held by a presenter module, either as a Factory instance or through the
 * static method the component calls directly. Both paths end in the module's provider method and
 * reject a null result.
 */
package com.velvoro.velvoro.food.grocery.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroceryProductDetailPresenterModule_ProvideGroceryContractViewFactory implements Factory<GroceryProductDetailContract.View> {
  private final GroceryProductDetailPresenterModule module;

  public GroceryProductDetailPresenterModule_ProvideGroceryContractViewFactory(
      GroceryProductDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroceryProductDetailContract.View get() {
    return provideGroceryContractView(module);
  }

  public static GroceryProductDetailPresenterModule_ProvideGroceryContractViewFactory create(
      GroceryProductDetailPresenterModule module) {
    return new GroceryProductDetailPresenterModule_ProvideGroceryContractViewFactory(module);
  }

  public static GroceryProductDetailContract.View provideGroceryContractView(
      GroceryProductDetailPresenterModule instance) {
    // A module built with a null view fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideGroceryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
