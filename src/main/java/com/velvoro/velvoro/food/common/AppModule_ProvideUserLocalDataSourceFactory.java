/*
 * Supplies UserLocalDataSource instances by giving a PreferenceRepository from its provider to
 * AppModule.provideUserLocalDataSource. The module and provider are fixed at construction. get
 * resolves the repository on every call and delegates to the static method, which needs no factory
 * instance.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.UserLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideUserLocalDataSourceFactory(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // The preference repository is fetched afresh here, so changes to what its provider returns
    // are picked up on the next call.
    return provideUserLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideUserLocalDataSourceFactory create(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Equivalent to calling the constructor. It stores the two references unchanged and performs
    // no lookups yet.
    return new AppModule_ProvideUserLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  public static UserLocalDataSource provideUserLocalDataSource(
      AppModule instance, PreferenceRepository preferenceRepository) {
    // checkNotNull makes a null result from the module fail with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideUserLocalDataSource(preferenceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
