/*
 * Supplies a PreferenceRepository by asking its provider for a PreferenceLocalDataSource, the type
 * the preference local data source factory produces, and passing it to
 * AppModule.providePreferenceRepository. get() is the instance path, and the static
 * providePreferenceRepository holds the module call plus a non-null check.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.PreferenceLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceRepositoryFactory implements Factory<PreferenceRepository> {
  private final AppModule module;
  private final Provider<PreferenceLocalDataSource> preferenceLocalDataSourceProvider;

  public AppModule_ProvidePreferenceRepositoryFactory(AppModule module, Provider<PreferenceLocalDataSource> preferenceLocalDataSourceProvider) {
    this.module = module;
    this.preferenceLocalDataSourceProvider = preferenceLocalDataSourceProvider;
  }

  @Override
  public PreferenceRepository get() {
    // The data source is fetched afresh from its provider on every get(), and nothing is cached
    // here.
    return providePreferenceRepository(module, preferenceLocalDataSourceProvider.get());
  }

  public static AppModule_ProvidePreferenceRepositoryFactory create(AppModule module, Provider<PreferenceLocalDataSource> preferenceLocalDataSourceProvider) {
    return new AppModule_ProvidePreferenceRepositoryFactory(module, preferenceLocalDataSourceProvider);
  }

  public static PreferenceRepository providePreferenceRepository(AppModule instance, PreferenceLocalDataSource preferenceLocalDataSource) {
    // A null return from the module makes checkNotNull throw a NullPointerException with this
    // message, so null never reaches the object graph.
    return Preconditions.checkNotNull(instance.providePreferenceRepository(preferenceLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
