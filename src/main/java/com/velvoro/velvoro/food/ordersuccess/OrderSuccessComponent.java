/*
 * Declares the order-success injector, whose single inject method fills the activity's presenter
 * using the app component and the presenter module.
 */
package com.velvoro.velvoro.food.ordersuccess;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = OrderSuccessPresenterModule.class)
public interface OrderSuccessComponent {
    void inject(OrderSuccessActivity activity);
}
