/*
 * Builds GoogleMapPointsPresenter instances for dependency injection from seven providers, one for
 * each constructor parameter. create() and the constructor only store the providers. Each get()
 * pulls one value from every provider and constructs a new presenter, which its own constructor
 * then null-checks and links to the view. newInstance() builds a presenter directly from plain
 * values instead of providers.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleMapPointsPresenter_Factory implements Factory<GoogleMapPointsPresenter> {
  /**
   * Providers are read only inside get(), so each value is resolved when a presenter is built, not
   * when this factory is created.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GoogleMapPointsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public GoogleMapPointsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleMapPointsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {

    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public GoogleMapPointsPresenter get() {
    // Values go in the presenter constructor's parameter order: preference repository first, view
    // second, scheduler third, then the shop, location, area and address repositories.
    return new GoogleMapPointsPresenter(
        preferenceRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get(),
        shopRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        addressRepositoryProvider.get());
  }

  public static GoogleMapPointsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GoogleMapPointsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new GoogleMapPointsPresenter_Factory(
        preferenceRepositoryProvider,
        viewProvider,
        baseSchedulerProvider,
        shopRepositoryProvider,
        locationRepositoryProvider,
        areaRepositoryProvider,
        addressRepositoryProvider);
  }

  /**
   * The view arrives typed as Object and is cast, so a value that is not a
   * GoogleMapPointsContract.View fails with a ClassCastException before any presenter exists.
   */
  public static GoogleMapPointsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      Object shopsView,
      BaseSchedulerProvider schedulerProvider,
      ShopRepository shopRepository,
      LocationRepository locationRepository,
      AreaRepository areaRepository,
      AddressRepository addressRepository) {
    return new GoogleMapPointsPresenter(
        preferenceRepository,
        (GoogleMapPointsContract.View) shopsView,
        schedulerProvider,
        shopRepository,
        locationRepository,
        areaRepository,
        addressRepository);
  }
}
