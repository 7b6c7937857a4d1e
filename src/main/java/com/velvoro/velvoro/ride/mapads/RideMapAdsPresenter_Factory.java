/*
 * Dagger factory that builds RideMapAdsPresenter from one Provider per constructor parameter. The
 * providers are stored in the constructor or in create, and each get call pulls a value from every
 * provider and passes them in the constructor's order. newInstance builds a presenter from plain
 * values for callers that already hold them.
 */
package com.velvoro.velvoro.ride.mapads;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.ride.ridedata.RideRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideMapAdsPresenter_Factory implements Factory<RideMapAdsPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RideRepository> rideRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<RideMapAdsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the providers. No dependency is requested until get is called.
   */
  public RideMapAdsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RideMapAdsContract.View> viewProvider,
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

  /**
   * Builds a new presenter on every call. Each instance registers itself with the view and starts
   * with its own empty subscription set.
   */
  @Override
  public RideMapAdsPresenter get() {
    // The argument order must match the presenter constructor: preference, user, ride, area,
    // location and address repositories, then view and scheduler provider.
    return new RideMapAdsPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        rideRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static RideMapAdsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RideRepository> rideRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RideMapAdsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new RideMapAdsPresenter_Factory(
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
   * The view is typed as Object and cast here. An object that is not a RideMapAdsContract.View
   * throws ClassCastException before the presenter is built.
   */
  public static RideMapAdsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      RideRepository rideRepository,
      AreaRepository areaRepository,
      LocationRepository locationRepository,
      AddressRepository addressRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new RideMapAdsPresenter(
        preferenceRepository,
        userRepository,
        rideRepository,
        areaRepository,
        locationRepository,
        addressRepository,
        (RideMapAdsContract.View) view,
        baseSchedulerProvider);
  }
}
