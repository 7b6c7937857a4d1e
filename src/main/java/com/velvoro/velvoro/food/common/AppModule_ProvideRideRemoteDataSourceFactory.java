/*
 * Gives Dagger a RideRemoteDataSource by passing a RideService, taken from its provider, to
 * AppModule.provideRideRemoteDataSource. The static helper makes that call and the null check, so
 * it can also be used without a factory.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.ride.ridedata.RideService;
import com.velvoro.velvoro.ride.ridedata.remote.RideRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRideRemoteDataSourceFactory implements Factory<RideRemoteDataSource> {
  private final AppModule module;

  /**
   * RideService is the type AppModule_ProvideRideServiceFactory produces from a Retrofit.
   */
  private final Provider<RideService> rideServiceProvider;

  public AppModule_ProvideRideRemoteDataSourceFactory(AppModule module, Provider<RideService> rideServiceProvider) {
    this.module = module;
    this.rideServiceProvider = rideServiceProvider;
  }

  @Override
  public RideRemoteDataSource get() {
    // Resolves the service at call time and returns whatever the module builds from it.
    return provideRideRemoteDataSource(module, rideServiceProvider.get());
  }

  public static AppModule_ProvideRideRemoteDataSourceFactory create(AppModule module, Provider<RideService> rideServiceProvider) {
    return new AppModule_ProvideRideRemoteDataSourceFactory(module, rideServiceProvider);
  }

  public static RideRemoteDataSource provideRideRemoteDataSource(AppModule instance,
      RideService rideService) {
    return Preconditions.checkNotNull(instance.provideRideRemoteDataSource(rideService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
