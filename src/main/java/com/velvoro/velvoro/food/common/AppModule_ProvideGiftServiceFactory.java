/*
 * Turns a Retrofit instance into a GiftService through AppModule.provideGiftService, serving as a
 * Dagger Factory. get() pulls a Retrofit from its provider on every call. The static
 * provideGiftService lets callers that already hold a Retrofit skip the provider.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.GiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGiftServiceFactory implements Factory<GiftService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideGiftServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftService get() {
    return provideGiftService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideGiftServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideGiftServiceFactory(module, retrofitProvider);
  }

  public static GiftService provideGiftService(AppModule module, Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException carrying the message rather
    // than passing null on.
    return Preconditions.checkNotNull(module.provideGiftService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
