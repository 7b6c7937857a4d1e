/*
 * Fills the presenter field of a UserSettingActivity, either from a Provider through injectMembers
 * or directly through the static helper, which the settings component calls with a presenter it
 * built itself.
 */
package com.velvoro.velvoro.food.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingActivity_MembersInjector implements MembersInjector<UserSettingActivity> {
  private final Provider<UserSettingPresenter> userSettingPresenterProvider;

  public UserSettingActivity_MembersInjector(Provider<UserSettingPresenter> userSettingPresenterProvider) {
    this.userSettingPresenterProvider = userSettingPresenterProvider;
  }

  public static MembersInjector<UserSettingActivity> create(
      Provider<UserSettingPresenter> userSettingPresenterProvider) {
    return new UserSettingActivity_MembersInjector(userSettingPresenterProvider);
  }

  @Override
  public void injectMembers(UserSettingActivity instance) {
    // Asks the provider for a presenter on every call; whether that is a new instance depends on
    // the provider.
    injectUserSettingPresenter(instance, userSettingPresenterProvider.get());
  }

  public static void injectUserSettingPresenter(UserSettingActivity instance,
      UserSettingPresenter UserSettingPresenter) {
    instance.UserSettingPresenter = UserSettingPresenter;
  }
}
