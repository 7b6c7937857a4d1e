/*
 * Produces a ProductLocalDataSource from a PreferenceRepository through
 * AppModule.provideProductLocalDataSource. The repository comes from a provider, so it is resolved
 * only when get() runs, not when the factory is built by create() or the constructor.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.ProductLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductLocalDataSourceFactory implements Factory<ProductLocalDataSource> {
  private final AppModule module;
  /**
   * Source of the PreferenceRepository. It is stored without being queried, so a null provider
   * here shows up only at the first get().
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideProductLocalDataSourceFactory(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public ProductLocalDataSource get() {
    return provideProductLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideProductLocalDataSourceFactory create(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideProductLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  public static ProductLocalDataSource provideProductLocalDataSource(AppModule instance, PreferenceRepository preferenceRepository) {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProductLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
