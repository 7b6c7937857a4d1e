/*
 * Declares the injector that takes repositories and the scheduler from AppComponent and the view
 * from CarOnTheWayPresenterModule, and uses them to fill the activity's presenter.
 */
package com.velvoro.velvoro.ride.carontheway;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CarOnTheWayPresenterModule.class)
public interface CarOnTheWayComponent {
    void inject(CarOnTheWayActivity carOnTheWayActivity);
}
