/*
 * Builds an OrderRemoteDataSource by passing an OrderService, resolved from a stored Provider, to
 * AppModule.provideOrderRemoteDataSource. get() repeats the lookup and the module call each time.
 * The static method applies the same steps to a service the caller supplies.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.OrderRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderRemoteDataSourceFactory implements Factory<OrderRemoteDataSource> {
  private final AppModule module;

  private final Provider<OrderService> orderServiceProvider;

  public AppModule_ProvideOrderRemoteDataSourceFactory(
      AppModule module, Provider<OrderService> orderServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderRemoteDataSource get() {
    // If the OrderService provider throws, the exception escapes here and the module is not
    // invoked.
    return provideOrderRemoteDataSource(module, orderServiceProvider.get());
  }

  public static AppModule_ProvideOrderRemoteDataSourceFactory create(
      AppModule module, Provider<OrderService> orderServiceProvider) {
    return new AppModule_ProvideOrderRemoteDataSourceFactory(module, orderServiceProvider);
  }

  public static OrderRemoteDataSource provideOrderRemoteDataSource(AppModule module,
      OrderService orderService) {
    // A null return from the module is converted into a NullPointerException bearing this message.
    return Preconditions.checkNotNull(module.provideOrderRemoteDataSource(orderService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
