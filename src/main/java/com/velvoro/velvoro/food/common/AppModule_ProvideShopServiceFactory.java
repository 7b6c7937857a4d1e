/*
 * Creates the ShopService by handing a Retrofit instance from its provider to
 * AppModule.provideShopService. get resolves Retrofit on each call and delegates to the static
 * provideShopService.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ShopService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideShopServiceFactory implements Factory<ShopService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideShopServiceFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopService get() {
    // Retrofit is requested from the provider on every call. Whether the same Retrofit is reused
    // depends on that provider.
    return provideShopService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideShopServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideShopServiceFactory(module, retrofitProvider);
  }

  public static ShopService provideShopService(AppModule instance, Retrofit retrofit) {
    // A null service from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideShopService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
