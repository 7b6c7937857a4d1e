/*
 * Builds a PreferenceLocalDataSource for Dagger by handing a SharedPreferences, a PackageInfo and
 * a Gson, each taken from its provider, to the stored AppModule's
 * providePreferenceLocalDataSource. get() is the instance path. The static method of the same name
 * makes the module call and rejects a null result, so code that already holds the three objects
 * can use it without a factory.
 */
package com.velvoro.velvoro.food.common;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.velvoro.velvoro.food.data.source.local.PreferenceLocalDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceLocalDataSourceFactory implements Factory<PreferenceLocalDataSource> {
  /**
   * AppModule instance whose method builds the data source; every get() goes through it.
   */
  private final AppModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PackageInfo> packageInfoProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePreferenceLocalDataSourceFactory(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PackageInfo> packageInfoProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceLocalDataSource get() {
    // Providers are queried here, not at construction, in Java's left-to-right argument order,
    // starting with SharedPreferences. No result is kept, so each get() repeats the whole chain.
    return providePreferenceLocalDataSource(module, sharedPreferencesProvider.get(), packageInfoProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePreferenceLocalDataSourceFactory create(AppModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PackageInfo> packageInfoProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePreferenceLocalDataSourceFactory(module, sharedPreferencesProvider, packageInfoProvider, gsonProvider);
  }

  public static PreferenceLocalDataSource providePreferenceLocalDataSource(AppModule instance, SharedPreferences sharedPreferences, PackageInfo packageInfo, Gson gson) {
    return Preconditions.checkNotNull(instance.providePreferenceLocalDataSource(sharedPreferences, packageInfo, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
