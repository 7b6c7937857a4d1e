/*
 * Assigns a CouponPresenter to CouponActivity.mCouponPresenter for Dagger. injectMembers fetches
 * the presenter from the stored provider each time it runs and writes it into the field through
 * the static helper.
 */
package com.velvoro.velvoro.food.couponcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> mCouponPresenterProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> mCouponPresenterProvider) {
    this.mCouponPresenterProvider = mCouponPresenterProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<CouponPresenter> mCouponPresenterProvider) {
    return new CouponActivity_MembersInjector(mCouponPresenterProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // Each call asks the provider again, so the scope on the provider decides whether the same
    // presenter comes back.
    injectMCouponPresenter(instance, mCouponPresenterProvider.get());
  }

  public static void injectMCouponPresenter(
      CouponActivity instance, CouponPresenter mCouponPresenter) {
    instance.mCouponPresenter = mCouponPresenter;
  }
}
