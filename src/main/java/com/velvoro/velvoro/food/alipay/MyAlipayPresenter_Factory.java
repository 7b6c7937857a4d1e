/*
 * Builds MyAlipayPresenter instances from four providers, pulling a value from each provider on
 * every get() in constructor order: view, schedulers, repository, Stripe. create() wraps the
 * providers, and newInstance() calls the constructor with values already in hand.
 */
package com.velvoro.velvoro.food.alipay;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class MyAlipayPresenter_Factory implements Factory<MyAlipayPresenter> {
  private final Provider<MyAlipayContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<Stripe> stripeProvider;

  public MyAlipayPresenter_Factory(Provider<MyAlipayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Stripe> stripeProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public MyAlipayPresenter get() {
    // No caching: two get() calls produce two presenters, each registering itself with the view it
    // receives.
    return new MyAlipayPresenter(
        viewProvider.get(),
        baseSchedulerProvider.get(),
        orderRepositoryProvider.get(),
        stripeProvider.get());
  }

  public static MyAlipayPresenter_Factory create(
      Provider<MyAlipayContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<OrderRepository> orderRepositoryProvider, Provider<Stripe> stripeProvider) {
    return new MyAlipayPresenter_Factory(viewProvider, baseSchedulerProvider, orderRepositoryProvider, stripeProvider);
  }

  /**
   * The view arrives as Object and is cast to MyAlipayContract.View, so passing any other type
   * throws ClassCastException at this call.
   */
  public static MyAlipayPresenter newInstance(Object view, BaseSchedulerProvider baseSchedulerProvider,
      OrderRepository orderRepository, Stripe stripe) {
    return new MyAlipayPresenter((MyAlipayContract.View) view, baseSchedulerProvider, orderRepository, stripe);
  }
}
