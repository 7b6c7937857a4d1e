/*
 * Fragment-scoped component that takes app-wide bindings from AppComponent and the inner map
 * presenter from its module.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = OrderInnerMapPresenterModule.class)
public interface OrderDetailNewMapFragmentComponent {

  void inject(OrderDetailNewMapFragment fragment);
}
