/*
 * Declares the injector for InitLanguageActivity, which takes its repository and scheduler from
 * AppComponent and its view from InitLanguagePresenterModule.
 */
package com.velvoro.velvoro.food.initLaguage;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = InitLanguagePresenterModule.class)
public interface InitLanguageComponent {
        void inject(InitLanguageActivity initLanguageActivity);
}
