/*
 * Declares the map-points injector, which takes shared services from the app component and the
 * view from the presenter module.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = {
        GoogleMapPointsPresenterModule.class})
public interface GoogleMapPointsComponent {

    void inject (GoogleMapPointsActivity activity);

}
