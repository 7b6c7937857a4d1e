/*
 * Yields a LocationRepository built only from a LocationLocalDataSource, through
 * AppModule.provideLocationRepository. No remote source is taken, unlike the order, gift and
 * global-setting repository factories. get() resolves the stored provider on every call and passes
 * the result to the static method.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.local.LocationLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final AppModule module;

  private final Provider<LocationLocalDataSource> locationLocalDataSourceProvider;

  public AppModule_ProvideLocationRepositoryFactory(
      AppModule module,
      Provider<LocationLocalDataSource> locationLocalDataSourceProvider) {
    this.module = module;
    this.locationLocalDataSourceProvider = locationLocalDataSourceProvider;
  }

  @Override
  public LocationRepository get() {
    // The local source is fetched first. Any exception from its provider propagates without the
    // module being called.
    return provideLocationRepository(module, locationLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideLocationRepositoryFactory create(
      AppModule module,
      Provider<LocationLocalDataSource> locationLocalDataSourceProvider) {
    return new AppModule_ProvideLocationRepositoryFactory(
        module, locationLocalDataSourceProvider);
  }

  public static LocationRepository provideLocationRepository(AppModule module,
      LocationLocalDataSource locationLocalDataSource) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideLocationRepository(locationLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
