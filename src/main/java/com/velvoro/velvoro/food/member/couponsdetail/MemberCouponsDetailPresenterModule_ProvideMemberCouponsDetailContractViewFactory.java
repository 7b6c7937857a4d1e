/*
 * Supplies the coupon detail View held by a MemberCouponsDetailPresenterModule. It can do so
 * through a Factory bound to one module or through a static call that takes the module. Both paths
 * end in the static provider, which rejects a null View.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberCouponsDetailPresenterModule_ProvideMemberCouponsDetailContractViewFactory
    implements Factory<MemberCouponsDetailContract.View> {
  private final MemberCouponsDetailPresenterModule module;

  public MemberCouponsDetailPresenterModule_ProvideMemberCouponsDetailContractViewFactory(
      MemberCouponsDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public MemberCouponsDetailContract.View get() {
    return provideMemberCouponsDetailContractView(module);
  }

  public static MemberCouponsDetailPresenterModule_ProvideMemberCouponsDetailContractViewFactory create(
      MemberCouponsDetailPresenterModule module) {
    return new MemberCouponsDetailPresenterModule_ProvideMemberCouponsDetailContractViewFactory(
        module);
  }

  public static MemberCouponsDetailContract.View provideMemberCouponsDetailContractView(
      MemberCouponsDetailPresenterModule instance) {
    // The module method is not marked nullable, so a null view throws NullPointerException here
    // rather than later inside the presenter.
    return Preconditions.checkNotNull(
        instance.provideMemberCouponsDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
