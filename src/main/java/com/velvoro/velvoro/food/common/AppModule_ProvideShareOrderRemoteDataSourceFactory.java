/*
 * Creates a ShareOrderRemoteDataSource from a ShareOrderService via
 * AppModule.provideShareOrderRemoteDataSource. get() is the Dagger entry point and reads the
 * service from its provider. The static method makes the module call with a non-null check, and
 * create() is a static alternative to the constructor.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ShareOrderRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShareOrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShareOrderRemoteDataSourceFactory implements Factory<ShareOrderRemoteDataSource> {
  private final AppModule module;
  /**
   * ShareOrderService is the type the share-order service factory builds from a Retrofit.
   */
  private final Provider<ShareOrderService> shareOrderServiceProvider;

  public AppModule_ProvideShareOrderRemoteDataSourceFactory(AppModule module, Provider<ShareOrderService> shareOrderServiceProvider) {
    this.module = module;
    this.shareOrderServiceProvider = shareOrderServiceProvider;
  }

  @Override
  public ShareOrderRemoteDataSource get() {
    return provideShareOrderRemoteDataSource(module, shareOrderServiceProvider.get());
  }

  public static AppModule_ProvideShareOrderRemoteDataSourceFactory create(AppModule module, Provider<ShareOrderService> shareOrderServiceProvider) {
    return new AppModule_ProvideShareOrderRemoteDataSourceFactory(module, shareOrderServiceProvider);
  }

  public static ShareOrderRemoteDataSource provideShareOrderRemoteDataSource(AppModule instance, ShareOrderService shareOrderService) {
    // Null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideShareOrderRemoteDataSource(shareOrderService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
