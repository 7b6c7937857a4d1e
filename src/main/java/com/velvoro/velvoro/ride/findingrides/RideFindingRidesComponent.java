/*
 * Declares the injector that, given the app component and presenter module, fills the activity's
 * presenter field.
 */
package com.velvoro.velvoro.ride.findingrides;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    dependencies = AppComponent.class,
    modules = RideFindingRidesPresenterModule.class)
public interface RideFindingRidesComponent {

    void inject(RideFindingRidesActivity activity);
}
