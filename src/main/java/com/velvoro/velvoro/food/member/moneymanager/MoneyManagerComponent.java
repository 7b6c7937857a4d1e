package com.velvoro.velvoro.food.member.moneymanager;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * Takes repositories and scheduler from AppComponent and the view from
 * MoneyManagerPresenterModule, and fills the injected fields of a MoneyManagerActivity.
 */
@FragmentScoped
@Component(
    dependencies = {AppComponent.class},
    modules = {MoneyManagerPresenterModule.class}
)
public interface MoneyManagerComponent {

    void inject(MoneyManagerActivity moneyManagerActivity);
}
