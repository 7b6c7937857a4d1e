/*
 * Turns RideHomePresenterModule into a source of RideHomeContract.View: get() calls the module's
 * provide method and rejects a null result. Because the module keeps whatever view it was built
 * with, a module built with a null view fails here, on first get(), not when it is created.
 */
package com.velvoro.velvoro.ride.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideHomePresenterModule_ProvideRideHomeContractViewFactory
    implements Factory<RideHomeContract.View> {
  private final RideHomePresenterModule module;

  public RideHomePresenterModule_ProvideRideHomeContractViewFactory(
      RideHomePresenterModule module) {
    this.module = module;
  }

  @Override
  public RideHomeContract.View get() {
    return provideRideHomeContractView(module);
  }

  public static RideHomePresenterModule_ProvideRideHomeContractViewFactory create(
      RideHomePresenterModule module) {
    return new RideHomePresenterModule_ProvideRideHomeContractViewFactory(module);
  }

  public static RideHomeContract.View provideRideHomeContractView(RideHomePresenterModule module) {
    // A null view is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRideHomeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
