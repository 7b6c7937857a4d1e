/*
 * Builds AreasPresenter instances from seven providers, one per constructor dependency. The
 * factory stores the providers and asks them for values only when get is called. create wraps the
 * same providers, and newInstance builds a presenter from values already in hand.
 */
package com.velvoro.velvoro.food.areas;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreasPresenter_Factory implements Factory<AreasPresenter> {
  /**
   * Each provider is queried on every get call, never when the factory is built.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<AreasContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AreasPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AreasContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new presenter, so two calls give two
   * separate presenters.
   */
  @Override
  public AreasPresenter get() {
    // The argument order must match the presenter constructor: preference, area, view, address,
    // location, user, scheduler. This differs from the order in which the constructor assigns its
    // fields.
    return new AreasPresenter(
        preferenceRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        addressRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        userRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Same as the constructor; it exists so callers need not use new.
   */
  public static AreasPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AreasContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AreasPresenter_Factory(
        preferenceRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        addressRepositoryProvider,
        locationRepositoryProvider,
        userRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast, so passing anything that is not an AreasContract.View
   * throws ClassCastException.
   */
  public static AreasPresenter newInstance(
      PreferenceRepository preferenceRepository,
      AreaRepository areaRepository,
      Object view,
      AddressRepository addressRepository,
      LocationRepository locationRepository,
      UserRepository userRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new AreasPresenter(
        preferenceRepository,
        areaRepository,
        (AreasContract.View) view,
        addressRepository,
        locationRepository,
        userRepository,
        baseSchedulerProvider);
  }
}
