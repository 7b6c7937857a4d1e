/*
 * Declares the ride map ads injector, which takes repositories from AppComponent and the view from
 * RideMapAdsPresenterModule.
 */
package com.velvoro.velvoro.ride.mapads;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    dependencies = AppComponent.class,
    modules = RideMapAdsPresenterModule.class
)
public interface RideMapAdsComponent {
  void inject(RideMapAdsActivity rideMapAdsActivity);
}
