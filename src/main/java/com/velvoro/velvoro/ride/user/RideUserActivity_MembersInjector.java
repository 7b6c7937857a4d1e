/*
 * Puts a RideUserPresenter into RideUserActivity's mRideUserPresenter field. The component calls
 * the static injectMRideUserPresenter directly with a presenter it has just built. injectMembers
 * instead takes a presenter from the stored Provider on each call.
 */
package com.velvoro.velvoro.ride.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RideUserActivity_MembersInjector implements MembersInjector<RideUserActivity> {
  private final Provider<RideUserPresenter> mRideUserPresenterProvider;

  public RideUserActivity_MembersInjector(
      Provider<RideUserPresenter> mRideUserPresenterProvider) {
    this.mRideUserPresenterProvider = mRideUserPresenterProvider;
  }

  public static MembersInjector<RideUserActivity> create(
      Provider<RideUserPresenter> mRideUserPresenterProvider) {
    return new RideUserActivity_MembersInjector(mRideUserPresenterProvider);
  }

  @Override
  public void injectMembers(RideUserActivity instance) {
    injectMRideUserPresenter(instance, mRideUserPresenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * activity's package.
   */
  public static void injectMRideUserPresenter(RideUserActivity instance,
      RideUserPresenter mRideUserPresenter) {
    instance.mRideUserPresenter = mRideUserPresenter;
  }
}
