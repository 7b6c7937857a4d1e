/*
 * Assigns a RideAddressPresenter to RideAddressActivity's package-private field. injectMembers
 * takes a value from the stored provider. The static injectRideAddressPresenter lets a component
 * pass a presenter it built itself, as DaggerRideAddressComponent does.
 */
package com.velvoro.velvoro.ride.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideAddressActivity_MembersInjector implements MembersInjector<RideAddressActivity> {
  private final Provider<RideAddressPresenter> rideAddressPresenterProvider;

  public RideAddressActivity_MembersInjector(
      Provider<RideAddressPresenter> rideAddressPresenterProvider) {
    this.rideAddressPresenterProvider = rideAddressPresenterProvider;
  }

  public static MembersInjector<RideAddressActivity> create(
      Provider<RideAddressPresenter> rideAddressPresenterProvider) {
    return new RideAddressActivity_MembersInjector(rideAddressPresenterProvider);
  }

  @Override
  public void injectMembers(RideAddressActivity instance) {
    injectRideAddressPresenter(instance, rideAddressPresenterProvider.get());
  }

  public static void injectRideAddressPresenter(RideAddressActivity instance,
      RideAddressPresenter rideAddressPresenter) {
    // Plain field write: it replaces any presenter set earlier and performs no null check.
    instance.rideAddressPresenter = rideAddressPresenter;
  }
}
