/*
 * Component for the free-shipping points screen, fed by AppComponent and the presenter module,
 * carrying FragmentScoped, with one activity injection point.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = FreeShippingPointsPresenterModule.class)
public interface FreeShippingPointsComponent {
    void inject(FreeShippingPointsActivity FreeShippingPointsActivity);
}
