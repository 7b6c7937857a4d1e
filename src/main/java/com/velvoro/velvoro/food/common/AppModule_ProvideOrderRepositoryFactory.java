/*
 * Assembles an OrderRepository from a remote and a local order data source via
 * AppModule.provideOrderRepository. The module and the two source providers are fixed at
 * construction. Each get() resolves the providers and passes both results to the static
 * provideOrderRepository, which rejects null. No instance is cached by this class.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.local.OrderLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.OrderRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final AppModule module;

  private final Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  private final Provider<OrderLocalDataSource> orderLocalDataSourceProvider;

  public AppModule_ProvideOrderRepositoryFactory(
      AppModule module,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider,
      Provider<OrderLocalDataSource> orderLocalDataSourceProvider) {
    this.module = module;
    this.orderRemoteDataSourceProvider = orderRemoteDataSourceProvider;
    this.orderLocalDataSourceProvider = orderLocalDataSourceProvider;
  }

  @Override
  public OrderRepository get() {
    // The remote source is obtained before the local one, because Java evaluates arguments left to
    // right. An exception from the remote provider means the local provider is never asked.
    return provideOrderRepository(module, orderRemoteDataSourceProvider.get(), orderLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideOrderRepositoryFactory create(
      AppModule module,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider,
      Provider<OrderLocalDataSource> orderLocalDataSourceProvider) {
    // Parameters keep the constructor's order: module, remote provider, local provider.
    return new AppModule_ProvideOrderRepositoryFactory(
        module, orderRemoteDataSourceProvider, orderLocalDataSourceProvider);
  }

  public static OrderRepository provideOrderRepository(AppModule module,
      OrderRemoteDataSource orderRemoteDataSource, OrderLocalDataSource orderLocalDataSource) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOrderRepository(orderRemoteDataSource, orderLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
