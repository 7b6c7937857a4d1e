/*
 * Sets the activity's presenter field in one of two ways: from a stored provider through
 * injectMembers, or directly through the static injectMemberCouponsDetailPresenter, which the
 * detail component calls.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCouponsDetailActivity_MembersInjector implements MembersInjector<MemberCouponsDetailActivity> {
  private final Provider<MemberCouponsDetailPresenter> memberCouponsDetailPresenterProvider;

  public MemberCouponsDetailActivity_MembersInjector(
      Provider<MemberCouponsDetailPresenter> memberCouponsDetailPresenterProvider) {
    this.memberCouponsDetailPresenterProvider = memberCouponsDetailPresenterProvider;
  }

  public static MembersInjector<MemberCouponsDetailActivity> create(
      Provider<MemberCouponsDetailPresenter> memberCouponsDetailPresenterProvider) {
    return new MemberCouponsDetailActivity_MembersInjector(memberCouponsDetailPresenterProvider);
  }

  @Override
  public void injectMembers(MemberCouponsDetailActivity instance) {
    // Asks the provider for a presenter on every call, so each injection may receive a different
    // instance.
    injectMemberCouponsDetailPresenter(instance, memberCouponsDetailPresenterProvider.get());
  }

  public static void injectMemberCouponsDetailPresenter(MemberCouponsDetailActivity instance,
      MemberCouponsDetailPresenter memberCouponsDetailPresenter) {
    // Writes the package-private field directly, so the activity and this class must stay in the
    // same package.
    instance.memberCouponsDetailPresenter = memberCouponsDetailPresenter;
  }
}
