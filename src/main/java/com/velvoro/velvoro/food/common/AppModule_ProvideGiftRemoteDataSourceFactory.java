/*
 * Creates a GiftRemoteDataSource from a GiftService supplied by a provider, through the module's
 * provideGiftRemoteDataSource and a null check.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.GiftRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.GiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGiftRemoteDataSourceFactory implements Factory<GiftRemoteDataSource> {
  private final AppModule module;

  /**
   * Stored unchecked; used only inside get.
   */
  private final Provider<GiftService> giftServiceProvider;

  public AppModule_ProvideGiftRemoteDataSourceFactory(AppModule module, Provider<GiftService> giftServiceProvider) {
    this.module = module;
    this.giftServiceProvider = giftServiceProvider;
  }

  @Override
  public GiftRemoteDataSource get() {
    // Resolves the GiftService at call time and routes through the static helper so the null check
    // also applies here.
    return provideGiftRemoteDataSource(module, giftServiceProvider.get());
  }

  public static AppModule_ProvideGiftRemoteDataSourceFactory create(AppModule module, Provider<GiftService> giftServiceProvider) {
    return new AppModule_ProvideGiftRemoteDataSourceFactory(module, giftServiceProvider);
  }

  public static GiftRemoteDataSource provideGiftRemoteDataSource(AppModule instance,
      GiftService giftService) {
    // A null from the module ends in NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGiftRemoteDataSource(giftService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
