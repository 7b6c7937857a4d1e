/*
 * Declares the fragment-scoped Dagger component that takes objects from AppComponent and
 * SplashPresenterModule to inject SplashActivity.
 */
package com.velvoro.velvoro.food.splash;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SplashPresenterModule.class)
interface SplashComponent {

    void inject(SplashActivity splashActivity);
}
