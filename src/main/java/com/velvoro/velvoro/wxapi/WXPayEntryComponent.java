/*
 * Fragment-scoped Dagger component that combines AppComponent bindings with
 * WXPayEntryPresenterModule to inject WXPayEntryActivity.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WXPayEntryPresenterModule.class)
public interface WXPayEntryComponent {
    void inject(WXPayEntryActivity activity);
}
