/*
 * Builds PaymentPresenter instances for Dagger: create stores the six providers, and each get()
 * call takes one value from every provider and passes them, in constructor order, through
 * newInstance to the PaymentPresenter constructor. The providers are held for the factory's
 * lifetime and queried only inside get().
 */
package com.velvoro.velvoro.food.payment;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  /**
   * Supplies the order id as an Integer that is unboxed to int when passed to newInstance, so a
   * null value from this provider throws NullPointerException.
   */
  private final Provider<Integer> orderIdProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PaymentContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<Stripe> stripeProvider;

  public PaymentPresenter_Factory(Provider<Integer> orderIdProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider, Provider<Stripe> stripeProvider) {
    this.orderIdProvider = orderIdProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.stripeProvider = stripeProvider;
  }

  @Override
  public PaymentPresenter get() {
    // Queries all six providers on each call, so every get() constructs a new PaymentPresenter,
    // even if the providers hand back shared objects.
    return newInstance(orderIdProvider.get(), userRepositoryProvider.get(), viewProvider.get(), orderRepositoryProvider.get(), baseSchedulerProvider.get(), stripeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; the providers are only stored here and none
   * is called until get().
   */
  public static PaymentPresenter_Factory create(Provider<Integer> orderIdProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PaymentContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider, Provider<Stripe> stripeProvider) {
    return new PaymentPresenter_Factory(orderIdProvider, userRepositoryProvider, viewProvider, orderRepositoryProvider, baseSchedulerProvider, stripeProvider);
  }

  /**
   * The view arrives as Object and is cast to PaymentContract.View; an argument of any other type
   * fails with ClassCastException at the cast.
   */
  public static PaymentPresenter newInstance(int orderId, UserRepository userRepository,
      Object view, OrderRepository orderRepository, BaseSchedulerProvider baseSchedulerProvider,
      Stripe stripe) {
    return new PaymentPresenter(orderId, userRepository, (PaymentContract.View) view, orderRepository, baseSchedulerProvider, stripe);
  }
}
