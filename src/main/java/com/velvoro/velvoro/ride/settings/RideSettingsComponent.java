/*
 * Injector interface for the ride-settings screen, scoped per fragment. It draws shared services
 * from the app component and the view from its presenter module.
 */
package com.velvoro.velvoro.ride.settings;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideSettingsPresenterModule.class)
public interface RideSettingsComponent {

    void inject(RideSettingsActivity rideSettingsActivity);
}
