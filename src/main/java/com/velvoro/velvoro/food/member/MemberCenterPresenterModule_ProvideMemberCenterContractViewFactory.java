/*
 * Dagger factory for the module's view binding. get() and the static helper both call the module
 * method and reject a null result.
 */
package com.velvoro.velvoro.food.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberCenterPresenterModule_ProvideMemberCenterContractViewFactory
    implements Factory<MemberCenterContract.View> {
  private final MemberCenterPresenterModule module;

  public MemberCenterPresenterModule_ProvideMemberCenterContractViewFactory(
      MemberCenterPresenterModule module) {
    this.module = module;
  }

  @Override
  public MemberCenterContract.View get() {
    return provideMemberCenterContractView(module);
  }

  public static MemberCenterPresenterModule_ProvideMemberCenterContractViewFactory create(
      MemberCenterPresenterModule module) {
    return new MemberCenterPresenterModule_ProvideMemberCenterContractViewFactory(module);
  }

  public static MemberCenterContract.View provideMemberCenterContractView(
      MemberCenterPresenterModule instance) {
    // A null view from the module throws NullPointerException with this message, because the
    // provides method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideMemberCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
