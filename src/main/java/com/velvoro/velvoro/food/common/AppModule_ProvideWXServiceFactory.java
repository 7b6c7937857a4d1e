/*
 * Creates the WXService by handing a Retrofit instance from its provider to
 * AppModule.provideWXService. get resolves Retrofit on each call and delegates to the static
 * provideWXService.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.WXService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideWXServiceFactory implements Factory<WXService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideWXServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WXService get() {
    // Retrofit is requested from its provider each time. Whether the instance is shared is up to
    // that provider.
    return provideWXService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideWXServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideWXServiceFactory(module, retrofitProvider);
  }

  public static WXService provideWXService(AppModule instance, Retrofit retrofit) {
    // A null service from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWXService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
