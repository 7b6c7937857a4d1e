/*
 * Produces a ShareOrderService by handing a Retrofit, read from its provider at each get(), to
 * AppModule.provideShareOrderService.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ShareOrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideShareOrderServiceFactory implements Factory<ShareOrderService> {
  private final AppModule module;
  /**
   * Supplies the Retrofit that the module turns into the service; it is not queried at
   * construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideShareOrderServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShareOrderService get() {
    return provideShareOrderService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideShareOrderServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideShareOrderServiceFactory(module, retrofitProvider);
  }

  public static ShareOrderService provideShareOrderService(AppModule instance, Retrofit retrofit) {
    // Returns the module's output as is unless it is null, in which case checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShareOrderService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
