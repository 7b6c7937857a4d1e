/*
 * Declares the fragment-scoped component that injects the activity, combining repositories and the
 * scheduler from AppComponent with the view from GroceryOneCategoryPresenterModule.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * This is a Dagger component.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GroceryOneCategoryPresenterModule.class)
public interface GroceryOneCategoryComponent {

    void inject(GroceryOneCategoryActivity groceryActivity);

}
