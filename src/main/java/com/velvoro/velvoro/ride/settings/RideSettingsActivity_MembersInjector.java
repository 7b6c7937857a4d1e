/*
 * Places a ride-settings presenter into the activity's injected field. It does this either from a
 * stored provider through injectMembers, or directly through the static setter that the component
 * calls with a presenter it built itself.
 */
package com.velvoro.velvoro.ride.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideSettingsActivity_MembersInjector implements MembersInjector<RideSettingsActivity> {
  private final Provider<RideSettingsPresenter> rideSettingsPresenterProvider;

  public RideSettingsActivity_MembersInjector(Provider<RideSettingsPresenter> rideSettingsPresenterProvider) {
    this.rideSettingsPresenterProvider = rideSettingsPresenterProvider;
  }

  public static MembersInjector<RideSettingsActivity> create(Provider<RideSettingsPresenter> rideSettingsPresenterProvider) {
      return new RideSettingsActivity_MembersInjector(rideSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(RideSettingsActivity instance) {
    // The provider is asked for a value on each injection, so whether the activity gets a shared
    // or a new presenter depends on that provider.
    injectRideSettingsPresenter(instance, rideSettingsPresenterProvider.get());
  }

  public static void injectRideSettingsPresenter(RideSettingsActivity instance, RideSettingsPresenter rideSettingsPresenter) {
    // Writes the package-visible field directly, which works only because this class shares the
    // activity's package.
    instance.rideSettingsPresenter = rideSettingsPresenter;
  }
}
