package com.velvoro.velvoro.food.shops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

/**
 * This is a Dagger component. Refer to {@link AppComponent} for the list of Dagger components
 * used in this application.
 * <P>
 * Dagger uses this component to inject the presenter into {@link ShopsActivity}.
 * <p>
 * {@link FragmentScoped} is the custom scope of this component.
 */

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ShopsPresenterModule.class)
public interface ShopsComponent {

  /**
   * Must run before ShopsActivity uses shopsPresenter, which stays null until then.
   */
  void inject(ShopsActivity shopsActivity);
}
