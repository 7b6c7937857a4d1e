/*
 * Declares a FragmentScoped component that injects MyCardsActivity, taking repositories from
 * AppComponent and the view from MyCardsPresenterModule.
 */
package com.velvoro.velvoro.food.mycards;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyCardsPresenterModule.class)
public interface MyCardsComponent {
    void inject(MyCardsActivity cardsActivity);
}
