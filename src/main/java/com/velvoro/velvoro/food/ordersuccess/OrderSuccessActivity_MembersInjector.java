/*
 * Sets the activity's mOrderSuccessPresenter field in one of two ways. injectMembers uses a stored
 * provider, and the static injectMOrderSuccessPresenter takes a presenter directly, as the
 * component does with one it has just built. The field is package-visible, so this class must
 * share the activity's package.
 */
package com.velvoro.velvoro.food.ordersuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSuccessActivity_MembersInjector
    implements MembersInjector<OrderSuccessActivity> {
  private final Provider<OrderSuccessPresenter> mOrderSuccessPresenterProvider;

  public OrderSuccessActivity_MembersInjector(
      Provider<OrderSuccessPresenter> mOrderSuccessPresenterProvider) {
    this.mOrderSuccessPresenterProvider = mOrderSuccessPresenterProvider;
  }

  public static MembersInjector<OrderSuccessActivity> create(
      Provider<OrderSuccessPresenter> mOrderSuccessPresenterProvider) {
    return new OrderSuccessActivity_MembersInjector(mOrderSuccessPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSuccessActivity instance) {
    injectMOrderSuccessPresenter(instance, mOrderSuccessPresenterProvider.get());
  }

  public static void injectMOrderSuccessPresenter(
      OrderSuccessActivity instance,
      OrderSuccessPresenter mOrderSuccessPresenter) {
    instance.mOrderSuccessPresenter = mOrderSuccessPresenter;
  }
}
