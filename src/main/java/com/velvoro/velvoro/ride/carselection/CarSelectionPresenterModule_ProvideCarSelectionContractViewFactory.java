/*
 * Produces the CarSelectionContract.View from a CarSelectionPresenterModule. It does so either on
 * each get() call or through the static method that DaggerCarSelectionComponent calls directly.
 */
package com.velvoro.velvoro.ride.carselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarSelectionPresenterModule_ProvideCarSelectionContractViewFactory
    implements Factory<CarSelectionContract.View> {
  private final CarSelectionPresenterModule module;

  public CarSelectionPresenterModule_ProvideCarSelectionContractViewFactory(
      CarSelectionPresenterModule module) {
    this.module = module;
  }

  @Override
  public CarSelectionContract.View get() {
    return provideCarSelectionContractView(module);
  }

  public static CarSelectionPresenterModule_ProvideCarSelectionContractViewFactory create(
      CarSelectionPresenterModule module) {
    return new CarSelectionPresenterModule_ProvideCarSelectionContractViewFactory(module);
  }

  public static CarSelectionContract.View provideCarSelectionContractView(
      CarSelectionPresenterModule instance) {
    // A null view from the module fails here with a NullPointerException carrying this message, so
    // CarSelectionActivity must pass a non-null fragment.
    return Preconditions.checkNotNull(
        instance.provideCarSelectionContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
