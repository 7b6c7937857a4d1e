/*
 * Creates RightsPresenter instances from four Providers, one per constructor argument. Each
 * provider is asked anew on every get call, so each call builds a fresh presenter. The static
 * create method builds the factory from providers, and newInstance builds a presenter directly
 * from plain values.
 */
package com.velvoro.velvoro.food.member.rights;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightsPresenter_Factory implements Factory<RightsPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RightsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RightsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RightsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RightsPresenter get() {
    // Arguments are fetched in constructor order: preference repository, user repository, view,
    // then scheduler provider.
    return new RightsPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static RightsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RightsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RightsPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast to RightsContract.View, so any other type throws
   * ClassCastException before the constructor's null checks run.
   */
  public static RightsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RightsPresenter(
        preferenceRepository, userRepository, (RightsContract.View) view, baseSchedulerProvider);
  }
}
