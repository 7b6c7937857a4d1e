/*
 * Hands out an AreaService made by the module's provideAreaService from a Retrofit that a provider
 * supplies at get time.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.AreaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAreaServiceFactory implements Factory<AreaService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAreaServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AreaService get() {
    // create only stores the two arguments; the Retrofit is not touched until the first get, and
    // it is fetched again on each later call.
    return provideAreaService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAreaServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAreaServiceFactory(module, retrofitProvider);
  }

  public static AreaService provideAreaService(AppModule instance, Retrofit retrofit) {
    // Null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNull(instance.provideAreaService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
