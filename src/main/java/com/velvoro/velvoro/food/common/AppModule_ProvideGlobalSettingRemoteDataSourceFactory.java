/*
 * Wraps AppModule.provideGlobalSettingRemoteDataSource as a Dagger Factory that builds the remote
 * global-setting source from a GlobalSettingService. The service comes from a stored Provider and
 * is resolved afresh on every get(). The static provideGlobalSettingRemoteDataSource applies the
 * same module call and null check to a service the caller already has.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.GlobalSettingRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.GlobalSettingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlobalSettingRemoteDataSourceFactory implements Factory<GlobalSettingRemoteDataSource> {
  private final AppModule module;

  private final Provider<GlobalSettingService> globalSettingServiceProvider;

  public AppModule_ProvideGlobalSettingRemoteDataSourceFactory(
      AppModule module, Provider<GlobalSettingService> globalSettingServiceProvider) {
    this.module = module;
    this.globalSettingServiceProvider = globalSettingServiceProvider;
  }

  @Override
  public GlobalSettingRemoteDataSource get() {
    // The service is fetched first and then passed straight to the module. If it cannot be
    // produced, the module is never invoked.
    return provideGlobalSettingRemoteDataSource(module, globalSettingServiceProvider.get());
  }

  public static AppModule_ProvideGlobalSettingRemoteDataSourceFactory create(
      AppModule module, Provider<GlobalSettingService> globalSettingServiceProvider) {
    return new AppModule_ProvideGlobalSettingRemoteDataSourceFactory(
        module, globalSettingServiceProvider);
  }

  public static GlobalSettingRemoteDataSource provideGlobalSettingRemoteDataSource(
      AppModule module, GlobalSettingService globalSettingService) {
    // A null return is rejected with a NullPointerException bearing the @Provides message.
    return Preconditions.checkNotNull(module.provideGlobalSettingRemoteDataSource(globalSettingService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
