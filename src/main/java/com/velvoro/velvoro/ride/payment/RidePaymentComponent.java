/*
 * Declares the injector for the payment activity, which draws dependencies from AppComponent and
 * the view from RidePaymentPresenterModule.
 */
package com.velvoro.velvoro.ride.payment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RidePaymentPresenterModule.class)
public interface RidePaymentComponent {
    void inject(RidePaymentActivity activity);
}
