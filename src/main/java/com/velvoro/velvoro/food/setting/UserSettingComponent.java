/*
 * Declares the settings injector, which takes the scheduler and repository from AppComponent and
 * the view from UserSettingPresenterModule in order to inject UserSettingActivity.
 */
package com.velvoro.velvoro.food.setting;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class},
        modules = {UserSettingPresenterModule.class})
public interface UserSettingComponent {
    void inject(UserSettingActivity activity);
}
