/*
 * Supplies RideAddressContract.View from a RideAddressPresenterModule. The static
 * provideRideAddressContractView is what DaggerRideAddressComponent calls directly. get and create
 * let the same module back a Provider instead.
 */
package com.velvoro.velvoro.ride.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideAddressPresenterModule_ProvideRideAddressContractViewFactory
    implements Factory<RideAddressContract.View> {
  private final RideAddressPresenterModule module;

  public RideAddressPresenterModule_ProvideRideAddressContractViewFactory(
      RideAddressPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideAddressContract.View get() {
    return provideRideAddressContractView(module);
  }

  public static RideAddressPresenterModule_ProvideRideAddressContractViewFactory create(
      RideAddressPresenterModule module) {
    return new RideAddressPresenterModule_ProvideRideAddressContractViewFactory(module);
  }

  public static RideAddressContract.View provideRideAddressContractView(
      RideAddressPresenterModule instance) {
    // A null from the module method throws NullPointerException with this message, so consumers
    // never receive a null view.
    return Preconditions.checkNotNull(instance.provideRideAddressContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
