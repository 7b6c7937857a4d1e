/*
 * Supplies the invite friends View held by an InviteFriendsPresenterModule, either through a
 * Factory bound to one module or through a static call. The component uses the static call
 * directly.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendsPresenterModule_ProvideInviteFriendsContractViewFactory
    implements Factory<InviteFriendsContract.View> {
  private final InviteFriendsPresenterModule module;

  public InviteFriendsPresenterModule_ProvideInviteFriendsContractViewFactory(
      InviteFriendsPresenterModule module) {
    this.module = module;
  }

  @Override
  public InviteFriendsContract.View get() {
    return provideInviteFriendsContractView(module);
  }

  public static InviteFriendsPresenterModule_ProvideInviteFriendsContractViewFactory create(
      InviteFriendsPresenterModule module) {
    return new InviteFriendsPresenterModule_ProvideInviteFriendsContractViewFactory(module);
  }

  public static InviteFriendsContract.View provideInviteFriendsContractView(
      InviteFriendsPresenterModule instance) {
    // A null view throws NullPointerException here, because the provider method is not marked
    // nullable.
    return Preconditions.checkNotNull(
        instance.provideInviteFriendsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
