/*
 * Supplies an AddressService on demand by pulling a Retrofit from its provider and handing it to
 * the module's provideAddressService method, rejecting a null result.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.AddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAddressServiceFactory implements Factory<AddressService> {
  private final AppModule module;

  /**
   * Read on each get call, so the Retrofit used is whatever this provider returns at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideAddressServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressService get() {
    return provideAddressService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideAddressServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideAddressServiceFactory(module, retrofitProvider);
  }

  public static AddressService provideAddressService(AppModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive null from this helper.
    return Preconditions.checkNotNull(instance.provideAddressService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
