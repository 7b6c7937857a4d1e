/*
 * Supplies a RideLocalDataSource from the ride package, built by
 * AppModule.provideRideLocalDataSource from a PreferenceRepository, the same input the product and
 * share-order local source factories take.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.ride.ridedata.local.RideLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRideLocalDataSourceFactory implements Factory<RideLocalDataSource> {
  private final AppModule module;

  /**
   * Queried for the repository only inside get(), never in the constructor or create().
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideRideLocalDataSourceFactory(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public RideLocalDataSource get() {
    // No instance is kept, so each call invokes the module method again.
    return provideRideLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideRideLocalDataSourceFactory create(AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideRideLocalDataSourceFactory(module, preferenceRepositoryProvider);
  }

  public static RideLocalDataSource provideRideLocalDataSource(AppModule instance, PreferenceRepository preferenceRepository) {
    // checkNotNull passes a non-null source straight through and otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRideLocalDataSource(preferenceRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
