/*
 * Creates presenters from six providers, one per constructor argument. Every provider is read anew
 * on each get(), so each call yields a new presenter wired to whatever the providers return at
 * that moment. create() and the constructor are interchangeable, and newInstance builds a
 * presenter from plain values without providers.
 */
package com.velvoro.velvoro.ride.coupons;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideCouponsPresenter_Factory implements Factory<RideCouponsPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RideCouponsContract.View> viewProvider;

  /**
   * Wraps the scheduler provider dependency, which is the last constructor argument.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RideCouponsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideCouponsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideCouponsPresenter get() {
    // Providers are queried in constructor order, so any side effects of get() happen in this
    // order: preference, user, order, area, view, scheduler.
    return newInstance(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static RideCouponsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RideCouponsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideCouponsPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object, so the type check happens at the cast. A value that is not
   * a RideCouponsContract.View throws ClassCastException before the presenter constructor runs. A
   * null passes the cast and is then rejected by the constructor's null check.
   */
  public static RideCouponsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      OrderRepository orderRepository,
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RideCouponsPresenter(
        preferenceRepository,
        userRepository,
        orderRepository,
        areaRepository,
        (RideCouponsContract.View) view,
        baseSchedulerProvider);
  }
}
