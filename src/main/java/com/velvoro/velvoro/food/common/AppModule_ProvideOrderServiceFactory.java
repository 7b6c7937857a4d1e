/*
 * Turns a Retrofit, taken from a stored Provider, into an OrderService by calling
 * AppModule.provideOrderService. get() resolves the Retrofit on each call. The static method does
 * the same for a Retrofit already available.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideOrderServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderService get() {
    // Nothing is memoised here, so repeated calls each run the provider and the module.
    return provideOrderService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideOrderServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideOrderServiceFactory(module, retrofitProvider);
  }

  public static OrderService provideOrderService(AppModule module, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideOrderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
