/*
 * Sets the activity's presenter field, either from a provider through injectMembers or directly
 * through the static method that the component calls.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeShippingPointsActivity_MembersInjector implements MembersInjector<FreeShippingPointsActivity> {
  private final Provider<FreeShippingPointsPresenter> freeShippingPointsPresenterProvider;

  public FreeShippingPointsActivity_MembersInjector(
      Provider<FreeShippingPointsPresenter> freeShippingPointsPresenterProvider) {
    this.freeShippingPointsPresenterProvider = freeShippingPointsPresenterProvider;
  }

  public static MembersInjector<FreeShippingPointsActivity> create(
      Provider<FreeShippingPointsPresenter> freeShippingPointsPresenterProvider) {
    return new FreeShippingPointsActivity_MembersInjector(freeShippingPointsPresenterProvider);
  }

  @Override
  public void injectMembers(FreeShippingPointsActivity instance) {
    // The provider's get is called on every injection, so injecting twice may set a different
    // presenter.
    injectFreeShippingPointsPresenter(instance, freeShippingPointsPresenterProvider.get());
  }

  public static void injectFreeShippingPointsPresenter(FreeShippingPointsActivity instance,
      FreeShippingPointsPresenter FreeShippingPointsPresenter) {
    // This is a plain field assignment, so the activity's field must stay non-private and keep
    // this exact name.
    instance.FreeShippingPointsPresenter = FreeShippingPointsPresenter;
  }
}
