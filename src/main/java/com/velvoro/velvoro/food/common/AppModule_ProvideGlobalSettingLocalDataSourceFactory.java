/*
 * Produces a GlobalSettingLocalDataSource from a PreferenceRepository by delegating to
 * AppModule.provideGlobalSettingLocalDataSource. The instance form stores the module and a
 * Provider of the repository. get() resolves that provider and hands the repository to the static
 * method. Because no result is kept, each get() repeats both the provider lookup and the module
 * call.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.GlobalSettingLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlobalSettingLocalDataSourceFactory implements Factory<GlobalSettingLocalDataSource> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideGlobalSettingLocalDataSourceFactory(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GlobalSettingLocalDataSource get() {
    // Failures in the preference provider surface here, before the module is consulted.
    return provideGlobalSettingLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideGlobalSettingLocalDataSourceFactory create(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideGlobalSettingLocalDataSourceFactory(
        module, preferenceRepositoryProvider);
  }

  public static GlobalSettingLocalDataSource provideGlobalSettingLocalDataSource(
      AppModule module, PreferenceRepository preferenceRepository) {
    // Guards the @Provides contract: a null from the module becomes a NullPointerException with
    // this text.
    return Preconditions.checkNotNull(module.provideGlobalSettingLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
