/*
 * Produces the coupon screen's view from a MemberCouponsPresenterModule. It does so both as a
 * Factory instance and through a static method.
 */
package com.velvoro.velvoro.food.member.coupons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberCouponsPresenterModule_ProvideMemberCouponsContractViewFactory implements Factory<MemberCouponsContract.View> {
  private final MemberCouponsPresenterModule module;

  public MemberCouponsPresenterModule_ProvideMemberCouponsContractViewFactory(
      MemberCouponsPresenterModule module) {
    this.module = module;
  }

  @Override
  public MemberCouponsContract.View get() {
    return provideMemberCouponsContractView(module);
  }

  public static MemberCouponsPresenterModule_ProvideMemberCouponsContractViewFactory create(
      MemberCouponsPresenterModule module) {
    return new MemberCouponsPresenterModule_ProvideMemberCouponsContractViewFactory(module);
  }

  public static MemberCouponsContract.View provideMemberCouponsContractView(
      MemberCouponsPresenterModule instance) {
    // Rejects a null view from the module with a NullPointerException, so a module built with null
    // fails at injection rather than later.
    return Preconditions.checkNotNull(instance.provideMemberCouponsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
