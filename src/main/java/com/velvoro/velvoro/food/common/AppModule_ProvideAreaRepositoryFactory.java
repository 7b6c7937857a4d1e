/*
 * Assembles an AreaRepository from a remote and a local area data source. Both come from providers
 * that get resolves on each call, remote first and then local, before handing them to the module's
 * provideAreaRepository. The static helper then checks that the module did not return null.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.local.AreaLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.AreaRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAreaRepositoryFactory implements Factory<AreaRepository> {
  private final AppModule module;

  private final Provider<AreaRemoteDataSource> areaRemoteDataSourceProvider;

  private final Provider<AreaLocalDataSource> areaLocalDataSourceProvider;

  public AppModule_ProvideAreaRepositoryFactory(
      AppModule module,
      Provider<AreaRemoteDataSource> areaRemoteDataSourceProvider,
      Provider<AreaLocalDataSource> areaLocalDataSourceProvider) {
    this.module = module;
    this.areaRemoteDataSourceProvider = areaRemoteDataSourceProvider;
    this.areaLocalDataSourceProvider = areaLocalDataSourceProvider;
  }

  @Override
  public AreaRepository get() {
    // Argument order matters: the module method takes the remote source first and the local source
    // second, matching the order of the provider fields.
    return provideAreaRepository(
        module, areaRemoteDataSourceProvider.get(), areaLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideAreaRepositoryFactory create(
      AppModule module,
      Provider<AreaRemoteDataSource> areaRemoteDataSourceProvider,
      Provider<AreaLocalDataSource> areaLocalDataSourceProvider) {
    return new AppModule_ProvideAreaRepositoryFactory(
        module, areaRemoteDataSourceProvider, areaLocalDataSourceProvider);
  }

  public static AreaRepository provideAreaRepository(
      AppModule instance,
      AreaRemoteDataSource areaRemoteDataSource,
      AreaLocalDataSource areaLocalDataSource) {
    // Non-null guard: a null repository from the module raises NullPointerException with this
    // message instead of being handed to callers.
    return Preconditions.checkNotNull(instance.provideAreaRepository(areaRemoteDataSource, areaLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
