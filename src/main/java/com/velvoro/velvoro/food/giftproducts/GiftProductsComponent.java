/*
 * Declares the gift products injector: the app component supplies repositories and the scheduler,
 * and the presenter module supplies the view.
 */
package com.velvoro.velvoro.food.giftproducts;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GiftProductsPresenterModule.class)
interface GiftProductsComponent {

    void inject(GiftProductsActivity activity);

}
