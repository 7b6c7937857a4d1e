/*
 * Supplies a GiftRepository to a Dagger graph by passing a remote and a local gift data source,
 * each taken from its own Provider, to AppModule.provideGiftRepository. The constructor or
 * create() stores the module and both providers. get() resolves both providers and forwards the
 * results to the static provideGiftRepository, which refuses a null result. Nothing is cached
 * here, so each get() asks both providers and the module again.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.local.GiftLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.GiftRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGiftRepositoryFactory implements Factory<GiftRepository> {
  private final AppModule module;

  private final Provider<GiftRemoteDataSource> giftRemoteDataSourceProvider;

  private final Provider<GiftLocalDataSource> giftLocalDataSourceProvider;

  public AppModule_ProvideGiftRepositoryFactory(
      AppModule module,
      Provider<GiftRemoteDataSource> giftRemoteDataSourceProvider,
      Provider<GiftLocalDataSource> giftLocalDataSourceProvider) {
    this.module = module;
    this.giftRemoteDataSourceProvider = giftRemoteDataSourceProvider;
    this.giftLocalDataSourceProvider = giftLocalDataSourceProvider;
  }

  @Override
  public GiftRepository get() {
    // Java evaluates arguments left to right, so the remote source is obtained before the local
    // one. If either provider throws, the module method is never reached.
    return provideGiftRepository(module, giftRemoteDataSourceProvider.get(), giftLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideGiftRepositoryFactory create(
      AppModule module,
      Provider<GiftRemoteDataSource> giftRemoteDataSourceProvider,
      Provider<GiftLocalDataSource> giftLocalDataSourceProvider) {
    return new AppModule_ProvideGiftRepositoryFactory(
        module, giftRemoteDataSourceProvider, giftLocalDataSourceProvider);
  }

  /**
   * Also callable directly with sources already in hand, skipping the providers.
   */
  public static GiftRepository provideGiftRepository(AppModule module,
      GiftRemoteDataSource giftRemoteDataSource, GiftLocalDataSource giftLocalDataSource) {
    return Preconditions.checkNotNull(module.provideGiftRepository(giftRemoteDataSource, giftLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
