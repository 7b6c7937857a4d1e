/*
 * Dagger component for the payment screen, FragmentScoped, built from AppComponent and
 * PaymentPresenterModule, injecting only PaymentActivity.
 */
package com.velvoro.velvoro.food.payment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PaymentPresenterModule.class)
public interface PaymentComponent {
    void inject(PaymentActivity paymentActivity);
}
