/*
 * Sets the activity's presenter field, either from a stored provider through injectMembers or
 * directly through the static method.
 */
package com.velvoro.velvoro.ride.carontheway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarOnTheWayActivity_MembersInjector implements MembersInjector<CarOnTheWayActivity> {
  private final Provider<CarOnTheWayPresenter> carOnTheWayPresenterProvider;

  public CarOnTheWayActivity_MembersInjector(
      Provider<CarOnTheWayPresenter> carOnTheWayPresenterProvider) {
    this.carOnTheWayPresenterProvider = carOnTheWayPresenterProvider;
  }

  public static MembersInjector<CarOnTheWayActivity> create(
      Provider<CarOnTheWayPresenter> carOnTheWayPresenterProvider) {
    return new CarOnTheWayActivity_MembersInjector(carOnTheWayPresenterProvider);
  }

  @Override
  public void injectMembers(CarOnTheWayActivity instance) {
    // The provider is asked again on every injection, so whether the activity gets a new presenter
    // or a shared one depends on that provider.
    injectCarOnTheWayPresenter(instance, carOnTheWayPresenterProvider.get());
  }

  public static void injectCarOnTheWayPresenter(CarOnTheWayActivity instance,
      CarOnTheWayPresenter carOnTheWayPresenter) {
    // Writes the package-private field directly, which works only because this class sits in the
    // activity's package.
    instance.carOnTheWayPresenter = carOnTheWayPresenter;
  }
}
