/*
 * Dagger component, scoped per fragment, that draws bindings from AppComponent and
 * AreaSelectPresenterModule and offers injection into a ShopsFragment.
 */
package com.velvoro.velvoro.food.areaselect;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.shops.ShopsFragment;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AreaSelectPresenterModule.class)
public interface AreaSelectComponent {

    void inject(ShopsFragment shopsFragment);
}
