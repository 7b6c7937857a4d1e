/*
 * Builds a ShopRepository from a remote and a local shop data source by passing both to
 * AppModule.provideShopRepository. The two sources come from providers stored at construction.
 * Together with the local and remote source factories, this forms the last step of the shop chain:
 * service, then remote source, alongside the local source, then repository. get caches nothing, so
 * each call resolves both sources again.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.local.ShopLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShopRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShopRepositoryFactory implements Factory<ShopRepository> {
  private final AppModule module;

  private final Provider<ShopRemoteDataSource> shopRemoteDataSourceProvider;

  private final Provider<ShopLocalDataSource> shopLocalDataSourceProvider;

  public AppModule_ProvideShopRepositoryFactory(
      AppModule module,
      Provider<ShopRemoteDataSource> shopRemoteDataSourceProvider,
      Provider<ShopLocalDataSource> shopLocalDataSourceProvider) {
    this.module = module;
    this.shopRemoteDataSourceProvider = shopRemoteDataSourceProvider;
    this.shopLocalDataSourceProvider = shopLocalDataSourceProvider;
  }

  @Override
  public ShopRepository get() {
    // The remote source is resolved before the local one, matching the order of the module
    // method's parameters. Swapping the providers in the constructor would not compile, because
    // their types differ.
    return provideShopRepository(module, shopRemoteDataSourceProvider.get(), shopLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideShopRepositoryFactory create(
      AppModule module,
      Provider<ShopRemoteDataSource> shopRemoteDataSourceProvider,
      Provider<ShopLocalDataSource> shopLocalDataSourceProvider) {
    return new AppModule_ProvideShopRepositoryFactory(module, shopRemoteDataSourceProvider, shopLocalDataSourceProvider);
  }

  public static ShopRepository provideShopRepository(
      AppModule instance,
      ShopRemoteDataSource shopRemoteDataSource,
      ShopLocalDataSource shopLocalDataSource) {
    // checkNotNull turns a null repository from the module into a NullPointerException with this
    // message, so callers can rely on a non-null value.
    return Preconditions.checkNotNull(
        instance.provideShopRepository(shopRemoteDataSource, shopLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
