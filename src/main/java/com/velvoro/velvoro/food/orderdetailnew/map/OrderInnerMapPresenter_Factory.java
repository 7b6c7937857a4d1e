/*
 * Dagger factory that builds an OrderInnerMapPresenter from six providers, one per constructor
 * argument. Each get asks every provider for a fresh value and calls the constructor, so each call
 * produces a new presenter that registers itself with the view. create wraps the providers in a
 * factory, while newInstance calls the constructor directly with values already resolved.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInnerMapPresenter_Factory implements Factory<OrderInnerMapPresenter> {
  /**
   * Providers are stored in the same order as the presenter constructor's parameters: preference,
   * user, order, area, view, scheduler.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<OrderInnerMapContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public OrderInnerMapPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderInnerMapContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public OrderInnerMapPresenter get() {
    // Arguments are passed in constructor order, which differs from the order in which the
    // presenter declares its fields, so reordering either side must keep the constructor's
    // parameter order.
    return new OrderInnerMapPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static OrderInnerMapPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderInnerMapContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new OrderInnerMapPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  public static OrderInnerMapPresenter newInstance(PreferenceRepository preferenceRepository,
      UserRepository userRepository, OrderRepository orderRepository,
      AreaRepository areaRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object and is cast here, so anything that is not an
    // OrderInnerMapContract.View throws ClassCastException.
    return new OrderInnerMapPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (OrderInnerMapContract.View) view, baseSchedulerProvider);
  }
}
