/*
 * Provides a CouponService by passing a Retrofit, fetched from its provider on each get call, to
 * the module's provideCouponService.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideCouponServiceFactory implements Factory<CouponService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideCouponServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponService get() {
    // Each call goes back to the module; this class keeps no instance of its own.
    return provideCouponService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideCouponServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideCouponServiceFactory(module, retrofitProvider);
  }

  public static CouponService provideCouponService(AppModule instance, Retrofit retrofit) {
    // Null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCouponService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
