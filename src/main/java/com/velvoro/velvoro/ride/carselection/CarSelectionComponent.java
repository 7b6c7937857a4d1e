package com.velvoro.velvoro.ride.carselection;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * Declares the injector that fills CarSelectionActivity's fields, taking the repositories and
 * scheduler from AppComponent and the view from CarSelectionPresenterModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {
    CarSelectionPresenterModule.class })
public interface CarSelectionComponent {

    void inject(CarSelectionActivity carSelectionActivity);
}
