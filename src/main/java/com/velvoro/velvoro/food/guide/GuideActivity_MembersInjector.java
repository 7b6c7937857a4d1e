/*
 * Fills GuideActivity's injected mGuidePresenter field, either from a provider through
 * injectMembers or directly through the static injectMGuidePresenter, which DaggerGuideComponent
 * calls.
 */
package com.velvoro.velvoro.food.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> mGuidePresenterProvider;

  public GuideActivity_MembersInjector(Provider<GuidePresenter> mGuidePresenterProvider) {
    this.mGuidePresenterProvider = mGuidePresenterProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<GuidePresenter> mGuidePresenterProvider) {
    return new GuideActivity_MembersInjector(mGuidePresenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    injectMGuidePresenter(instance, mGuidePresenterProvider.get());
  }

  /**
   * Takes Object and casts it to GuidePresenter, then writes the field directly, so that field
   * must not be made private.
   */
  public static void injectMGuidePresenter(GuideActivity instance, Object mGuidePresenter) {
    instance.mGuidePresenter = (GuidePresenter) mGuidePresenter;
  }
}
