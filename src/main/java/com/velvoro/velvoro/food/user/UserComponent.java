/*
 * Declares the Dagger component that injects UserActivity within the FragmentScoped scope. It
 * takes the presenter's view from UserPresenterModule and its shared dependencies from
 * AppComponent.
 */
package com.velvoro.velvoro.food.user;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserPresenterModule.class)
public interface UserComponent {
  void inject(UserActivity activity);
}
