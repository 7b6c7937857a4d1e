/*
 * Dagger members injector that, on each injectMembers call, fetches a presenter from the provider
 * and writes it into the activity's package-private mAboutUsPresenter field.
 */
package com.velvoro.velvoro.food.aboutus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AboutUsPresenter> mAboutUsPresenterProvider;

  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> mAboutUsPresenterProvider) {
    this.mAboutUsPresenterProvider = mAboutUsPresenterProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutUsPresenter> mAboutUsPresenterProvider) {
    return new AboutUsActivity_MembersInjector(mAboutUsPresenterProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // The provider decides whether each call yields a new or a shared presenter.
    injectMAboutUsPresenter(instance, mAboutUsPresenterProvider.get());
  }

  public static void injectMAboutUsPresenter(
      AboutUsActivity instance, AboutUsPresenter mAboutUsPresenter) {
    instance.mAboutUsPresenter = mAboutUsPresenter;
  }
}
