/*
 * Builds an AreaLocalDataSource from three dependencies: a Context, a PreferenceRepository and a
 * BaseSchedulerProvider, each fetched from its own provider when get is called. The static
 * provideAreaLocalDataSource makes the actual call into the module and can be used directly when
 * the dependencies are already in hand; get only routes through it.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.AreaLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAreaLocalDataSourceFactory implements Factory<AreaLocalDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Named without the Provider suffix the other two fields carry, yet it is a provider too; get
   * calls its get method.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AppModule_ProvideAreaLocalDataSourceFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public AreaLocalDataSource get() {
    // Resolves the three providers left to right in argument order, then delegates; this class
    // keeps no result, so every call yields whatever the module returns for fresh provider values.
    return provideAreaLocalDataSource(
        module, contextProvider.get(), preferenceRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static AppModule_ProvideAreaLocalDataSourceFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AppModule_ProvideAreaLocalDataSourceFactory(
        module, contextProvider, preferenceRepositoryProvider, baseSchedulerProvider);
  }

  public static AreaLocalDataSource provideAreaLocalDataSource(
      AppModule instance,
      Context context,
      PreferenceRepository preferenceRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // A null from the module turns into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAreaLocalDataSource(context, preferenceRepository, baseSchedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
