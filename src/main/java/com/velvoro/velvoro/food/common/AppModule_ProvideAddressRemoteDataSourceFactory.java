/*
 * A Dagger factory that builds an AddressRemoteDataSource. get() fetches the AddressService from
 * its provider and hands it to the module's provider method. The static provide method wraps that
 * call in a null check, so a null from the module fails immediately instead of being injected.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.AddressRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.AddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAddressRemoteDataSourceFactory implements Factory<AddressRemoteDataSource> {
  private final AppModule module;

  private final Provider<AddressService> addressServiceProvider;

  public AppModule_ProvideAddressRemoteDataSourceFactory(
      AppModule module, Provider<AddressService> addressServiceProvider) {
    this.module = module;
    this.addressServiceProvider = addressServiceProvider;
  }

  @Override
  public AddressRemoteDataSource get() {
    // Nothing is cached here; each call to get() asks the service provider again and creates a new
    // data source.
    return provideAddressRemoteDataSource(module, addressServiceProvider.get());
  }

  public static AppModule_ProvideAddressRemoteDataSourceFactory create(
      AppModule module, Provider<AddressService> addressServiceProvider) {
    return new AppModule_ProvideAddressRemoteDataSourceFactory(module, addressServiceProvider);
  }

  public static AddressRemoteDataSource provideAddressRemoteDataSource(
      AppModule instance, AddressService addressService) {
    return Preconditions.checkNotNull(
        instance.provideAddressRemoteDataSource(addressService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
