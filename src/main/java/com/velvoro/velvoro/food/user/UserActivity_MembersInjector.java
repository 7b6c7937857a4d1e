/*
 * Sets the injected UserPresenter field on a UserActivity. injectMembers pulls a presenter from
 * the stored provider on each call. The static injectMUserPresenter writes a given presenter
 * straight into the field, and this is the path DaggerUserComponent uses.
 */
package com.velvoro.velvoro.food.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivity_MembersInjector
    implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> mUserPresenterProvider;

  public UserActivity_MembersInjector(Provider<UserPresenter> mUserPresenterProvider) {
    this.mUserPresenterProvider = mUserPresenterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPresenter> mUserPresenterProvider) {
    return new UserActivity_MembersInjector(mUserPresenterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    injectMUserPresenter(instance, mUserPresenterProvider.get());
  }

  public static void injectMUserPresenter(UserActivity instance, UserPresenter mUserPresenter) {
    // This static method writes the field directly, so mUserPresenter must stay visible within the
    // package and cannot be private.
    instance.mUserPresenter = mUserPresenter;
  }
}
