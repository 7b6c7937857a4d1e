/*
 * Supplies the invite-code view binding by delegating to the module and rejecting a null result.
 */
package com.velvoro.velvoro.food.invitecode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteCodePresenterModule_ProvideInviteCodeContractViewFactory implements Factory<InviteCodeContract.View> {
  private final InviteCodePresenterModule module;

  public InviteCodePresenterModule_ProvideInviteCodeContractViewFactory(
      InviteCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public InviteCodeContract.View get() {
    return provideInviteCodeContractView(module);
  }

  public static InviteCodePresenterModule_ProvideInviteCodeContractViewFactory create(
      InviteCodePresenterModule module) {
    return new InviteCodePresenterModule_ProvideInviteCodeContractViewFactory(module);
  }

  /**
   * DaggerInviteCodeComponent calls this static entry; if the module returns a null view it throws
   * NullPointerException with the message below.
   */
  public static InviteCodeContract.View provideInviteCodeContractView(
      InviteCodePresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideInviteCodeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
