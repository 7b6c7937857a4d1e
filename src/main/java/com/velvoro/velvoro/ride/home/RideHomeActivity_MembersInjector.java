/*
 * Assigns a RideHomePresenter to the activity's field. injectMembers fetches one from the provider
 * on each call, while the static injectDriveHomePresenter sets a given presenter and is the method
 * the component calls directly.
 */
package com.velvoro.velvoro.ride.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideHomeActivity_MembersInjector implements MembersInjector<RideHomeActivity> {
    private final Provider<RideHomePresenter> driveHomePresenterProvider;

    public RideHomeActivity_MembersInjector(Provider<RideHomePresenter> driveHomePresenterProvider) {
        this.driveHomePresenterProvider = driveHomePresenterProvider;
    }

    public static MembersInjector<RideHomeActivity> create(
            Provider<RideHomePresenter> driveHomePresenterProvider) {
        return new RideHomeActivity_MembersInjector(driveHomePresenterProvider);
    }

    @Override
    public void injectMembers(RideHomeActivity instance) {
        injectDriveHomePresenter(instance, driveHomePresenterProvider.get());
    }

    /**
     * Overwrites any presenter already in the field; a null argument is stored as is.
     */
    public static void injectDriveHomePresenter(
            RideHomeActivity instance, RideHomePresenter driveHomePresenter) {
        instance.driveHomePresenter = driveHomePresenter;
    }
}
