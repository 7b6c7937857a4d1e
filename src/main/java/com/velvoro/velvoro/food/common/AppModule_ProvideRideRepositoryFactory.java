/*
 * Produces a RideRepository by combining a RideRemoteDataSource and a RideLocalDataSource through
 * AppModule.provideRideRepository. Both sources come from providers held in fields and are
 * requested only when get() runs. The static helper then makes the module call and rejects null.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.ride.ridedata.RideRepository;
import com.velvoro.velvoro.ride.ridedata.local.RideLocalDataSource;
import com.velvoro.velvoro.ride.ridedata.remote.RideRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRideRepositoryFactory implements Factory<RideRepository> {
  private final AppModule module;

  private final Provider<RideRemoteDataSource> rideRemoteDataSourceProvider;

  private final Provider<RideLocalDataSource> rideLocalDataSourceProvider;

  public AppModule_ProvideRideRepositoryFactory(AppModule module,
      Provider<RideRemoteDataSource> rideRemoteDataSourceProvider,
      Provider<RideLocalDataSource> rideLocalDataSourceProvider) {
    this.module = module;
    this.rideRemoteDataSourceProvider = rideRemoteDataSourceProvider;
    this.rideLocalDataSourceProvider = rideLocalDataSourceProvider;
  }

  @Override
  public RideRepository get() {
    // The remote source is requested first, then the local one, following Java's left-to-right
    // argument order. If the remote provider throws, the local one is never asked.
    return provideRideRepository(module, rideRemoteDataSourceProvider.get(), rideLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideRideRepositoryFactory create(AppModule module,
      Provider<RideRemoteDataSource> rideRemoteDataSourceProvider,
      Provider<RideLocalDataSource> rideLocalDataSourceProvider) {
    return new AppModule_ProvideRideRepositoryFactory(module, rideRemoteDataSourceProvider, rideLocalDataSourceProvider);
  }

  public static RideRepository provideRideRepository(AppModule instance,
      RideRemoteDataSource rideRemoteDataSource, RideLocalDataSource rideLocalDataSource) {
    // A null repository from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRideRepository(rideRemoteDataSource, rideLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
