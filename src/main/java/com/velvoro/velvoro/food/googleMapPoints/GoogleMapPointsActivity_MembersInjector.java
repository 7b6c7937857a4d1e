/*
 * Sets the activity's presenter field in one of two ways: from a stored provider through
 * injectMembers, or directly through the static method the component calls with a presenter it has
 * just built.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleMapPointsActivity_MembersInjector implements MembersInjector<GoogleMapPointsActivity> {
  private final Provider<GoogleMapPointsPresenter> mGoogleMapPointsPresenterProvider;

  public GoogleMapPointsActivity_MembersInjector(
      Provider<GoogleMapPointsPresenter> mGoogleMapPointsPresenterProvider) {
    this.mGoogleMapPointsPresenterProvider = mGoogleMapPointsPresenterProvider;
  }

  public static MembersInjector<GoogleMapPointsActivity> create(
      Provider<GoogleMapPointsPresenter> mGoogleMapPointsPresenterProvider) {
    return new GoogleMapPointsActivity_MembersInjector(mGoogleMapPointsPresenterProvider);
  }

  @Override
  public void injectMembers(GoogleMapPointsActivity instance) {
    injectMGoogleMapPointsPresenter(instance, mGoogleMapPointsPresenterProvider.get());
  }

  public static void injectMGoogleMapPointsPresenter(GoogleMapPointsActivity instance,
      GoogleMapPointsPresenter mGoogleMapPointsPresenter) {
    // A plain field assignment, so the field cannot be private. Any presenter set earlier is
    // simply replaced.
    instance.mGoogleMapPointsPresenter = mGoogleMapPointsPresenter;
  }
}
