/*
 * Creates a BannerRemoteDataSource by fetching a BannerService from its provider and passing it to
 * the module's provideBannerRemoteDataSource, then rejecting a null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.BannerRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.BannerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBannerRemoteDataSourceFactory implements Factory<BannerRemoteDataSource> {
  private final AppModule module;

  /**
   * Stored as given; the constructor does not check it, and it is first used when get runs.
   */
  private final Provider<BannerService> bannerServiceProvider;

  public AppModule_ProvideBannerRemoteDataSourceFactory(
      AppModule module,
      Provider<BannerService> bannerServiceProvider) {
    this.module = module;
    this.bannerServiceProvider = bannerServiceProvider;
  }

  @Override
  public BannerRemoteDataSource get() {
    // One provider lookup and one module call per invocation; nothing is kept between calls.
    return provideBannerRemoteDataSource(module, bannerServiceProvider.get());
  }

  public static AppModule_ProvideBannerRemoteDataSourceFactory create(AppModule module,
      Provider<BannerService> bannerServiceProvider) {
    return new AppModule_ProvideBannerRemoteDataSourceFactory(module, bannerServiceProvider);
  }

  public static BannerRemoteDataSource provideBannerRemoteDataSource(
      AppModule instance,
      BannerService bannerService) {
    // A null BannerRemoteDataSource from the module becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideBannerRemoteDataSource(bannerService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
