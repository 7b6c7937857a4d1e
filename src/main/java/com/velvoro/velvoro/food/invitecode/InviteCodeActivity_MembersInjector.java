/*
 * Fills the presenter field of InviteCodeActivity, either from a provider through injectMembers or
 * directly through the static helper.
 */
package com.velvoro.velvoro.food.invitecode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteCodeActivity_MembersInjector implements MembersInjector<InviteCodeActivity> {
  private final Provider<InviteCodePresenter> mInviteCodePresenterProvider;

  public InviteCodeActivity_MembersInjector(
      Provider<InviteCodePresenter> mInviteCodePresenterProvider) {
    this.mInviteCodePresenterProvider = mInviteCodePresenterProvider;
  }

  public static MembersInjector<InviteCodeActivity> create(
      Provider<InviteCodePresenter> mInviteCodePresenterProvider) {
    return new InviteCodeActivity_MembersInjector(mInviteCodePresenterProvider);
  }

  @Override
  public void injectMembers(InviteCodeActivity instance) {
    injectMInviteCodePresenter(instance, mInviteCodePresenterProvider.get());
  }

  /**
   * DaggerInviteCodeComponent calls this helper; it writes the field directly, so the field must
   * stay visible within the package.
   */
  public static void injectMInviteCodePresenter(InviteCodeActivity instance,
      InviteCodePresenter mInviteCodePresenter) {
    instance.mInviteCodePresenter = mInviteCodePresenter;
  }
}
