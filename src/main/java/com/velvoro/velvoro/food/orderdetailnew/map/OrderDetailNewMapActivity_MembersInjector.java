/*
 * Sets the presenter field of an OrderDetailNewMapActivity. injectMembers asks the provider for an
 * instance and passes it to the static setter, which writes the package-visible field directly.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailNewMapActivity_MembersInjector implements MembersInjector<OrderDetailNewMapActivity> {
  private final Provider<OrderDetailNewMapPresenter> orderDetailNewPresenterProvider;

  public OrderDetailNewMapActivity_MembersInjector(
      Provider<OrderDetailNewMapPresenter> orderDetailNewPresenterProvider) {
    this.orderDetailNewPresenterProvider = orderDetailNewPresenterProvider;
  }

  public static MembersInjector<OrderDetailNewMapActivity> create(
      Provider<OrderDetailNewMapPresenter> orderDetailNewPresenterProvider) {
    return new OrderDetailNewMapActivity_MembersInjector(orderDetailNewPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailNewMapActivity instance) {
    // Each call fetches again from the provider, so whether two injections share one presenter
    // depends on how that provider is scoped.
    injectOrderDetailNewPresenter(instance, orderDetailNewPresenterProvider.get());
  }

  public static void injectOrderDetailNewPresenter(OrderDetailNewMapActivity instance,
      OrderDetailNewMapPresenter orderDetailNewPresenter) {
    instance.orderDetailNewPresenter = orderDetailNewPresenter;
  }
}
