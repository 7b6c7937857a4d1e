/*
 * Fills the activity's presenter field, either from a provider through injectMembers or directly
 * through the static injectInitLanguagePresenter, which DaggerInitLanguageComponent calls with a
 * newly built presenter.
 */
package com.velvoro.velvoro.food.initLaguage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitLanguageActivity_MembersInjector implements MembersInjector<InitLanguageActivity> {
  private final Provider<InitLanguagePresenter> initLanguagePresenterProvider;

  public InitLanguageActivity_MembersInjector(
      Provider<InitLanguagePresenter> initLanguagePresenterProvider) {
    this.initLanguagePresenterProvider = initLanguagePresenterProvider;
  }

  public static MembersInjector<InitLanguageActivity> create(
      Provider<InitLanguagePresenter> initLanguagePresenterProvider) {
    return new InitLanguageActivity_MembersInjector(initLanguagePresenterProvider);
  }

  @Override
  public void injectMembers(InitLanguageActivity instance) {
    // Asks the provider for one presenter on each call.
    injectInitLanguagePresenter(instance, initLanguagePresenterProvider.get());
  }

  /**
   * Plain field assignment, which works because the field is package-private and this class shares
   * its package.
   */
  public static void injectInitLanguagePresenter(InitLanguageActivity instance,
      InitLanguagePresenter InitLanguagePresenter) {
    instance.InitLanguagePresenter = InitLanguagePresenter;
  }
}
