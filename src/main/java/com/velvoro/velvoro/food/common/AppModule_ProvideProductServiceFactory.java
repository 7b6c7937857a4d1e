/*
 * Turns a Retrofit instance into a ProductService by calling AppModule.provideProductService,
 * taking Retrofit from its provider at each get().
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final AppModule module;
  /**
   * Supplies the Retrofit handed to the module; Retrofit is the type
   * AppModule_ProvideRetrofitFactory produces.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideProductServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductService get() {
    return provideProductService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideProductServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideProductServiceFactory(module, retrofitProvider);
  }

  public static ProductService provideProductService(AppModule instance, Retrofit retrofit) {
    // A null service from the module ends here in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProductService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
