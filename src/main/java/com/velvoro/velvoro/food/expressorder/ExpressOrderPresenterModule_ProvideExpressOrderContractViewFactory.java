/*
 * Supplies the view held by an ExpressOrderPresenterModule as a Dagger Factory. The generated
 * graph can ask for the contract view through get(), or through the static helper without any
 * factory instance.
 */
package com.velvoro.velvoro.food.expressorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressOrderPresenterModule_ProvideExpressOrderContractViewFactory implements Factory<ExpressOrderContract.View> {
  private final ExpressOrderPresenterModule module;

  public ExpressOrderPresenterModule_ProvideExpressOrderContractViewFactory(
      ExpressOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public ExpressOrderContract.View get() {
    return provideExpressOrderContractView(module);
  }

  public static ExpressOrderPresenterModule_ProvideExpressOrderContractViewFactory create(
      ExpressOrderPresenterModule module) {
    return new ExpressOrderPresenterModule_ProvideExpressOrderContractViewFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, since the
   * provider method is not marked nullable.
   */
  public static ExpressOrderContract.View provideExpressOrderContractView(
      ExpressOrderPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideExpressOrderContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
