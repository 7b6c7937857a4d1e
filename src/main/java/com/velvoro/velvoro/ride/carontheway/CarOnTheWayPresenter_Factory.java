/*
 * Builds presenters from six providers and pulls a value from each on every get, so every result
 * is a new instance. The static create and newInstance methods give shortcuts to the same
 * construction.
 */
package com.velvoro.velvoro.ride.carontheway;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarOnTheWayPresenter_Factory implements Factory<CarOnTheWayPresenter> {
  /**
   * The six providers are held in the same order as the constructor's parameters: preference,
   * user, order, area, view, scheduler.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<CarOnTheWayContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public CarOnTheWayPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<CarOnTheWayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public CarOnTheWayPresenter get() {
    // Each call asks all six providers again, so no presenter is shared between calls. Any null a
    // provider returns is rejected by the presenter's constructor.
    return new CarOnTheWayPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static CarOnTheWayPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<CarOnTheWayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    // Does the same as the constructor, with no caching or wrapping of the providers.
    return new CarOnTheWayPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  public static CarOnTheWayPresenter newInstance(PreferenceRepository preferenceRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      AreaRepository areaRepository, Object view,
      BaseSchedulerProvider schedulerProvider) {
    // The view arrives as Object and is cast here, so a value that is not a
    // CarOnTheWayContract.View fails with ClassCastException before the constructor's null checks
    // run. A null passes the cast and is then rejected by the view check.
    return new CarOnTheWayPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (CarOnTheWayContract.View) view, schedulerProvider);
  }
}
