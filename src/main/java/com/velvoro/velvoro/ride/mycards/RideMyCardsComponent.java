/*
 * Declares the injector that fills the ride cards activity, drawing bindings from the application
 * component and the presenter module.
 */
package com.velvoro.velvoro.ride.mycards;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RideMyCardsPresenterModule.class)
public interface RideMyCardsComponent {
    void inject(RideMyCardsActivity rideMyCardsActivity);
}
