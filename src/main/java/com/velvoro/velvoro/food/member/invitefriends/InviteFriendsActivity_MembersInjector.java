/*
 * Sets the presenter field on an InviteFriendsActivity. injectMembers pulls the value from a
 * Provider, while the static injectInviteFriendsPresenter takes it directly and is the path the
 * component uses.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector
    implements MembersInjector<InviteFriendsActivity> {
  private final Provider<InviteFriendsPresenter> inviteFriendsPresenterProvider;

  public InviteFriendsActivity_MembersInjector(
      Provider<InviteFriendsPresenter> inviteFriendsPresenterProvider) {
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<InviteFriendsPresenter> inviteFriendsPresenterProvider) {
    return new InviteFriendsActivity_MembersInjector(inviteFriendsPresenterProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    injectInviteFriendsPresenter(instance, inviteFriendsPresenterProvider.get());
  }

  public static void injectInviteFriendsPresenter(
      InviteFriendsActivity instance, InviteFriendsPresenter inviteFriendsPresenter) {
    // Direct assignment needs the field visible from this package, so the field cannot be private.
    instance.inviteFriendsPresenter = inviteFriendsPresenter;
  }
}
