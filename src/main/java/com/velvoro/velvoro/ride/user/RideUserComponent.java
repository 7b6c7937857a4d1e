/*
 * Declares the injection entry point: it takes its repositories from AppComponent, gets the view
 * from RideUserPresenterModule, and injects only RideUserActivity.
 */
package com.velvoro.velvoro.ride.user;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {RideUserPresenterModule.class})
public interface RideUserComponent {
    void inject(RideUserActivity activity);
}
