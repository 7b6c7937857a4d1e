/*
 * Hands out the module's view, either through a Factory instance that wraps a module or through
 * the static method the component calls directly. Both paths go through
 * provideRideSettingsContractView, which rejects null.
 */
package com.velvoro.velvoro.ride.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideSettingsPresenterModule_ProvideRideSettingsContractViewFactory implements Factory<RideSettingsContract.View> {
  private final RideSettingsPresenterModule module;

  public RideSettingsPresenterModule_ProvideRideSettingsContractViewFactory(RideSettingsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideSettingsContract.View get() {
    // Delegates to the static method, so the instance path gets the same null check.
    return provideRideSettingsContractView(module);
  }

  public static RideSettingsPresenterModule_ProvideRideSettingsContractViewFactory create(RideSettingsPresenterModule module) {
    return new RideSettingsPresenterModule_ProvideRideSettingsContractViewFactory(module);
  }

  public static RideSettingsContract.View provideRideSettingsContractView(RideSettingsPresenterModule module) {
    // A module built with a null view fails here with NullPointerException, because the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideRideSettingsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
