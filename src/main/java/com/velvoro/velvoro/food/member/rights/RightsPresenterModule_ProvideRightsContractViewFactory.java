/*
 * Resolves the RightsContract.View binding from a RightsPresenterModule, either through get on a
 * stored module or through the static method that DaggerRightsComponent calls directly.
 */
package com.velvoro.velvoro.food.member.rights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RightsPresenterModule_ProvideRightsContractViewFactory
    implements Factory<RightsContract.View> {
  private final RightsPresenterModule module;

  public RightsPresenterModule_ProvideRightsContractViewFactory(RightsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RightsContract.View get() {
    return provideRightsContractView(module);
  }

  public static RightsPresenterModule_ProvideRightsContractViewFactory create(
      RightsPresenterModule module) {
    return new RightsPresenterModule_ProvideRightsContractViewFactory(module);
  }

  public static RightsContract.View provideRightsContractView(RightsPresenterModule instance) {
    // A null view from the module fails here with the quoted message before it can reach
    // RightsPresenter's own null check.
    return Preconditions.checkNotNull(instance.provideRightsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
