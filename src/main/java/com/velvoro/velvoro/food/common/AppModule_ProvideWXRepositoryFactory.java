/*
 * Builds a WXRepository from a single WXRemoteDataSource by passing it to
 * AppModule.provideWXRepository. Unlike the shop and user repositories, it takes no local source.
 * get resolves the remote source on each call and delegates to the static provideWXRepository.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.WXRepository;
import com.velvoro.velvoro.food.data.source.remote.WXRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWXRepositoryFactory implements Factory<WXRepository> {
  private final AppModule module;

  private final Provider<WXRemoteDataSource> wXRemoteDataSourceProvider;

  public AppModule_ProvideWXRepositoryFactory(
      AppModule module, Provider<WXRemoteDataSource> wXRemoteDataSourceProvider) {
    this.module = module;
    this.wXRemoteDataSourceProvider = wXRemoteDataSourceProvider;
  }

  @Override
  public WXRepository get() {
    // Each call fetches the remote source again. This factory keeps no repository between calls.
    return provideWXRepository(module, wXRemoteDataSourceProvider.get());
  }

  public static AppModule_ProvideWXRepositoryFactory create(
      AppModule module, Provider<WXRemoteDataSource> wXRemoteDataSourceProvider) {
    // Equivalent to the constructor. It only stores the module and the provider.
    return new AppModule_ProvideWXRepositoryFactory(module, wXRemoteDataSourceProvider);
  }

  public static WXRepository provideWXRepository(
      AppModule instance, WXRemoteDataSource wXRemoteDataSource) {
    // A null repository from the module causes a NullPointerException with this message, not a
    // null return.
    return Preconditions.checkNotNull(
        instance.provideWXRepository(wXRemoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
