/*
 * Declares the order-detail component, fed by AppComponent and OrderDetailPresenterModule, whose
 * inject sets the activity's presenter.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    dependencies = AppComponent.class,
    modules = OrderDetailPresenterModule.class
)
interface OrderDetailComponent {
  void inject(OrderDetailActivity activity);
}
