/*
 * Fragment-scoped Dagger component that builds AreasPresenter from AreasPresenterModule with
 * AppComponent as a dependency and injects it into AreasActivity.
 */
package com.velvoro.velvoro.food.areas;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {AreasPresenterModule.class})
interface AreasComponent {

    void inject(AreasActivity activity);

}
