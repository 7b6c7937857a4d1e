package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * Injects WXEntryActivity under the fragment scope, using repositories exposed by AppComponent and
 * the view supplied by WXEntryPresenterModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WXEntryPresenterModule.class)
public interface WXEntryComponent {

    void inject(WXEntryActivity wxEntryActivity);
}
