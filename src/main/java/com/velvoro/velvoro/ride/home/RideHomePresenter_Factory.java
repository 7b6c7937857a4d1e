/*
 * Builds RideHomePresenter instances for the injection graph from eight providers, one per
 * constructor parameter. create() wraps the providers, get() calls each provider once and passes
 * the results in the presenter's constructor order, and newInstance() builds a presenter straight
 * from already resolved values.
 */
package com.velvoro.velvoro.ride.home;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.ride.ridedata.RideRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields hold providers, not values, so each dependency is resolved only when get() runs.
 */
public final class RideHomePresenter_Factory implements Factory<RideHomePresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RideRepository> rideRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<RideHomeContract.View> viewProvider;

  /**
   * Despite the field name, this is the provider of the scheduler provider passed to the presenter
   * as its last argument.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public RideHomePresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RideHomeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.rideRepositoryProvider = rideRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public RideHomePresenter get() {
    // Arguments are positional: the order preference, user, ride, area, location, address, view,
    // scheduler must match the presenter constructor, which differs from the order it assigns its
    // fields.
    return new RideHomePresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        rideRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Only stores the providers; no provider is called until get().
   */
  public static RideHomePresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RideHomeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideHomePresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        rideRepositoryProvider,
        areaRepositoryProvider,
        locationRepositoryProvider,
        addressRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast below, so a value that is not a RideHomeContract.View
   * fails with a ClassCastException.
   */
  public static RideHomePresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      RideRepository rideRepository,
      AreaRepository areaRepository,
      LocationRepository locationRepository,
      AddressRepository addressRepository,
      Object view,
      BaseSchedulerProvider schedulerProvider) {
    // Builds the presenter directly from the given values, with no providers involved, so each
    // call still runs the constructor's null checks and setPresenter.
    return new RideHomePresenter(
        preferenceRepository,
        userRepository,
        rideRepository,
        areaRepository,
        locationRepository,
        addressRepository,
        (RideHomeContract.View) view,
        schedulerProvider);
  }
}
