/*
 * Supplies the view held by the presenter module, either through a Factory instance or through the
 * static method the component calls directly.
 */
package com.velvoro.velvoro.ride.findingrides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideFindingRidesPresenterModule_ProvideRideFindingRidesContractViewFactory
    implements Factory<RideFindingRidesContract.View> {
  private final RideFindingRidesPresenterModule module;

  public RideFindingRidesPresenterModule_ProvideRideFindingRidesContractViewFactory(
      RideFindingRidesPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideFindingRidesContract.View get() {
    return provideRideFindingRidesContractView(module);
  }

  public static RideFindingRidesPresenterModule_ProvideRideFindingRidesContractViewFactory create(
      RideFindingRidesPresenterModule module) {
    return new RideFindingRidesPresenterModule_ProvideRideFindingRidesContractViewFactory(module);
  }

  public static RideFindingRidesContract.View provideRideFindingRidesContractView(
      RideFindingRidesPresenterModule instance) {
    // A module that returns null, such as one built with a null view, fails here with a
    // NullPointerException instead of passing null to the presenter constructor.
    return Preconditions.checkNotNull(
        instance.provideRideFindingRidesContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
