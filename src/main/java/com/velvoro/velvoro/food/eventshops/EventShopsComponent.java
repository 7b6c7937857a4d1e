/*
 * Dagger component for the event shops screen: it depends on AppComponent, takes the view from
 * EventShopsPresenterModule and injects EventShopsActivity.
 */
package com.velvoro.velvoro.food.eventshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = EventShopsPresenterModule.class)
public interface EventShopsComponent {
    void inject(EventShopsActivity activity);
}
