/*
 * Sets the order-detail presenter on an activity. injectMembers takes a value from the provider on
 * every call. The static setter, which the component also calls, accepts Object and casts it to
 * OrderDetailPresenter, so any other type throws ClassCastException.
 */
package com.velvoro.velvoro.food.orderdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> mOrderDetailPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider) {
    this.mOrderDetailPresenterProvider = mOrderDetailPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mOrderDetailPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mOrderDetailPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectMOrderDetailPresenter(instance, mOrderDetailPresenterProvider.get());
  }

  public static void injectMOrderDetailPresenter(
      OrderDetailActivity instance, Object mOrderDetailPresenter) {
    instance.mOrderDetailPresenter = (OrderDetailPresenter) mOrderDetailPresenter;
  }
}
