/*
 * Builds ride-settings presenters from six providers, one per constructor argument. get() pulls a
 * value from every provider on each call, so each call yields a new presenter. create() wraps
 * providers in a factory, and newInstance() builds a presenter from plain values.
 */
package com.velvoro.velvoro.ride.settings;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideSettingsPresenter_Factory implements Factory<RideSettingsPresenter> {
  /**
   * Each provider supplies one constructor argument.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RideSettingsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the providers; none of them is read until get() is called.
   */
  public RideSettingsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideSettingsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideSettingsPresenter get() {
    // Providers are read in constructor order: preference, user, order, area, view, scheduler. All
    // six are fetched before the constructor's null checks run.
    return new RideSettingsPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static RideSettingsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideSettingsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideSettingsPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast. A value that does not implement the view contract
   * throws ClassCastException here, while null passes the cast but fails the presenter's null
   * check.
   */
  public static RideSettingsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      OrderRepository orderRepository,
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RideSettingsPresenter(
        preferenceRepository,
        userRepository,
        orderRepository,
        areaRepository,
        (RideSettingsContract.View) view,
        baseSchedulerProvider);
  }
}
