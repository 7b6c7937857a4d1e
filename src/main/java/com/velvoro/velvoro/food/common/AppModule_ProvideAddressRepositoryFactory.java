/*
 * A Dagger factory that builds the AddressRepository. get() pulls the remote and local address
 * data sources from their two providers and passes both to AppModule.provideAddressRepository. The
 * static create method builds the factory from a module and two providers, and the static provide
 * method calls the module directly. Both paths reject a null result with a NullPointerException.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.local.AddressLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.AddressRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  private final AppModule module;

  private final Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider;

  private final Provider<AddressLocalDataSource> addressLocalDataSourceProvider;

  public AppModule_ProvideAddressRepositoryFactory(
      AppModule module,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider,
      Provider<AddressLocalDataSource> addressLocalDataSourceProvider) {
    this.module = module;
    this.addressRemoteDataSourceProvider = addressRemoteDataSourceProvider;
    this.addressLocalDataSourceProvider = addressLocalDataSourceProvider;
  }

  @Override
  public AddressRepository get() {
    // Arguments are evaluated left to right, so the remote source is obtained from its provider
    // before the local one; each get() here calls both providers again.
    return provideAddressRepository(
        module, addressRemoteDataSourceProvider.get(), addressLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideAddressRepositoryFactory create(
      AppModule module,
      Provider<AddressRemoteDataSource> addressRemoteDataSourceProvider,
      Provider<AddressLocalDataSource> addressLocalDataSourceProvider) {
    return new AppModule_ProvideAddressRepositoryFactory(
        module, addressRemoteDataSourceProvider, addressLocalDataSourceProvider);
  }

  public static AddressRepository provideAddressRepository(
      AppModule instance,
      AddressRemoteDataSource addressRemoteDataSource,
      AddressLocalDataSource addressLocalDataSource) {
    // The message names the rule being enforced: a @Provides method that is not marked @Nullable
    // must not return null.
    return Preconditions.checkNotNull(
        instance.provideAddressRepository(addressRemoteDataSource, addressLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
