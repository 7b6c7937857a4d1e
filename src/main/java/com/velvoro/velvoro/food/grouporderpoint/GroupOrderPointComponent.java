/*
 * Declares the fragment-scoped injector for the group-order-point screen. It draws the
 * repositories from AppComponent and the view from the presenter module.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GroupOrderPointPresenterModule.class)
public interface GroupOrderPointComponent {
    void inject(GroupOrderPointActivity itemActivity);
}
