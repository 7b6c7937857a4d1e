/*
 * Supplies an OkHttpClient by handing a PreferenceRepository, taken from a stored Provider, to
 * AppModule.provideOkHttpClient. Each get() resolves the repository and calls the module again,
 * since nothing is cached here. The static provideOkHttpClient serves callers that already hold a
 * repository.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The preference repository is resolved before the module runs.
    return provideOkHttpClient(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, preferenceRepositoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(AppModule module,
      PreferenceRepository preferenceRepository) {
    // A null client from the module produces a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(module.provideOkHttpClient(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
