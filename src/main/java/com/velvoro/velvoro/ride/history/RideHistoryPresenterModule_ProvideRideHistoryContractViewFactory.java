/*
 * Supplies the ride-history view from a RideHistoryPresenterModule, either per get() call or
 * through the static method that the component calls directly.
 */
package com.velvoro.velvoro.ride.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideHistoryPresenterModule_ProvideRideHistoryContractViewFactory implements Factory<RideHistoryContract.View> {
  private final RideHistoryPresenterModule module;

  public RideHistoryPresenterModule_ProvideRideHistoryContractViewFactory(
      RideHistoryPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideHistoryContract.View get() {
    return provideRideHistoryContractView(module);
  }

  public static RideHistoryPresenterModule_ProvideRideHistoryContractViewFactory create(
      RideHistoryPresenterModule module) {
    return new RideHistoryPresenterModule_ProvideRideHistoryContractViewFactory(module);
  }

  public static RideHistoryContract.View provideRideHistoryContractView(
      RideHistoryPresenterModule instance) {
    // The module's constructor accepts null, so a missing view surfaces here as a
    // NullPointerException at injection time rather than when the module is built.
    return Preconditions.checkNotNull(
        instance.provideRideHistoryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
