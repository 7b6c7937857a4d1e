/*
 * Creates presenters from six Providers, one for each constructor argument. create only stores the
 * providers. Each get call asks every provider for a value and builds a new presenter, so nothing
 * is cached here. newInstance builds a presenter directly from plain values.
 */
package com.velvoro.velvoro.ride.payment;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RidePaymentPresenter_Factory implements Factory<RidePaymentPresenter> {
  /**
   * The fields follow the presenter constructor's parameter order, and get passes them in that
   * order, so any reordering must keep both sides aligned.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RidePaymentContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RidePaymentPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RidePaymentContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RidePaymentPresenter get() {
    // Java evaluates these arguments left to right, so each provider's get runs before the next
    // one, in constructor order.
    return new RidePaymentPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static RidePaymentPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RidePaymentContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RidePaymentPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast, so passing anything that is not a RidePaymentContract.View
   * throws a ClassCastException before the presenter's null checks run. A null view passes the
   * cast and is rejected by the constructor instead.
   */
  public static RidePaymentPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      OrderRepository orderRepository,
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RidePaymentPresenter(
        preferenceRepository,
        userRepository,
        orderRepository,
        areaRepository,
        (RidePaymentContract.View) view,
        baseSchedulerProvider);
  }
}
