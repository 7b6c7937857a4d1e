/*
 * Exposes the module's view as a Dagger Factory. get and the static provideRidePaymentContractView
 * both read the view from the module, and the component calls the static form directly.
 */
package com.velvoro.velvoro.ride.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RidePaymentPresenterModule_ProvideRidePaymentContractViewFactory
    implements Factory<RidePaymentContract.View> {
  private final RidePaymentPresenterModule module;

  public RidePaymentPresenterModule_ProvideRidePaymentContractViewFactory(
      RidePaymentPresenterModule module) {
    this.module = module;
  }

  @Override
  public RidePaymentContract.View get() {
    return provideRidePaymentContractView(module);
  }

  public static RidePaymentPresenterModule_ProvideRidePaymentContractViewFactory create(
      RidePaymentPresenterModule module) {
    return new RidePaymentPresenterModule_ProvideRidePaymentContractViewFactory(module);
  }

  public static RidePaymentContract.View provideRidePaymentContractView(
      RidePaymentPresenterModule instance) {
    // A module built with a null view is created without error but fails here with a
    // NullPointerException that carries this message.
    return Preconditions.checkNotNull(
        instance.provideRidePaymentContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
