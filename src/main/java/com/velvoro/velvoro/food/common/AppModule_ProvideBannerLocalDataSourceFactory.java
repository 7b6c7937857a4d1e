/*
 * Yields a BannerLocalDataSource built by the module from a single PreferenceRepository, which is
 * pulled from its provider each time get runs and passed through the static helper's null check.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.BannerLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBannerLocalDataSourceFactory implements Factory<BannerLocalDataSource> {
  private final AppModule module;

  /**
   * The only dependency; its get is deferred until this factory's own get is called.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideBannerLocalDataSourceFactory(
      AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public BannerLocalDataSource get() {
    return provideBannerLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideBannerLocalDataSourceFactory create(AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideBannerLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  /**
   * Static entry point taking an already resolved PreferenceRepository, for callers that need no
   * provider indirection.
   */
  public static BannerLocalDataSource provideBannerLocalDataSource(
      AppModule instance,
      PreferenceRepository preferenceRepository) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideBannerLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
