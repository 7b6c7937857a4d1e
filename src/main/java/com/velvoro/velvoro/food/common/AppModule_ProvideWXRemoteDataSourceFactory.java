/*
 * Supplies WXRemoteDataSource instances by fetching a WXService from its provider and passing it
 * to AppModule.provideWXRemoteDataSource. get resolves the service on each call and goes through
 * the static method, which can also be called without a factory instance.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.WXRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.WXService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWXRemoteDataSourceFactory implements Factory<WXRemoteDataSource> {
  private final AppModule module;

  private final Provider<WXService> wXServiceProvider;

  public AppModule_ProvideWXRemoteDataSourceFactory(
      AppModule module, Provider<WXService> wXServiceProvider) {
    this.module = module;
    this.wXServiceProvider = wXServiceProvider;
  }

  @Override
  public WXRemoteDataSource get() {
    // The service is looked up on every call, not once at construction.
    return provideWXRemoteDataSource(module, wXServiceProvider.get());
  }

  public static AppModule_ProvideWXRemoteDataSourceFactory create(
      AppModule module, Provider<WXService> wXServiceProvider) {
    return new AppModule_ProvideWXRemoteDataSourceFactory(module, wXServiceProvider);
  }

  public static WXRemoteDataSource provideWXRemoteDataSource(
      AppModule instance, WXService wXService) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideWXRemoteDataSource(wXService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
