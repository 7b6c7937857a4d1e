/*
 * Supplies a ShareOrderLocalDataSource made by AppModule.provideShareOrderLocalDataSource from a
 * PreferenceRepository. The repository is fetched from its provider inside get(), and the static
 * helper both makes the module call and refuses a null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.ShareOrderLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShareOrderLocalDataSourceFactory implements Factory<ShareOrderLocalDataSource> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideShareOrderLocalDataSourceFactory(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public ShareOrderLocalDataSource get() {
    // Nothing is cached, so each call reaches the provider and the module method again.
    return provideShareOrderLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideShareOrderLocalDataSourceFactory create(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideShareOrderLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  public static ShareOrderLocalDataSource provideShareOrderLocalDataSource(AppModule instance,
      PreferenceRepository preferenceRepository) {
    // Non-null values pass through unchanged; null raises a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideShareOrderLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
