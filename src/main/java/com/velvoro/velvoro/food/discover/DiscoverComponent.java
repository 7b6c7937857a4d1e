/*
 * Declares the discover component, which takes repositories from AppComponent and the view from
 * DiscoverPresenterModule; its single entry point injects DiscoverActivity.
 */
package com.velvoro.velvoro.food.discover;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DiscoverPresenterModule.class)
public interface DiscoverComponent {

    void inject(DiscoverActivity discoverActivity);

}
