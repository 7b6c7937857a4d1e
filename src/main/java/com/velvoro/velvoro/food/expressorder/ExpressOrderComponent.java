/*
 * Declares the fragment-scoped Dagger component that injects ExpressOrderActivity, using
 * ExpressOrderPresenterModule and dependencies exposed by AppComponent.
 */
package com.velvoro.velvoro.food.expressorder;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ExpressOrderPresenterModule.class)
public interface ExpressOrderComponent {
    void inject(ExpressOrderActivity expressOrderActivity);
}
