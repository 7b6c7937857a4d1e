/*
 * Builds an OrderDetailNewMapPresenter from six providers, one per constructor argument. get pulls
 * a value from every provider and constructs a new presenter on each call, so any sharing must
 * come from the providers or a wrapper around this factory. create only stores the providers, and
 * newInstance skips providers and takes ready values.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailNewMapPresenter_Factory implements Factory<OrderDetailNewMapPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<OrderDetailNewMapContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public OrderDetailNewMapPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderDetailNewMapContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public OrderDetailNewMapPresenter get() {
    // Arguments follow the constructor's order: preference, user, order, area, view, scheduler.
    // The constructor checks order before user, so if both are null the message names
    // orderRepository.
    return new OrderDetailNewMapPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched until get runs.
   */
  public static OrderDetailNewMapPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderDetailNewMapContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new OrderDetailNewMapPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast here, so passing anything that is not an
   * OrderDetailNewMapContract.View throws ClassCastException at this call.
   */
  public static OrderDetailNewMapPresenter newInstance(
      PreferenceRepository preferenceRepository, UserRepository userRepository,
      OrderRepository orderRepository, AreaRepository areaRepository,
      Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new OrderDetailNewMapPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (OrderDetailNewMapContract.View) view, baseSchedulerProvider);
  }
}
