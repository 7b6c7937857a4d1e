/*
 * Sets the activity's presenter field. injectMembers takes the presenter from a Provider, while
 * the static injectRidePaymentPresenter takes one directly, as the component does with a presenter
 * it has just built.
 */
package com.velvoro.velvoro.ride.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidePaymentActivity_MembersInjector implements MembersInjector<RidePaymentActivity> {
  private final Provider<RidePaymentPresenter> ridePaymentPresenterProvider;

  public RidePaymentActivity_MembersInjector(
      Provider<RidePaymentPresenter> ridePaymentPresenterProvider) {
    this.ridePaymentPresenterProvider = ridePaymentPresenterProvider;
  }

  public static MembersInjector<RidePaymentActivity> create(
      Provider<RidePaymentPresenter> ridePaymentPresenterProvider) {
    return new RidePaymentActivity_MembersInjector(ridePaymentPresenterProvider);
  }

  @Override
  public void injectMembers(RidePaymentActivity instance) {
    injectRidePaymentPresenter(instance, ridePaymentPresenterProvider.get());
  }

  public static void injectRidePaymentPresenter(
      RidePaymentActivity instance, RidePaymentPresenter ridePaymentPresenter) {
    // Writes the package-private field directly, so this class has to stay in the activity's
    // package; a null presenter is stored as is.
    instance.ridePaymentPresenter = ridePaymentPresenter;
  }
}
