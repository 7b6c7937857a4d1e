/*
 * Dagger members injector that sets the mPaymentPresenter field of a PaymentActivity.
 * injectMembers takes the value from a stored provider, while the static injectMPaymentPresenter
 * takes a given value and is the path the component calls directly.
 */
package com.velvoro.velvoro.food.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<PaymentPresenter> mPaymentPresenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentPresenter> mPaymentPresenterProvider) {
    this.mPaymentPresenterProvider = mPaymentPresenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<PaymentPresenter> mPaymentPresenterProvider) {
    return new PaymentActivity_MembersInjector(mPaymentPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    injectMPaymentPresenter(instance, mPaymentPresenterProvider.get());
  }

  public static void injectMPaymentPresenter(
      PaymentActivity instance, Object mPaymentPresenter) {
    // The value arrives as Object and is cast; an argument that is not a PaymentPresenter throws
    // ClassCastException.
    instance.mPaymentPresenter = (PaymentPresenter) mPaymentPresenter;
  }
}
