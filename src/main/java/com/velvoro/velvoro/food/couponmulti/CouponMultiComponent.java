/*
 * Declares a fragment-scoped component that depends on AppComponent, uses
 * CouponMultiPresenterModule and injects CouponMultiActivity.
 */
package com.velvoro.velvoro.food.couponmulti;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CouponMultiPresenterModule.class)
public interface CouponMultiComponent {
    void inject(CouponMultiActivity couponMultiActivity);
}
