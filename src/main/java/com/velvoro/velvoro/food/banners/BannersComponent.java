/*
 * Dagger component scoped to one fragment that injects BannersFragment. It takes bindings from
 * AreaSelectPresenterModule and whatever AppComponent exposes.
 */
package com.velvoro.velvoro.food.banners;

import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule;
import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(modules = {AreaSelectPresenterModule.class}, dependencies = AppComponent.class)
public interface BannersComponent {
    void inject(BannersFragment fragment);
}
