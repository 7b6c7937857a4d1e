/*
 * Exposes the module's view binding as a Factory. Every get returns the same view the module was
 * built with.
 */
package com.velvoro.velvoro.ride.carontheway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarOnTheWayPresenterModule_ProvideCarOnTheWayContractViewFactory implements Factory<CarOnTheWayContract.View> {
  private final CarOnTheWayPresenterModule module;

  public CarOnTheWayPresenterModule_ProvideCarOnTheWayContractViewFactory(
      CarOnTheWayPresenterModule module) {
    this.module = module;
  }

  @Override
  public CarOnTheWayContract.View get() {
    return provideCarOnTheWayContractView(module);
  }

  public static CarOnTheWayPresenterModule_ProvideCarOnTheWayContractViewFactory create(
      CarOnTheWayPresenterModule module) {
    return new CarOnTheWayPresenterModule_ProvideCarOnTheWayContractViewFactory(module);
  }

  public static CarOnTheWayContract.View provideCarOnTheWayContractView(
      CarOnTheWayPresenterModule instance) {
    // A null view from the module fails here with NullPointerException, before it could reach the
    // presenter, whose own check would otherwise report it.
    return Preconditions.checkNotNull(instance.provideCarOnTheWayContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
