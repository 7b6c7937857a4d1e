/*
 * Declares the injector that fills GroupAndExpressActivity's presenters in the fragment scope. It
 * takes the shop repository and scheduler from AppComponent and each presenter's view from its
 * module.
 */
package com.velvoro.velvoro.food.groupandexpress;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenterModule;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenterModule;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    dependencies = {AppComponent.class},
    modules = {GroupOrderPointPresenterModule.class, ExpressOrderShopsPresenterModule.class}
)
public interface GroupAndExpressComponent {
    void inject(GroupAndExpressActivity activity);
}
