/*
 * Builds a GlobalSettingService from a Retrofit by delegating to
 * AppModule.provideGlobalSettingService. The Retrofit comes from a stored Provider on each get().
 * The static method lets a caller that already has a Retrofit skip the provider step.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.GlobalSettingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideGlobalSettingServiceFactory implements Factory<GlobalSettingService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideGlobalSettingServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GlobalSettingService get() {
    // The Retrofit is looked up on every call, since this factory keeps no result of its own.
    return provideGlobalSettingService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideGlobalSettingServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideGlobalSettingServiceFactory(module, retrofitProvider);
  }

  public static GlobalSettingService provideGlobalSettingService(AppModule module,
      Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.provideGlobalSettingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
