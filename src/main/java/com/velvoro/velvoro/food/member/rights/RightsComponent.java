/*
 * Declares a Dagger component that takes repository and scheduler bindings from AppComponent and
 * the view binding from RightsPresenterModule.
 */
package com.velvoro.velvoro.food.member.rights;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RightsPresenterModule.class)
public interface RightsComponent {
  void inject(RightsActivity activity);
}
