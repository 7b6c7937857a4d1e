/*
 * Builds RideAddressPresenter objects from four providers: preferences, user repository, view and
 * scheduler. create wraps them in a factory. get resolves each provider and calls newInstance.
 * newInstance runs the constructor directly when the values are already at hand.
 */
package com.velvoro.velvoro.ride.address;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideAddressPresenter_Factory
    implements Factory<RideAddressPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RideAddressContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RideAddressPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideAddressContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideAddressPresenter get() {
    // Providers are read in constructor order and a new presenter results on each call, so any
    // sharing must come from the providers themselves.
    return newInstance(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static RideAddressPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideAddressContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideAddressPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view is typed Object and cast, so a value that is not a RideAddressContract.View fails
   * with ClassCastException before the presenter's null checks run.
   */
  public static RideAddressPresenter newInstance(PreferenceRepository preferenceRepository, UserRepository userRepository, Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new RideAddressPresenter(preferenceRepository, userRepository, (RideAddressContract.View) view, baseSchedulerProvider);
  }
}
