/*
 * Builds CarSelectionPresenter instances from six Providers, one for each constructor argument.
 * Each get() pulls a fresh value from every provider and passes them in constructor order to
 * newInstance. create and the public constructor both just hold the providers. newInstance can
 * also be called with ready values.
 */
package com.velvoro.velvoro.ride.carselection;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarSelectionPresenter_Factory implements Factory<CarSelectionPresenter> {
  /**
   * Providers are only stored here; no value is fetched until get() runs.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<CarSelectionContract.View> viewProvider;

  /**
   * Named differently from the other providers, but it feeds the presenter's schedulerProvider
   * argument.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public CarSelectionPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<CarSelectionContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public CarSelectionPresenter get() {
    // The argument order must match the presenter's constructor: preference, user, order and area
    // repository, then view, then scheduler.
    return newInstance(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static CarSelectionPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<CarSelectionContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new CarSelectionPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast to CarSelectionContract.View, so passing any other type
   * throws a ClassCastException here.
   */
  public static CarSelectionPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      OrderRepository orderRepository,
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider schedulerProvider) {
    // Construction runs the presenter's null checks and calls setPresenter on the view. As a
    // result, every get() both makes a new presenter and rebinds the view to it.
    return new CarSelectionPresenter(
        preferenceRepository,
        userRepository,
        orderRepository,
        areaRepository,
        (CarSelectionContract.View) view,
        schedulerProvider);
  }
}
