/*
 * Wraps AppModule.provideProductRemoteDataSource so Dagger can obtain a ProductRemoteDataSource.
 * get() fetches a ProductService from its provider and passes it through the static helper, which
 * refuses a null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.ProductRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductRemoteDataSourceFactory implements Factory<ProductRemoteDataSource> {
  private final AppModule module;
  private final Provider<ProductService> productServiceProvider;

  public AppModule_ProvideProductRemoteDataSourceFactory(AppModule module, Provider<ProductService> productServiceProvider) {
    this.module = module;
    this.productServiceProvider = productServiceProvider;
  }

  @Override
  public ProductRemoteDataSource get() {
    // Makes one ProductService lookup per call; whether repeated calls share a service depends on
    // the provider passed in, not on this class.
    return provideProductRemoteDataSource(module, productServiceProvider.get());
  }

  public static AppModule_ProvideProductRemoteDataSourceFactory create(AppModule module, Provider<ProductService> productServiceProvider) {
    // Same as calling the constructor, offered as a static entry point.
    return new AppModule_ProvideProductRemoteDataSourceFactory(module, productServiceProvider);
  }

  public static ProductRemoteDataSource provideProductRemoteDataSource(AppModule instance, ProductService productService) {
    return Preconditions.checkNotNull(instance.provideProductRemoteDataSource(productService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
