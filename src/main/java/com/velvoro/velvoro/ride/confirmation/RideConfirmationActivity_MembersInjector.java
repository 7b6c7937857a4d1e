/*
 * Writes a RideConfirmationPresenter into the package-visible rideConfirmationPresenter field of a
 * RideConfirmationActivity. The instance form pulls a presenter from its Provider on each
 * injectMembers call. The static method assigns a presenter it is given directly, and this is the
 * route DaggerRideConfirmationComponent uses.
 */
package com.velvoro.velvoro.ride.confirmation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideConfirmationActivity_MembersInjector implements MembersInjector<RideConfirmationActivity> {
    private final Provider<RideConfirmationPresenter> rideConfirmationPresenterProvider;

    public RideConfirmationActivity_MembersInjector(Provider<RideConfirmationPresenter> rideConfirmationPresenterProvider) {
        this.rideConfirmationPresenterProvider = rideConfirmationPresenterProvider;
    }

    public static MembersInjector<RideConfirmationActivity> create(Provider<RideConfirmationPresenter> rideConfirmationPresenterProvider) {
        return new RideConfirmationActivity_MembersInjector(rideConfirmationPresenterProvider);
    }

    @Override
    public void injectMembers(RideConfirmationActivity instance) {
        // The provider is consulted on every call; whether that yields a new presenter depends on
        // the Provider passed in.
        injectRideConfirmationPresenter(instance, rideConfirmationPresenterProvider.get());
    }

    public static void injectRideConfirmationPresenter(
            RideConfirmationActivity instance, RideConfirmationPresenter rideConfirmationPresenter) {
        // Plain field assignment from another class, which is why the activity's field cannot be
        // private.
        instance.rideConfirmationPresenter = rideConfirmationPresenter;
    }
}
