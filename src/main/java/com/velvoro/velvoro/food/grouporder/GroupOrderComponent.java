/*
 * Declares the injector for GroupOrderActivity, which draws repositories from AppComponent and the
 * view from GroupOrderPresenterModule.
 */
package com.velvoro.velvoro.food.grouporder;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = GroupOrderPresenterModule.class)
public interface GroupOrderComponent {
    void inject(GroupOrderActivity GroupOrderActivity);
}
