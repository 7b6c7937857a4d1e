/*
 * Obtains a RideService from a Retrofit via AppModule.provideRideService, reading Retrofit from
 * its provider on each get().
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.ride.ridedata.RideService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideRideServiceFactory implements Factory<RideService> {
  private final AppModule module;

  /**
   * Holds the Retrofit provider unqueried until get(); the same Retrofit type also feeds the
   * product and share-order service factories.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideRideServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RideService get() {
    return provideRideService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideRideServiceFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideRideServiceFactory(module, retrofitProvider);
  }

  public static RideService provideRideService(AppModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRideService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
