/*
 * Declares the grocery component, which takes repositories and the scheduler from AppComponent and
 * the view from GroceryPresenterModule, and offers only activity injection.
 */
package com.velvoro.velvoro.food.grocery;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GroceryPresenterModule.class)
public interface GroceryComponent {
    void inject(GroceryActivity groceryActivity);
}
