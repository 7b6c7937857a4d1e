/*
 * Factory that returns the module's view on each get and rejects a null result with a
 * NullPointerException.
 */
package com.velvoro.velvoro.food.expressshops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory implements Factory<ExpressOrderShopsContract.View> {
  private final ExpressOrderShopsPresenterModule module;

  public ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory(
      ExpressOrderShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public ExpressOrderShopsContract.View get() {
    return provideExpressOrderShopsContractView(module);
  }

  /**
   * Wraps the module without checking it, so a null module fails only when get is called.
   */
  public static ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory create(
      ExpressOrderShopsPresenterModule module) {
    return new ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory(module);
  }

  public static ExpressOrderShopsContract.View provideExpressOrderShopsContractView(
      ExpressOrderShopsPresenterModule instance) {
    // A module built with a null view fails here, at injection time, not when the module is
    // constructed.
    return Preconditions.checkNotNull(
        instance.provideExpressOrderShopsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
