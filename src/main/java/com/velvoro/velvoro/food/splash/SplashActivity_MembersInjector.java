/*
 * Dagger members injector for SplashActivity: injectMembers gets a SplashPresenter from the
 * provider on each call and writes it into the activity's mSplashPresenter field. The static
 * injectMSplashPresenter lets a component assign an instance it already holds.
 */
package com.velvoro.velvoro.food.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  public static void injectMSplashPresenter(SplashActivity instance, SplashPresenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
