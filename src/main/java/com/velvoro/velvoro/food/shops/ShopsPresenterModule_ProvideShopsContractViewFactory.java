/*
 * Supplies the view held by ShopsPresenterModule on request, either through get() or through the
 * static provideShopsContractView.
 */
package com.velvoro.velvoro.food.shops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopsPresenterModule_ProvideShopsContractViewFactory implements Factory<ShopsContract.View> {
  private final ShopsPresenterModule module;

  public ShopsPresenterModule_ProvideShopsContractViewFactory(ShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public ShopsContract.View get() {
    return provideShopsContractView(module);
  }

  public static ShopsPresenterModule_ProvideShopsContractViewFactory create(
      ShopsPresenterModule module) {
    return new ShopsPresenterModule_ProvideShopsContractViewFactory(module);
  }

  public static ShopsContract.View provideShopsContractView(ShopsPresenterModule instance) {
    // The module's view is checked at this point, so a module built with a null view fails with
    // this message when the view is first requested, not when the module is built.
    return Preconditions.checkNotNull(instance.provideShopsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
