/*
 * Dagger component contract that builds the guide presenter from GuideUserPresenterModule plus the
 * scheduler exposed by AppComponent, and injects it into GuideUserActivity.
 */
package com.velvoro.velvoro.food.guideuser;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GuideUserPresenterModule.class)
public interface GuideUserComponent {
    void inject(GuideUserActivity guideUserActivity);
}
