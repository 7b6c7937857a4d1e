/*
 * Produces a GiftLocalDataSource by giving the module's provideGiftLocalDataSource the
 * PreferenceRepository its provider returns at get time, and refuses a null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.GiftLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGiftLocalDataSourceFactory implements Factory<GiftLocalDataSource> {
  private final AppModule module;

  /**
   * Not queried until get runs, so building the factory does not build the repository.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideGiftLocalDataSourceFactory(
      AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GiftLocalDataSource get() {
    // Provider lookup and module call happen together on every invocation.
    return provideGiftLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideGiftLocalDataSourceFactory create(AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideGiftLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  public static GiftLocalDataSource provideGiftLocalDataSource(
      AppModule instance,
      PreferenceRepository preferenceRepository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideGiftLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
