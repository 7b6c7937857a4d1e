/*
 * A Dagger Factory that supplies the home view by delegating to the module's
 * provideHomeContractView, rejecting a null result with an exception.
 */
package com.velvoro.velvoro.food.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProvideHomeContractViewFactory implements Factory<HomeContract.View> {
  private final HomePresenterModule module;

  public HomePresenterModule_ProvideHomeContractViewFactory(HomePresenterModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    // Each call asks the module again; no value is cached here.
    return provideHomeContractView(module);
  }

  public static HomePresenterModule_ProvideHomeContractViewFactory create(HomePresenterModule module) {
    return new HomePresenterModule_ProvideHomeContractViewFactory(module);
  }

  public static HomeContract.View provideHomeContractView(HomePresenterModule instance) {
    // A module method that returns null makes this throw a NullPointerException with the given
    // message, not return null.
    return Preconditions.checkNotNull(instance.provideHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
