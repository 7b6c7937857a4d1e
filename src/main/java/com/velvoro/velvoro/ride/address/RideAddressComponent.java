/*
 * Declares the fragment-scoped Dagger component that combines AppComponent's exposed objects with
 * the view from RideAddressPresenterModule to inject RideAddressActivity.
 */
package com.velvoro.velvoro.ride.address;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideAddressPresenterModule.class)
public interface RideAddressComponent {
    void inject(RideAddressActivity rideAddressActivity);
}
