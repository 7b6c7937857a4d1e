/*
 * Dagger component with fragment scope. It gets bindings from AppComponent and
 * DiscoverCategoryItemListPresenterModule, and it injects DiscoverFragment1.
 */
package com.velvoro.velvoro.food.discover.fragment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.discover.DiscoverFragment1;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DiscoverCategoryItemListPresenterModule.class)
public interface DiscoverCategoryItemListComponent {
    void inject(DiscoverFragment1 fragment);
}
