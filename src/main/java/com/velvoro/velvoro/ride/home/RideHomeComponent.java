/*
 * Declares the injector for RideHomeActivity, built from AppComponent's dependencies plus
 * RideHomePresenterModule, under fragment scope.
 */
package com.velvoro.velvoro.ride.home;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideHomePresenterModule.class)
public interface RideHomeComponent {

    void inject(RideHomeActivity driveHomeActivity);
}
