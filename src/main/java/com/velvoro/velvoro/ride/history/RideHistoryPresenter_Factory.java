/*
 * Builds RideHistoryPresenter instances from six Providers, one per constructor parameter. get()
 * pulls a value from each provider and calls the constructor, create() is a static shortcut for
 * the factory's constructor, and newInstance() builds a presenter from plain values. Each get()
 * call yields a new presenter, while the providers decide whether the dependencies themselves are
 * shared or fresh.
 */
package com.velvoro.velvoro.ride.history;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideHistoryPresenter_Factory implements Factory<RideHistoryPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RideHistoryContract.View> viewProvider;

  /**
   * Like the other fields, this is a Provider that yields the BaseSchedulerProvider dependency,
   * not the scheduler provider itself.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RideHistoryPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideHistoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideHistoryPresenter get() {
    // Providers are read in constructor parameter order. Any null they return is rejected by the
    // presenter's checkNotNull with that parameter's message.
    return new RideHistoryPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static RideHistoryPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideHistoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideHistoryPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * Takes the view as Object and casts it, so passing anything that is not a
   * RideHistoryContract.View throws ClassCastException. A null view passes the cast and then fails
   * the presenter's null check.
   */
  public static RideHistoryPresenter newInstance(PreferenceRepository preferenceRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      AreaRepository areaRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RideHistoryPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (RideHistoryContract.View) view, baseSchedulerProvider);
  }
}
