/*
 * Dagger factory for the view bound by RideMapAdsPresenterModule. Both get and the static provider
 * call the module's method. A null from that method is turned into a NullPointerException, because
 * the binding is not marked @Nullable.
 */
package com.velvoro.velvoro.ride.mapads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideMapAdsPresenterModule_ProvideRideMapAdsContractViewFactory
    implements Factory<RideMapAdsContract.View> {
  private final RideMapAdsPresenterModule module;

  public RideMapAdsPresenterModule_ProvideRideMapAdsContractViewFactory(
      RideMapAdsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideMapAdsContract.View get() {
    // The same module instance is used on each call, so this returns whatever view the module
    // holds.
    return provideRideMapAdsContractView(module);
  }

  public static RideMapAdsPresenterModule_ProvideRideMapAdsContractViewFactory create(
      RideMapAdsPresenterModule module) {
    return new RideMapAdsPresenterModule_ProvideRideMapAdsContractViewFactory(module);
  }

  public static RideMapAdsContract.View provideRideMapAdsContractView(
      RideMapAdsPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRideMapAdsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
