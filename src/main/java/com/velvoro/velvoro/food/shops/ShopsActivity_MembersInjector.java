/*
 * Assigns a ShopsPresenter to ShopsActivity's package-visible shopsPresenter field. injectMembers
 * pulls the presenter from a Provider, while the static injectShopsPresenter takes a ready
 * instance. DaggerShopsComponent calls the static helper directly.
 */
package com.velvoro.velvoro.food.shops;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopsActivity_MembersInjector implements MembersInjector<ShopsActivity> {
  private final Provider<ShopsPresenter> shopsPresenterProvider;

  public ShopsActivity_MembersInjector(Provider<ShopsPresenter> shopsPresenterProvider) {
    this.shopsPresenterProvider = shopsPresenterProvider;
  }

  public static MembersInjector<ShopsActivity> create(
      Provider<ShopsPresenter> shopsPresenterProvider) {
    return new ShopsActivity_MembersInjector(shopsPresenterProvider);
  }

  @Override
  public void injectMembers(ShopsActivity instance) {
    // The provider is queried on every call, so whether repeated injections share a presenter
    // depends on that provider.
    injectShopsPresenter(instance, shopsPresenterProvider.get());
  }

  public static void injectShopsPresenter(
      ShopsActivity instance, ShopsPresenter shopsPresenter) {
    instance.shopsPresenter = shopsPresenter;
  }
}
