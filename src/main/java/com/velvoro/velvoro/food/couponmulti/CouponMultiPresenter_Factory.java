/*
 * Builds a CouponMultiPresenter from four Dagger providers: the view, the coupon repository, the
 * user repository and the scheduler provider. The providers are stored as given and read only when
 * get() runs, so each get() call asks every provider again and returns a new presenter. create()
 * is a static way to build the factory, and newInstance() bypasses providers entirely by taking
 * ready values.
 */
package com.velvoro.velvoro.food.couponmulti;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponMultiPresenter_Factory implements Factory<CouponMultiPresenter> {
  private final Provider<CouponMultiContract.View> viewProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public CouponMultiPresenter_Factory(
      Provider<CouponMultiContract.View> viewProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public CouponMultiPresenter get() {
    // The provider order must match the presenter constructor's parameter order: view, coupon
    // repository, user repository, then scheduler provider; swapping two providers of the same
    // type would compile but pass the wrong object.
    return new CouponMultiPresenter(
        viewProvider.get(),
        couponRepositoryProvider.get(),
        userRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  public static CouponMultiPresenter_Factory create(
      Provider<CouponMultiContract.View> viewProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new CouponMultiPresenter_Factory(
        viewProvider,
        couponRepositoryProvider,
        userRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * Used when the four dependencies already exist, for example in tests, with no Provider lookups
   * involved.
   */
  public static CouponMultiPresenter newInstance(
      CouponMultiContract.View view,
      CouponRepository couponRepository,
      UserRepository userRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new CouponMultiPresenter(view, couponRepository, userRepository, baseSchedulerProvider);
  }
}
