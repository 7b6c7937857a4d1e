/*
 * Dagger factory that builds a RewardDriverPayPresenter from four providers, one per constructor
 * argument.
 */
package com.velvoro.velvoro.food.rewarddriver;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDriverPayPresenter_Factory implements Factory<RewardDriverPayPresenter> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RewardDriverPayContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RewardDriverPayPresenter_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardDriverPayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RewardDriverPayPresenter get() {
    // Every get calls each provider's get and constructs a new presenter, so this factory caches
    // nothing. Each new presenter also registers itself with whatever view the view provider
    // returns.
    return new RewardDriverPayPresenter(
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * create only stores the providers; nothing is fetched from them until get.
   */
  public static RewardDriverPayPresenter_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RewardDriverPayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RewardDriverPayPresenter_Factory(
        orderRepositoryProvider, userRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * Builds a presenter from ready values without providers. view is typed Object and cast, so
   * passing something that is not a RewardDriverPayContract.View throws ClassCastException. A null
   * passes the cast and is then rejected by the presenter's own null check.
   */
  public static RewardDriverPayPresenter newInstance(
      OrderRepository orderRepository,
      UserRepository userRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RewardDriverPayPresenter(orderRepository, userRepository, (RewardDriverPayContract.View) view, baseSchedulerProvider);
  }
}
