/*
 * Creates a LocationLocalDataSource from a Context and a PreferenceRepository by calling
 * AppModule.provideLocationLocalDataSource. Both inputs are stored as Providers and resolved in
 * order, Context then preferences, each time get() runs. The static method performs the module
 * call and null check when the caller already has both values.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.LocationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationLocalDataSourceFactory implements Factory<LocationLocalDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideLocationLocalDataSourceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public LocationLocalDataSource get() {
    // Left-to-right evaluation means a failing Context provider stops the call before the
    // preference provider is touched.
    return provideLocationLocalDataSource(module, contextProvider.get(), preferenceRepositoryProvider.get());
  }

  /**
   * Argument order must match the constructor: module, Context provider, then preference provider.
   */
  public static AppModule_ProvideLocationLocalDataSourceFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideLocationLocalDataSourceFactory(
        module, contextProvider, preferenceRepositoryProvider);
  }

  public static LocationLocalDataSource provideLocationLocalDataSource(AppModule module,
      Context context, PreferenceRepository preferenceRepository) {
    // The module may not return null here; if it does, this throws a NullPointerException with the
    // stated message.
    return Preconditions.checkNotNull(module.provideLocationLocalDataSource(context, preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
