package com.velvoro.velvoro.food.confirm;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * AppComponent supplies the repositories and the scheduler provider, and ConfirmPresenterModule
 * supplies the view and the shop id.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ConfirmPresenterModule.class)
public interface ConfirmComponent {

    void inject(ConfirmActivity confirmActivity);
}
