/*
 * Supplies RideUserContract.View by calling the module's provider method. Both get and the static
 * helper route through provideUserContractView, so every path applies the same null check.
 */
package com.velvoro.velvoro.ride.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RideUserPresenterModule_ProvideUserContractViewFactory
    implements Factory<RideUserContract.View> {
  private final RideUserPresenterModule module;

  public RideUserPresenterModule_ProvideUserContractViewFactory(
      RideUserPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideUserContract.View get() {
    return provideUserContractView(module);
  }

  public static RideUserPresenterModule_ProvideUserContractViewFactory create(RideUserPresenterModule module) {
    return new RideUserPresenterModule_ProvideUserContractViewFactory(module);
  }

  public static RideUserContract.View provideUserContractView(RideUserPresenterModule module) {
    // Throws a NullPointerException with this message when the module returns null, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideUserContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
