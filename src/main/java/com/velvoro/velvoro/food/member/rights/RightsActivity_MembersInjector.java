/*
 * Sets the rightsPresenter field of a RightsActivity, either from a stored Provider via
 * injectMembers or directly through the static injectRightsPresenter that DaggerRightsComponent
 * calls.
 */
package com.velvoro.velvoro.food.member.rights;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightsActivity_MembersInjector implements MembersInjector<RightsActivity> {
  private final Provider<RightsPresenter> rightsPresenterProvider;

  public RightsActivity_MembersInjector(Provider<RightsPresenter> rightsPresenterProvider) {
    this.rightsPresenterProvider = rightsPresenterProvider;
  }

  public static MembersInjector<RightsActivity> create(
      Provider<RightsPresenter> rightsPresenterProvider) {
    return new RightsActivity_MembersInjector(rightsPresenterProvider);
}

  @Override
  public void injectMembers(RightsActivity instance) {
    // The provider is asked once per call, so whether repeated injections share one presenter
    // depends on that provider.
    injectRightsPresenter(instance, rightsPresenterProvider.get());
  }

  public static void injectRightsPresenter(
      RightsActivity instance, RightsPresenter rightsPresenter) {
    instance.rightsPresenter = rightsPresenter;
  }
}
