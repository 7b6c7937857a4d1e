/*
 * Provides a BannerRepository composed from a remote and a local banner data source. get resolves
 * both providers on every call, remote first, and passes them to the module's
 * provideBannerRepository through the static helper, which also enforces a non-null result. create
 * and the public constructor only store the module and the two providers.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.local.BannerLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.BannerRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBannerRepositoryFactory implements Factory<BannerRepository> {
  private final AppModule module;

  private final Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider;

  private final Provider<BannerLocalDataSource> bannerLocalDataSourceProvider;

  public AppModule_ProvideBannerRepositoryFactory(
      AppModule module,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    this.module = module;
    this.bannerRemoteDataSourceProvider = bannerRemoteDataSourceProvider;
    this.bannerLocalDataSourceProvider = bannerLocalDataSourceProvider;
  }

  @Override
  public BannerRepository get() {
    // The remote source must precede the local one, matching the parameter order of the module
    // method.
    return provideBannerRepository(
        module, bannerRemoteDataSourceProvider.get(), bannerLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideBannerRepositoryFactory create(
      AppModule module,
      Provider<BannerRemoteDataSource> bannerRemoteDataSourceProvider,
      Provider<BannerLocalDataSource> bannerLocalDataSourceProvider) {
    return new AppModule_ProvideBannerRepositoryFactory(
        module, bannerRemoteDataSourceProvider, bannerLocalDataSourceProvider);
  }

  public static BannerRepository provideBannerRepository(
      AppModule instance,
      BannerRemoteDataSource bannerRemoteDataSource,
      BannerLocalDataSource bannerLocalDataSource) {
    // NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.provideBannerRepository(bannerRemoteDataSource, bannerLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
