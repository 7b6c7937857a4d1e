/*
 * Sets RideHistoryActivity's presenter field, either from a Provider through injectMembers or
 * directly through the static helper that the component calls.
 */
package com.velvoro.velvoro.ride.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideHistoryActivity_MembersInjector implements MembersInjector<RideHistoryActivity> {
  private final Provider<RideHistoryPresenter> rideHistoryPresenterProvider;

  public RideHistoryActivity_MembersInjector(Provider<RideHistoryPresenter> rideHistoryPresenterProvider) {
    this.rideHistoryPresenterProvider = rideHistoryPresenterProvider;
  }

  public static MembersInjector<RideHistoryActivity> create(
      Provider<RideHistoryPresenter> rideHistoryPresenterProvider) {
    return new RideHistoryActivity_MembersInjector(rideHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(RideHistoryActivity instance) {
    // Pulls one presenter from the provider per call; the provider decides whether it is new or
    // shared.
    injectRideHistoryPresenter(instance, rideHistoryPresenterProvider.get());
  }

  public static void injectRideHistoryPresenter(RideHistoryActivity instance,
      RideHistoryPresenter rideHistoryPresenter) {
    // A direct field write, which works because the field is package-private and this class shares
    // its package.
    instance.rideHistoryPresenter = rideHistoryPresenter;
  }
}
