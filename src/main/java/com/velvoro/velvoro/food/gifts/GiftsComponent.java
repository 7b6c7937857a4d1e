/*
 * Dagger component for the gifts screen, scoped per fragment, taking app-level bindings from
 * AppComponent and injecting GiftsActivity.
 */
package com.velvoro.velvoro.food.gifts;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GiftsPresenterModule.class)
interface GiftsComponent {

  void inject(GiftsActivity activity);
}
