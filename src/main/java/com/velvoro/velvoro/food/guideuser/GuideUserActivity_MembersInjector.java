/*
 * Assigns a GuideUserPresenter into GuideUserActivity's injected field. DaggerGuideUserComponent
 * calls the static injectGuideUserPresenter directly, while injectMembers asks the stored Provider
 * for a presenter on each call.
 */
package com.velvoro.velvoro.food.guideuser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideUserActivity_MembersInjector implements MembersInjector<GuideUserActivity> {
  private final Provider<GuideUserPresenter> guideUserPresenterProvider;

  public GuideUserActivity_MembersInjector(
      Provider<GuideUserPresenter> guideUserPresenterProvider) {
    this.guideUserPresenterProvider = guideUserPresenterProvider;
  }

  public static MembersInjector<GuideUserActivity> create(
      Provider<GuideUserPresenter> guideUserPresenterProvider) {
    return new GuideUserActivity_MembersInjector(guideUserPresenterProvider);
  }

  @Override
  public void injectMembers(GuideUserActivity instance) {
    injectGuideUserPresenter(instance, guideUserPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class shares the
   * activity's package.
   */
  public static void injectGuideUserPresenter(
      GuideUserActivity instance, GuideUserPresenter GuideUserPresenter) {
    instance.GuideUserPresenter = GuideUserPresenter;
  }
}
