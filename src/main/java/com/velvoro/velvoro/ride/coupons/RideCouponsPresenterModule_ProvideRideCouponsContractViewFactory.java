/*
 * Exposes the module's view in two ways: as a Factory whose get() reads the stored module, or
 * through a static method that the component calls directly.
 */
package com.velvoro.velvoro.ride.coupons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideCouponsPresenterModule_ProvideRideCouponsContractViewFactory
        implements Factory<RideCouponsContract.View> {
  private final RideCouponsPresenterModule module;

  public RideCouponsPresenterModule_ProvideRideCouponsContractViewFactory(
      RideCouponsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RideCouponsContract.View get() {
    return provideRideCouponsContractView(module);
  }

  public static RideCouponsPresenterModule_ProvideRideCouponsContractViewFactory create(
      RideCouponsPresenterModule module) {
    return new RideCouponsPresenterModule_ProvideRideCouponsContractViewFactory(module);
  }

  public static RideCouponsContract.View provideRideCouponsContractView(
      RideCouponsPresenterModule instance) {
    // A null view from the module throws NullPointerException here, so on this path the
    // presenter's own null check on the view is never the first to fail.
    return Preconditions.checkNotNull(
        instance.provideRideCouponsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
