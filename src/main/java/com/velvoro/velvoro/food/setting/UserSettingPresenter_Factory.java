/*
 * Builds UserSettingPresenter instances from three providers, one for each constructor argument.
 * get() pulls a value from every provider each time, so each call constructs a separate presenter,
 * and that constructor registers the presenter with the view. create() wraps the providers, while
 * newInstance() takes the arguments directly.
 */
package com.velvoro.velvoro.food.setting;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingPresenter_Factory implements Factory<UserSettingPresenter> {
  private final Provider<UserSettingContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserSettingPresenter_Factory(Provider<UserSettingContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserSettingPresenter get() {
    return new UserSettingPresenter(viewProvider.get(), baseSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static UserSettingPresenter_Factory create(
      Provider<UserSettingContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserSettingPresenter_Factory(viewProvider, baseSchedulerProvider, userRepositoryProvider);
  }

  /**
   * The view arrives as Object and is cast, so an argument that is not a UserSettingContract.View
   * fails with ClassCastException here.
   */
  public static UserSettingPresenter newInstance(Object view,
      BaseSchedulerProvider baseSchedulerProvider, UserRepository userRepository) {
    return new UserSettingPresenter((UserSettingContract.View) view, baseSchedulerProvider, userRepository);
  }
}
