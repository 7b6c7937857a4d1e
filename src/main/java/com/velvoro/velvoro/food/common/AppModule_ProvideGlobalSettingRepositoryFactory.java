/*
 * Assembles a GlobalSettingRepository from a remote and a local global-setting data source by
 * calling AppModule.provideGlobalSettingRepository. Both sources are held as Providers set through
 * the constructor or create(), and get() resolves them on each call. The static
 * provideGlobalSettingRepository is the shared path for get() and for callers that already hold
 * both sources. It throws instead of returning null.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.local.GlobalSettingLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.GlobalSettingRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlobalSettingRepositoryFactory implements Factory<GlobalSettingRepository> {
  private final AppModule module;

  private final Provider<GlobalSettingRemoteDataSource> globalSettingRemoteDataSourceProvider;

  private final Provider<GlobalSettingLocalDataSource> globalSettingLocalDataSourceProvider;

  public AppModule_ProvideGlobalSettingRepositoryFactory(
      AppModule module,
      Provider<GlobalSettingRemoteDataSource> globalSettingRemoteDataSourceProvider,
      Provider<GlobalSettingLocalDataSource> globalSettingLocalDataSourceProvider) {
    this.module = module;
    this.globalSettingRemoteDataSourceProvider = globalSettingRemoteDataSourceProvider;
    this.globalSettingLocalDataSourceProvider = globalSettingLocalDataSourceProvider;
  }

  @Override
  public GlobalSettingRepository get() {
    // Arguments are evaluated left to right: remote first, then local. If the remote provider
    // throws, the local provider is never asked, and neither is the module.
    return provideGlobalSettingRepository(module, globalSettingRemoteDataSourceProvider.get(), globalSettingLocalDataSourceProvider.get());
  }

  /**
   * Takes the same three arguments in the same order as the constructor. Swapping the two
   * providers would not compile, because their generic types differ.
   */
  public static AppModule_ProvideGlobalSettingRepositoryFactory create(
      AppModule module,
      Provider<GlobalSettingRemoteDataSource> globalSettingRemoteDataSourceProvider,
      Provider<GlobalSettingLocalDataSource> globalSettingLocalDataSourceProvider) {
    return new AppModule_ProvideGlobalSettingRepositoryFactory(
        module, globalSettingRemoteDataSourceProvider, globalSettingLocalDataSourceProvider);
  }

  public static GlobalSettingRepository provideGlobalSettingRepository(AppModule module,
      GlobalSettingRemoteDataSource globalSettingRemoteDataSource,
      GlobalSettingLocalDataSource globalSettingLocalDataSource) {
    // A null from the module turns into a NullPointerException with this message, so consumers of
    // the repository never receive null.
    return Preconditions.checkNotNull(module.provideGlobalSettingRepository(globalSettingRemoteDataSource, globalSettingLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
