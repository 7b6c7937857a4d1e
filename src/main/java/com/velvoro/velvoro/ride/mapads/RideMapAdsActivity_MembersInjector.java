/*
 * Sets an activity's presenter field, either from a Provider through injectMembers or directly
 * through the static setter.
 */
package com.velvoro.velvoro.ride.mapads;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideMapAdsActivity_MembersInjector implements MembersInjector<RideMapAdsActivity> {
  private final Provider<RideMapAdsPresenter> rideMapAdsPresenterProvider;

  public RideMapAdsActivity_MembersInjector(
      Provider<RideMapAdsPresenter> rideMapAdsPresenterProvider) {
    this.rideMapAdsPresenterProvider = rideMapAdsPresenterProvider;
  }

  public static MembersInjector<RideMapAdsActivity> create(
      Provider<RideMapAdsPresenter> rideMapAdsPresenterProvider) {
    return new RideMapAdsActivity_MembersInjector(rideMapAdsPresenterProvider);
  }

  @Override
  public void injectMembers(RideMapAdsActivity instance) {
    injectRideMapAdsPresenter(instance, rideMapAdsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so rideMapAdsPresenter must stay non-private and in this package;
   * the component calls this with a presenter it has just built.
   */
  public static void injectRideMapAdsPresenter(RideMapAdsActivity instance,
      RideMapAdsPresenter rideMapAdsPresenter) {
    instance.rideMapAdsPresenter = rideMapAdsPresenter;
  }
}
