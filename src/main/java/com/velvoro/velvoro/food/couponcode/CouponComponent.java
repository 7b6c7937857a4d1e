/*
 * Dagger component that takes its shared dependencies from AppComponent, its presenter from
 * CouponPresenterModule, and injects them into CouponActivity.
 */
package com.velvoro.velvoro.food.couponcode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CouponPresenterModule.class)
public interface CouponComponent {

  void inject(CouponActivity couponActivity);
}
