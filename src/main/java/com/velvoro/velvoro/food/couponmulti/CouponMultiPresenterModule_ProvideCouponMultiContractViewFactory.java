/*
 * Exposes the module's view-providing method as a Dagger Factory, so each lookup of the view goes
 * back to the module's stored view. Both get() and the static provide method pass through one null
 * check, so a module holding a null view fails when the view is requested.
 */
package com.velvoro.velvoro.food.couponmulti;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponMultiPresenterModule_ProvideCouponMultiContractViewFactory
        implements Factory<CouponMultiContract.View> {
  private final CouponMultiPresenterModule module;

  public CouponMultiPresenterModule_ProvideCouponMultiContractViewFactory(
      CouponMultiPresenterModule module) {
    this.module = module;
  }

  @Override
  public CouponMultiContract.View get() {
    return provideCouponMultiContractView(module);
  }

  public static CouponMultiPresenterModule_ProvideCouponMultiContractViewFactory create(
      CouponMultiPresenterModule module) {
    return new CouponMultiPresenterModule_ProvideCouponMultiContractViewFactory(module);
  }

  public static CouponMultiContract.View provideCouponMultiContractView(
      CouponMultiPresenterModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideCouponMultiContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
