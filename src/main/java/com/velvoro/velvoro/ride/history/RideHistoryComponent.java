/*
 * Declares the ride-history component, which depends on AppComponent and the presenter module and
 * injects RideHistoryActivity.
 */
package com.velvoro.velvoro.ride.history;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideHistoryPresenterModule.class)
public interface RideHistoryComponent {
    void inject(RideHistoryActivity rideHistoryActivity);
}
