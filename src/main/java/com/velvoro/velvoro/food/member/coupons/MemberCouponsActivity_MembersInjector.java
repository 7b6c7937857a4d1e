/*
 * Sets the presenter field of MemberCouponsActivity. It does this either from a Provider through
 * injectMembers or directly through the static method.
 */
package com.velvoro.velvoro.food.member.coupons;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberCouponsActivity_MembersInjector implements MembersInjector<MemberCouponsActivity> {
  private final Provider<MemberCouponsPresenter> memberCouponsPresenterProvider;

  public MemberCouponsActivity_MembersInjector(
      Provider<MemberCouponsPresenter> memberCouponsPresenterProvider) {
    this.memberCouponsPresenterProvider = memberCouponsPresenterProvider;
  }

  public static MembersInjector<MemberCouponsActivity> create(
      Provider<MemberCouponsPresenter> memberCouponsPresenterProvider) {
    return new MemberCouponsActivity_MembersInjector(memberCouponsPresenterProvider);
  }

  @Override
  public void injectMembers(MemberCouponsActivity instance) {
    // The provider is asked again on each call, so each injection may get a different presenter.
    injectMemberCouponsPresenter(instance, memberCouponsPresenterProvider.get());
  }

  public static void injectMemberCouponsPresenter(MemberCouponsActivity instance,
      MemberCouponsPresenter memberCouponsPresenter) {
    // Writes the package-visible field directly, which is why this class sits in the activity's
    // package.
    instance.memberCouponsPresenter = memberCouponsPresenter;
  }
}
