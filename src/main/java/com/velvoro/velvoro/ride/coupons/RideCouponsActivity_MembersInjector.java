/*
 * Sets an activity's presenter field in one of two ways: from a stored provider through
 * injectMembers, or through the static helper that the component calls with a freshly built
 * presenter.
 */
package com.velvoro.velvoro.ride.coupons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideCouponsActivity_MembersInjector implements MembersInjector<RideCouponsActivity> {
  private final Provider<RideCouponsPresenter> rideCouponsPresenterProvider;

  public RideCouponsActivity_MembersInjector(Provider<RideCouponsPresenter> rideCouponsPresenterProvider) {
    this.rideCouponsPresenterProvider = rideCouponsPresenterProvider;
  }

  public static MembersInjector<RideCouponsActivity> create(Provider<RideCouponsPresenter> rideCouponsPresenterProvider) {
    return new RideCouponsActivity_MembersInjector(rideCouponsPresenterProvider);
  }

  @Override
  public void injectMembers(RideCouponsActivity instance) {
    // Asks the provider for a value on each call, so whether instances are shared depends on that
    // provider.
    injectRideCouponsPresenter(instance, rideCouponsPresenterProvider.get());
  }

  public static void injectRideCouponsPresenter(RideCouponsActivity instance,
      RideCouponsPresenter rideCouponsPresenter) {
    // Writes the package-private field directly, which is why this class shares the activity's
    // package.
    instance.rideCouponsPresenter = rideCouponsPresenter;
  }
}
