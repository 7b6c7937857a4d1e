/*
 * Declares the injector for RideConfirmationActivity, drawing repositories and the scheduler
 * provider from AppComponent and the screen's view from RideConfirmationPresenterModule.
 */
package com.velvoro.velvoro.ride.confirmation;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = RideConfirmationPresenterModule.class)
public interface RideConfirmationComponent {
    void inject(RideConfirmationActivity activity);
}
