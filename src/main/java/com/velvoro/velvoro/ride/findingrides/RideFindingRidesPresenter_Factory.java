/*
 * Builds presenters from six providers, one for each constructor parameter and in the
 * constructor's order. Each get call pulls a value from every provider and makes a new presenter,
 * which then registers itself with the view it received. The static create and newInstance methods
 * offer the same construction, from providers or from plain values.
 */
package com.velvoro.velvoro.ride.findingrides;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideFindingRidesPresenter_Factory
    implements Factory<RideFindingRidesPresenter> {
  /**
   * The providers themselves are stored, not their values, so each get call uses whatever each
   * provider returns at that moment.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RideFindingRidesContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RideFindingRidesPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideFindingRidesContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideFindingRidesPresenter get() {
    // Nothing is cached: two get calls give two presenters, and the later one replaces the earlier
    // as the view's presenter through the constructor's registration.
    return new RideFindingRidesPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get.
   */
  public static RideFindingRidesPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideFindingRidesContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideFindingRidesPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast here, so anything that is not a
   * RideFindingRidesContract.View throws a ClassCastException before the presenter's null checks
   * run. A null view passes the cast and is then rejected by the constructor.
   */
  public static RideFindingRidesPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      OrderRepository orderRepository,
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RideFindingRidesPresenter(
        preferenceRepository,
        userRepository,
        orderRepository,
        areaRepository,
        (RideFindingRidesContract.View) view,
        baseSchedulerProvider);
  }
}
