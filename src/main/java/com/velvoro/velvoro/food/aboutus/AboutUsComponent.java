/*
 * Fragment-scoped Dagger component that combines AppComponent's bindings with
 * AboutUsPresenterModule to inject AboutUsActivity.
 */
package com.velvoro.velvoro.food.aboutus;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AboutUsPresenterModule.class)
public interface AboutUsComponent {

    void inject(AboutUsActivity aboutUsActivity);
}
