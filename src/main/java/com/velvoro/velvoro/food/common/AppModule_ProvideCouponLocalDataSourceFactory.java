/*
 * Obtains a CouponLocalDataSource from the module's provideCouponLocalDataSource, feeding it the
 * PreferenceRepository that its provider returns when get is called.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.CouponLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCouponLocalDataSourceFactory implements Factory<CouponLocalDataSource> {
  private final AppModule module;

  /**
   * Resolved lazily: nothing is requested from it during construction or create.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideCouponLocalDataSourceFactory(
      AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public CouponLocalDataSource get() {
    // One PreferenceRepository lookup and one module call per invocation; no result is kept.
    return provideCouponLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideCouponLocalDataSourceFactory create(AppModule module,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideCouponLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  /**
   * Usable directly when a PreferenceRepository is already available, bypassing the provider.
   */
  public static CouponLocalDataSource provideCouponLocalDataSource(
      AppModule instance,
      PreferenceRepository preferenceRepository) {
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCouponLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
