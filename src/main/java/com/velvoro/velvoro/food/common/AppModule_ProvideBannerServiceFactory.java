/*
 * Supplies a BannerService that the module's provideBannerService builds from a Retrofit drawn
 * from its provider on each get call.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.BannerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideBannerServiceFactory implements Factory<BannerService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideBannerServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BannerService get() {
    // No instance is kept in this class, so repeated calls re-run the module method with the
    // provider's current Retrofit.
    return provideBannerService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideBannerServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideBannerServiceFactory(module, retrofitProvider);
  }

  public static BannerService provideBannerService(AppModule instance, Retrofit retrofit) {
    // Rejects a null return with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideBannerService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
