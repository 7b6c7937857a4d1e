/*
 * Dagger factory that supplies the order id held by a PaymentPresenterModule; both get and the
 * static provideOrderId delegate to the module, and get boxes the int for Factory<Integer>.
 */
package com.velvoro.velvoro.food.payment;

import dagger.internal.Factory;

public final class PaymentPresenterModule_ProvideOrderIdFactory
    implements Factory<Integer> {
  private final PaymentPresenterModule module;

  public PaymentPresenterModule_ProvideOrderIdFactory(PaymentPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideOrderId(module);
  }

  public static PaymentPresenterModule_ProvideOrderIdFactory create(PaymentPresenterModule module) {
    return new PaymentPresenterModule_ProvideOrderIdFactory(module);
  }

  public static int provideOrderId(PaymentPresenterModule instance) {
    return instance.provideOrderId();
  }
}
