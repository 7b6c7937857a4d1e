/*
 * Declares the detail-screen component, which gets repositories and schedulers from the app
 * component and the view from the presenter module.
 */
package com.velvoro.velvoro.food.grocery.detail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GroceryProductDetailPresenterModule.class)
public interface GroceryProductDetailComponent {
    void inject(GroceryProductDetailActivity activity);
}
