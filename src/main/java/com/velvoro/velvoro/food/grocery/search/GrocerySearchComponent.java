/*
 * Declares the injector for GrocerySearchActivity, which takes repositories from AppComponent and
 * the view from GrocerySearchPresenterModule.
 */
package com.velvoro.velvoro.food.grocery.search;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GrocerySearchPresenterModule.class)
public interface GrocerySearchComponent {

    void inject(GrocerySearchActivity activity);

}
