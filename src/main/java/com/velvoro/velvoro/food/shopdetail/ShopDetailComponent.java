/*
 * Dagger component under FragmentScoped that combines AppComponent with ShopDetailPresenterModule;
 * inject fills ShopDetailActivity's presenter.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopDetailPresenterModule.class)
public interface ShopDetailComponent {

    void inject(ShopDetailActivity shopDetailActivity);
}
