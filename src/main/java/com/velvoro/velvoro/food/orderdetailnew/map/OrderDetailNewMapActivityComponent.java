/*
 * Declares the Dagger component for the map activity, with repositories taken from AppComponent
 * and the view from OrderDetailNewMapPresenterModule, and one inject method that fills the
 * activity's presenter field.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {OrderDetailNewMapPresenterModule.class})
public interface OrderDetailNewMapActivityComponent {
    void inject(OrderDetailNewMapActivity orderActivity);
}
