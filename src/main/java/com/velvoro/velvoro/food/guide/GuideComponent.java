/*
 * Dagger component for the guide screen that combines AppComponent's bindings with
 * GuidePresenterModule's view to inject GuideActivity.
 */
package com.velvoro.velvoro.food.guide;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GuidePresenterModule.class)
interface GuideComponent {
    void inject(GuideActivity activity);
}
