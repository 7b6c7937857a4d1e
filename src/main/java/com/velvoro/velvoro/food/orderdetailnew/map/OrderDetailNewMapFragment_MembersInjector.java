/*
 * Writes the inner map presenter into an OrderDetailNewMapFragment's package-visible field.
 * injectMembers fetches one from the provider and delegates to the static setter.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailNewMapFragment_MembersInjector implements MembersInjector<OrderDetailNewMapFragment> {
  private final Provider<OrderInnerMapPresenter> orderInnerMapPresenterProvider;

  public OrderDetailNewMapFragment_MembersInjector(
      Provider<OrderInnerMapPresenter> orderInnerMapPresenterProvider) {
    this.orderInnerMapPresenterProvider = orderInnerMapPresenterProvider;
  }

  public static MembersInjector<OrderDetailNewMapFragment> create(
      Provider<OrderInnerMapPresenter> orderInnerMapPresenterProvider) {
    return new OrderDetailNewMapFragment_MembersInjector(orderInnerMapPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailNewMapFragment instance) {
    // Each injection asks the provider anew, so reuse across injections depends on the provider's
    // scope.
    injectOrderInnerMapPresenter(instance, orderInnerMapPresenterProvider.get());
  }

  public static void injectOrderInnerMapPresenter(OrderDetailNewMapFragment instance,
      OrderInnerMapPresenter orderInnerMapPresenter) {
    instance.orderInnerMapPresenter = orderInnerMapPresenter;
  }
}
