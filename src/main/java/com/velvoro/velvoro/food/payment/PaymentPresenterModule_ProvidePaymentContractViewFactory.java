/*
 * Dagger factory that supplies the PaymentContract.View held by a PaymentPresenterModule; get
 * delegates to the static method, which also serves callers that already hold a module instance.
 */
package com.velvoro.velvoro.food.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentPresenterModule_ProvidePaymentContractViewFactory
    implements Factory<PaymentContract.View> {
  private final PaymentPresenterModule module;

  public PaymentPresenterModule_ProvidePaymentContractViewFactory(
      PaymentPresenterModule module) {
    this.module = module;
  }

  @Override
  public PaymentContract.View get() {
    return providePaymentContractView(module);
  }

  public static PaymentPresenterModule_ProvidePaymentContractViewFactory create(
      PaymentPresenterModule module) {
    return new PaymentPresenterModule_ProvidePaymentContractViewFactory(module);
  }

  public static PaymentContract.View providePaymentContractView(
      PaymentPresenterModule instance) {
    // A null view from the module throws NullPointerException with this message instead of being
    // injected into PaymentPresenter.
    return Preconditions.checkNotNull(
        instance.providePaymentContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
