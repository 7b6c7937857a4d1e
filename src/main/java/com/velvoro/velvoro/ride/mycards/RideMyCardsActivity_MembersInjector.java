/*
 * Writes a presenter into the activity's injected field, either from a held provider or from a
 * presenter passed in directly.
 */
package com.velvoro.velvoro.ride.mycards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideMyCardsActivity_MembersInjector implements MembersInjector<RideMyCardsActivity> {
    private final Provider<RideMyCardsPresenter> rideMyCardsPresenterProvider;

    public RideMyCardsActivity_MembersInjector(Provider<RideMyCardsPresenter> rideMyCardsPresenterProvider) {
        this.rideMyCardsPresenterProvider = rideMyCardsPresenterProvider;
    }

    public static MembersInjector<RideMyCardsActivity> create(
            Provider<RideMyCardsPresenter> rideMyCardsPresenterProvider) {
        return new RideMyCardsActivity_MembersInjector(rideMyCardsPresenterProvider);
    }

    @Override
    public void injectMembers(RideMyCardsActivity instance) {
        // Asks the provider anew on each injection rather than caching a presenter in this
        // injector.
        injectRideMyCardsPresenter(instance, rideMyCardsPresenterProvider.get());
    }

    public static void injectRideMyCardsPresenter(RideMyCardsActivity instance,
                                                  RideMyCardsPresenter rideMyCardsPresenter) {
        // Direct field write, which works because the field is package-private and this class
        // shares its package.
        instance.rideMyCardsPresenter = rideMyCardsPresenter;
    }
}
