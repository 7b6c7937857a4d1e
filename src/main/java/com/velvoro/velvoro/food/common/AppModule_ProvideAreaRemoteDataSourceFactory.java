/*
 * Produces an AreaRemoteDataSource by obtaining an AreaService from its provider and passing it to
 * the module's provideAreaRemoteDataSource, with a null check on the result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.AreaRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.AreaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAreaRemoteDataSourceFactory implements Factory<AreaRemoteDataSource> {
  private final AppModule module;

  private final Provider<AreaService> areaServiceProvider;

  public AppModule_ProvideAreaRemoteDataSourceFactory(AppModule module, Provider<AreaService> areaServiceProvider) {
    this.module = module;
    this.areaServiceProvider = areaServiceProvider;
  }

  @Override
  public AreaRemoteDataSource get() {
    // The AreaService is requested anew on each call; whether that yields the same instance
    // depends on the provider passed to create or the constructor.
    return provideAreaRemoteDataSource(module, areaServiceProvider.get());
  }

  public static AppModule_ProvideAreaRemoteDataSourceFactory create(AppModule module, Provider<AreaService> areaServiceProvider) {
    return new AppModule_ProvideAreaRemoteDataSourceFactory(module, areaServiceProvider);
  }

  public static AreaRemoteDataSource provideAreaRemoteDataSource(AppModule instance,
      AreaService areaService) {
    // Fails with NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAreaRemoteDataSource(areaService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
