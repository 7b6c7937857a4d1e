/*
 * Supplies ShopRemoteDataSource instances by fetching a ShopService from its provider and passing
 * it to AppModule.provideShopRemoteDataSource. get resolves the service on each call and then goes
 * through the static method, which can also be used without a factory instance.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ShopRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShopRemoteDataSourceFactory implements Factory<ShopRemoteDataSource> {
  private final AppModule module;

  private final Provider<ShopService> shopServiceProvider;

  public AppModule_ProvideShopRemoteDataSourceFactory(
      AppModule module, Provider<ShopService> shopServiceProvider) {
    this.module = module;
    this.shopServiceProvider = shopServiceProvider;
  }

  @Override
  public ShopRemoteDataSource get() {
    // The service is fetched on every call, not once at construction, so each call sees whatever
    // that provider currently returns.
    return provideShopRemoteDataSource(module, shopServiceProvider.get());
  }

  public static AppModule_ProvideShopRemoteDataSourceFactory create(
      AppModule module, Provider<ShopService> shopServiceProvider) {
    return new AppModule_ProvideShopRemoteDataSourceFactory(module, shopServiceProvider);
  }

  public static ShopRemoteDataSource provideShopRemoteDataSource(
      AppModule instance, ShopService shopService) {
    // A null from the module method becomes a NullPointerException with this message, not a null
    // result.
    return Preconditions.checkNotNull(
        instance.provideShopRemoteDataSource(shopService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
