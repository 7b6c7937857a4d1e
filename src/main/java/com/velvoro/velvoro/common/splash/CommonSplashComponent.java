/*
 * Dagger component that builds the splash presenter from its module and AppComponent's bindings
 * and injects it into CommonSplashActivity.
 */
package com.velvoro.velvoro.common.splash;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {CommonSplashPresenterModule.class})
 interface CommonSplashComponent {

    void inject(CommonSplashActivity commonSplashActivity);
}
