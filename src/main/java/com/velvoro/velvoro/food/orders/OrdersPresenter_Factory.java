/*
 * Builds an OrdersPresenter from three providers and asks each one for a value on every get. Each
 * call therefore yields a new presenter wired to whatever the providers return at that moment.
 * create only wraps the providers, while newInstance skips them and calls the constructor
 * directly.
 */
package com.velvoro.velvoro.food.orders;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersPresenter_Factory implements Factory<OrdersPresenter> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<OrdersContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public OrdersPresenter_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrdersContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public OrdersPresenter get() {
    // Values go in repository, view, scheduler order to match the constructor, which then
    // null-checks each one.
    return new OrdersPresenter(
        orderRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static OrdersPresenter_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<OrdersContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new OrdersPresenter_Factory(
        orderRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /** Proxies {@link OrdersPresenter#OrdersPresenter(OrderRepository, OrdersContract.View, BaseSchedulerProvider)}. */
  public static OrdersPresenter newInstance(
      OrderRepository orderRepository,
      Object ordersView,
      BaseSchedulerProvider schedulerProvider) {
    // ordersView is typed as Object and cast here, so anything that is not an OrdersContract.View
    // fails with ClassCastException before the constructor runs.
    return new OrdersPresenter(orderRepository, (OrdersContract.View) ordersView, schedulerProvider);
  }
}
