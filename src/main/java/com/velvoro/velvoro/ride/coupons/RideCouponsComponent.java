/*
 * Declares the coupons injector, which needs an app component and a presenter module and fills in
 * a RideCouponsActivity.
 */
package com.velvoro.velvoro.ride.coupons;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideCouponsPresenterModule.class)
public interface RideCouponsComponent {
    void inject(RideCouponsActivity activity);
}
