/*
 * Sets the activity's carSelectionPresenter field in one of two ways: through injectMembers from a
 * held Provider, or directly through the static injectCarSelectionPresenter, which
 * DaggerCarSelectionComponent uses.
 */
package com.velvoro.velvoro.ride.carselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarSelectionActivity_MembersInjector
    implements MembersInjector<CarSelectionActivity> {
  private final Provider<CarSelectionPresenter> carSelectionPresenterProvider;

  public CarSelectionActivity_MembersInjector(
      Provider<CarSelectionPresenter> carSelectionPresenterProvider) {
    this.carSelectionPresenterProvider = carSelectionPresenterProvider;
  }

  public static MembersInjector<CarSelectionActivity> create(
      Provider<CarSelectionPresenter> carSelectionPresenterProvider) {
    return new CarSelectionActivity_MembersInjector(carSelectionPresenterProvider);
  }

  @Override
  public void injectMembers(CarSelectionActivity instance) {
    // Each call asks the provider again, so whether the same presenter is reused depends on that
    // provider.
    injectCarSelectionPresenter(instance, carSelectionPresenterProvider.get());
  }

  public static void injectCarSelectionPresenter(CarSelectionActivity instance,
      CarSelectionPresenter carSelectionPresenter) {
    // Writes straight to the field, so the field must stay visible within this package.
    instance.carSelectionPresenter = carSelectionPresenter;
  }
}
