/*
 * Assigns a presenter to the activity's injected field, taken either from a provider or passed in
 * directly.
 */
package com.velvoro.velvoro.ride.findingrides;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideFindingRidesActivity_MembersInjector
    implements MembersInjector<RideFindingRidesActivity> {
  private final Provider<RideFindingRidesPresenter> rideFindingRidesPresenterProvider;

  public RideFindingRidesActivity_MembersInjector(
      Provider<RideFindingRidesPresenter> rideFindingRidesPresenterProvider) {
    this.rideFindingRidesPresenterProvider = rideFindingRidesPresenterProvider;
  }

  public static MembersInjector<RideFindingRidesActivity> create(
      Provider<RideFindingRidesPresenter> rideFindingRidesPresenterProvider) {
    return new RideFindingRidesActivity_MembersInjector(rideFindingRidesPresenterProvider);
  }

  @Override
  public void injectMembers(RideFindingRidesActivity instance) {
    // Asks the provider for an instance on each call; whether that instance is new or shared
    // depends on the provider.
    injectRideFindingRidesPresenter(instance, rideFindingRidesPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field must stay non-private and in this
   * package. The component calls this with a freshly built presenter.
   */
  public static void injectRideFindingRidesPresenter(
      RideFindingRidesActivity instance, RideFindingRidesPresenter rideFindingRidesPresenter) {
    instance.rideFindingRidesPresenter = rideFindingRidesPresenter;
  }
}
