/*
 * Declares a fragment-scoped component that depends on AppComponent for shared objects and
 * combines the four presenter modules; its single method fills a HomeFragment's presenter fields.
 */
package com.velvoro.velvoro.food.home;

import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule;
import com.velvoro.velvoro.food.banners.BannersPresenterModule;
import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenterModule;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenterModule;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = {BannersPresenterModule.class, AreaSelectPresenterModule.class,
                RecommendShopsPresenterModule.class, FindGoodFoodsPresenterModule.class})

public interface HomeComponent {
    void inject(HomeFragment homeFragment);
}
