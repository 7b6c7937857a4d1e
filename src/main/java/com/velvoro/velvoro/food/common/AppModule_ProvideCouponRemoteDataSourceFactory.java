/*
 * Builds a CouponRemoteDataCource by taking a CouponService from its provider and handing it to
 * the module's provideCouponRemoteDataSource, then checking the result for null.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.CouponRemoteDataCource;
import com.velvoro.velvoro.food.data.source.remote.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The produced type is CouponRemoteDataCource, and the coupon repository factory consumes that
 * same type, so both must stay in step.
 */
public final class AppModule_ProvideCouponRemoteDataSourceFactory implements Factory<CouponRemoteDataCource> {
  private final AppModule module;

  private final Provider<CouponService> couponServiceProvider;

  public AppModule_ProvideCouponRemoteDataSourceFactory(
      AppModule module,
      Provider<CouponService> couponServiceProvider) {
    this.module = module;
    this.couponServiceProvider = couponServiceProvider;
  }

  @Override
  public CouponRemoteDataCource get() {
    // Fetches the CouponService anew on each call.
    return provideCouponRemoteDataSource(module, couponServiceProvider.get());
  }

  public static AppModule_ProvideCouponRemoteDataSourceFactory create(AppModule module,
      Provider<CouponService> couponServiceProvider) {
    return new AppModule_ProvideCouponRemoteDataSourceFactory(module, couponServiceProvider);
  }

  public static CouponRemoteDataCource provideCouponRemoteDataSource(
      AppModule instance,
      CouponService couponService) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCouponRemoteDataSource(couponService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
