/*
 * Produces an OrderLocalDataSource from a PreferenceRepository through
 * AppModule.provideOrderLocalDataSource. The repository is held as a Provider and resolved on each
 * get(). The result goes through the static method, which can also be called directly with a
 * repository.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.OrderLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderLocalDataSourceFactory implements Factory<OrderLocalDataSource> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideOrderLocalDataSourceFactory(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public OrderLocalDataSource get() {
    // The provider is resolved on every call, and the module is then called again.
    return provideOrderLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideOrderLocalDataSourceFactory create(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideOrderLocalDataSourceFactory(
        module, preferenceRepositoryProvider);
  }

  public static OrderLocalDataSource provideOrderLocalDataSource(AppModule module,
      PreferenceRepository preferenceRepository) {
    // Enforces the non-null contract: a null from the module raises a NullPointerException with
    // this text.
    return Preconditions.checkNotNull(module.provideOrderLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
