/*
 * Assembles a ProductRepository by passing a remote data source, a local data source and a Gson to
 * AppModule.provideProductRepository. The three inputs come from providers read inside get(), so
 * the whole chain behind each one, such as the PreferenceRepository behind the local source, is
 * resolved at that moment. The static method of the same name makes the module call and enforces a
 * non-null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.local.ProductLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.ProductRemoteDataSource;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final AppModule module;
  private final Provider<ProductRemoteDataSource> productRemoteDataSourceProvider;

  private final Provider<ProductLocalDataSource> productLocalDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideProductRepositoryFactory(AppModule module, Provider<ProductRemoteDataSource> productRemoteDataSourceProvider, Provider<ProductLocalDataSource> productLocalDataSourceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.productRemoteDataSourceProvider = productRemoteDataSourceProvider;
    this.productLocalDataSourceProvider = productLocalDataSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductRepository get() {
    // Java evaluates these arguments left to right, so the remote source is obtained before the
    // local source and Gson. An exception from an earlier provider stops the later ones from being
    // queried.
    return provideProductRepository(module, productRemoteDataSourceProvider.get(), productLocalDataSourceProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideProductRepositoryFactory create(AppModule module, Provider<ProductRemoteDataSource> productRemoteDataSourceProvider, Provider<ProductLocalDataSource> productLocalDataSourceProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideProductRepositoryFactory(module, productRemoteDataSourceProvider, productLocalDataSourceProvider, gsonProvider);
  }

  public static ProductRepository provideProductRepository(AppModule instance, ProductRemoteDataSource productRemoteDataSource, ProductLocalDataSource productLocalDataSource, Gson gson) {
    return Preconditions.checkNotNull(instance.provideProductRepository(productRemoteDataSource, productLocalDataSource, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
