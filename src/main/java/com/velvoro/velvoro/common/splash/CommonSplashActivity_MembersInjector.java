/*
 * Fills CommonSplashActivity's presenter field from a provider, taking a fresh value from the
 * provider on each injectMembers call.
 */
package com.velvoro.velvoro.common.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonSplashActivity_MembersInjector implements MembersInjector<CommonSplashActivity> {
  private final Provider<CommonSplashPresenter> mSplashPresenterProvider;

  public CommonSplashActivity_MembersInjector(Provider<CommonSplashPresenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<CommonSplashActivity> create(Provider<CommonSplashPresenter> mSplashPresenterProvider) {
    return new CommonSplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(CommonSplashActivity instance) {
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  /**
   * The argument is typed Object and cast on assignment, so a value of another type fails with
   * ClassCastException; the field is reachable because this class shares the activity's package.
   */
  public static void injectMSplashPresenter(CommonSplashActivity instance, Object mSplashPresenterProvider) {
    instance.mSplashPresenter = (CommonSplashPresenter) mSplashPresenterProvider;
  }
}
