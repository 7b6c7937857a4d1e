/*
 * Dagger component that injects ExpressOrderShopsActivity from the presenter module and objects
 * exposed by AppComponent, under fragment scope.
 */
package com.velvoro.velvoro.food.expressshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ExpressOrderShopsPresenterModule.class)
public interface ExpressOrderShopsComponent {

    void inject(ExpressOrderShopsActivity activity);

}
