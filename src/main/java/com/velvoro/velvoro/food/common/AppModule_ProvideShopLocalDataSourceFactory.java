/*
 * Supplies ShopLocalDataSource instances to Dagger. It gathers a Context, a PreferenceRepository
 * and a BaseSchedulerProvider from their providers and passes them to
 * AppModule.provideShopLocalDataSource. The module and the three providers are fixed at
 * construction. get resolves the providers again on every call and delegates to the static
 * provideShopLocalDataSource, which can also be called directly with ready-made values. Nothing is
 * cached here, so whether instances are shared depends on the module method or on whoever holds
 * this factory.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.ShopLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShopLocalDataSourceFactory implements Factory<ShopLocalDataSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AppModule_ProvideShopLocalDataSourceFactory(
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
  public ShopLocalDataSource get() {
    // Java evaluates arguments left to right, so the context provider is asked first and the
    // scheduler provider last. An exception from any of them ends the call before the module
    // method runs.
    return provideShopLocalDataSource(module, contextProvider.get(), preferenceRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static AppModule_ProvideShopLocalDataSourceFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AppModule_ProvideShopLocalDataSourceFactory(module, contextProvider, preferenceRepositoryProvider, baseSchedulerProvider);
  }

  public static ShopLocalDataSource provideShopLocalDataSource(
      AppModule instance,
      Context context,
      PreferenceRepository preferenceRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideShopLocalDataSource(context, preferenceRepository, baseSchedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
