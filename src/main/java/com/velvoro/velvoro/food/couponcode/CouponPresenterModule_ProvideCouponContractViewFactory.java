/*
 * Exposes CouponPresenterModule's view binding as a Factory; get and the static
 * provideCouponContractView both call the module method and throw a NullPointerException with the
 * given message if it returns null.
 */
package com.velvoro.velvoro.food.couponcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponPresenterModule_ProvideCouponContractViewFactory
    implements Factory<CouponContract.View> {
  private final CouponPresenterModule module;

  public CouponPresenterModule_ProvideCouponContractViewFactory(CouponPresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.View get() {
    return provideCouponContractView(module);
  }

  public static CouponPresenterModule_ProvideCouponContractViewFactory create(
      CouponPresenterModule module) {
    return new CouponPresenterModule_ProvideCouponContractViewFactory(module);
  }

  public static CouponContract.View provideCouponContractView(CouponPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCouponContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
