/*
 * Assigns the presenter field of an OrderDetailNewActivity. The instance path holds a Provider and
 * pulls one presenter per injectMembers call. The static method lets a component assign a
 * presenter it has already built. Direct assignment works because the activity field is not
 * private and this class sits in the same package.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailNewActivity_MembersInjector implements MembersInjector<OrderDetailNewActivity> {
  private final Provider<OrderDetailNewPresenter> orderDetailNewPresenterProvider;

  public OrderDetailNewActivity_MembersInjector(
      Provider<OrderDetailNewPresenter> orderDetailNewPresenterProvider) {
    this.orderDetailNewPresenterProvider = orderDetailNewPresenterProvider;
  }

  public static MembersInjector<OrderDetailNewActivity> create(
      Provider<OrderDetailNewPresenter> orderDetailNewPresenterProvider) {
    return new OrderDetailNewActivity_MembersInjector(orderDetailNewPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailNewActivity instance) {
    injectOrderDetailNewPresenter(instance, orderDetailNewPresenterProvider.get());
  }

  public static void injectOrderDetailNewPresenter(OrderDetailNewActivity instance,
      OrderDetailNewPresenter orderDetailNewPresenter) {
    instance.orderDetailNewPresenter = orderDetailNewPresenter;
  }
}
