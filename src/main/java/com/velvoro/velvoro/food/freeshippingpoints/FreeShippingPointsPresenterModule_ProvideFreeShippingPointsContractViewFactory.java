/*
 * Dagger factory that returns the view held by a FreeShippingPointsPresenterModule. Both get and
 * the static helper delegate to the module's provide method.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeShippingPointsPresenterModule_ProvideFreeShippingPointsContractViewFactory implements Factory<FreeShippingPointsContract.View> {
  private final FreeShippingPointsPresenterModule module;

  public FreeShippingPointsPresenterModule_ProvideFreeShippingPointsContractViewFactory(FreeShippingPointsPresenterModule module) {
    this.module = module;
  }

  @Override
  public FreeShippingPointsContract.View get() {
    return provideFreeShippingPointsContractView(module);
  }

  public static FreeShippingPointsPresenterModule_ProvideFreeShippingPointsContractViewFactory create(FreeShippingPointsPresenterModule module) {
    return new FreeShippingPointsPresenterModule_ProvideFreeShippingPointsContractViewFactory(module);
  }

  public static FreeShippingPointsContract.View provideFreeShippingPointsContractView(FreeShippingPointsPresenterModule module) {
    // Because the provide method is not marked @Nullable, a null view from the module fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideFreeShippingPointsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
