/*
 * Builds a ShareOrderRepository from a remote and a local share-order data source by calling
 * AppModule.provideShareOrderRepository. The remote source traces back through ShareOrderService
 * to Retrofit and the local one through PreferenceRepository. Their providers resolve both chains
 * only when get() runs. The static method of the same name makes the module call and the non-null
 * check.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.local.ShareOrderLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.ShareOrderRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShareOrderRepositoryFactory implements Factory<ShareOrderRepository> {
  private final AppModule module;
  private final Provider<ShareOrderRemoteDataSource> shareOrderRemoteDataSourceProvider;

  private final Provider<ShareOrderLocalDataSource> shareOrderLocalDataSourceProvider;

  public AppModule_ProvideShareOrderRepositoryFactory(AppModule module, Provider<ShareOrderRemoteDataSource> shareOrderRemoteDataSourceProvider, Provider<ShareOrderLocalDataSource> shareOrderLocalDataSourceProvider) {
    this.module = module;
    this.shareOrderRemoteDataSourceProvider = shareOrderRemoteDataSourceProvider;
    this.shareOrderLocalDataSourceProvider = shareOrderLocalDataSourceProvider;
  }

  @Override
  public ShareOrderRepository get() {
    // Remote comes before local, by Java's left-to-right argument evaluation; an exception from
    // the remote provider means the local provider is never called.
    return provideShareOrderRepository(module, shareOrderRemoteDataSourceProvider.get(), shareOrderLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideShareOrderRepositoryFactory create(AppModule module, Provider<ShareOrderRemoteDataSource> shareOrderRemoteDataSourceProvider, Provider<ShareOrderLocalDataSource> shareOrderLocalDataSourceProvider) {
    return new AppModule_ProvideShareOrderRepositoryFactory(module, shareOrderRemoteDataSourceProvider, shareOrderLocalDataSourceProvider);
  }

  public static ShareOrderRepository provideShareOrderRepository(AppModule instance, ShareOrderRemoteDataSource shareOrderRemoteDataSource, ShareOrderLocalDataSource shareOrderLocalDataSource) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideShareOrderRepository(shareOrderRemoteDataSource, shareOrderLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
