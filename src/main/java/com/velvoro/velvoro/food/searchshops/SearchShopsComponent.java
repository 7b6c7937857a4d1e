/*
 * Fragment-scoped Dagger component that takes shared bindings from AppComponent and the view from
 * SearchShopsPresenterModule, and injects SearchShopsActivity.
 */
package com.velvoro.velvoro.food.searchshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchShopsPresenterModule.class)
public interface SearchShopsComponent {
    void inject(SearchShopsActivity activity);
}
