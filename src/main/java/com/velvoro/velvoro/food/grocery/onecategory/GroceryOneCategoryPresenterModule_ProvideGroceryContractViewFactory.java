/*
 * Supplies the view held by GroceryOneCategoryPresenterModule. It works either as a Factory whose
 * get delegates to the static method or through that static method directly, which is how the
 * component uses it.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroceryOneCategoryPresenterModule_ProvideGroceryContractViewFactory
    implements Factory<GroceryOneCategoryContract.View> {
  private final GroceryOneCategoryPresenterModule module;

  public GroceryOneCategoryPresenterModule_ProvideGroceryContractViewFactory(
      GroceryOneCategoryPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroceryOneCategoryContract.View get() {
    return provideGroceryContractView(module);
  }

  public static GroceryOneCategoryPresenterModule_ProvideGroceryContractViewFactory create(
      GroceryOneCategoryPresenterModule module) {
    return new GroceryOneCategoryPresenterModule_ProvideGroceryContractViewFactory(module);
  }

  public static GroceryOneCategoryContract.View provideGroceryContractView(
      GroceryOneCategoryPresenterModule instance) {
    // Throws a NullPointerException if the module returns null. The module returns whatever view
    // it was constructed with, so a module built with a null view fails here.
    return Preconditions.checkNotNull(
        instance.provideGroceryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
