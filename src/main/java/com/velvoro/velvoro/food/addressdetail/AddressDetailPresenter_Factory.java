/*
 * Builds address presenters from five providers, one per constructor parameter. get fetches a
 * value from each provider in constructor order and returns a new presenter on every call, since
 * the factory keeps no instance. newInstance skips the providers and takes ready values.
 */
package com.velvoro.velvoro.food.addressdetail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDetailPresenter_Factory implements Factory<AddressDetailPresenter> {
  /**
   * The stored providers are read only inside get(), so nothing is resolved until a presenter is
   * requested.
   */
  private final Provider<AddressDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AddressDetailPresenter_Factory(
      Provider<AddressDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public AddressDetailPresenter get() {
    // The argument order must match the constructor: view, then the user, location and address
    // repositories, then the scheduler. Putting a provider in the wrong slot would not compile,
    // because the five parameter types all differ.
    return new AddressDetailPresenter(
        viewProvider.get(),
        userRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static shortcut to the constructor, taking the providers in the same order.
   */
  public static AddressDetailPresenter_Factory create(
      Provider<AddressDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AddressDetailPresenter_Factory(viewProvider, userRepositoryProvider, locationRepositoryProvider, addressRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * Builds a presenter straight from values, still going through the constructor's null checks and
   * its view registration.
   */
  public static AddressDetailPresenter newInstance(
      AddressDetailContract.View addressView,
      UserRepository userRepository,
      LocationRepository locationRepository,
      AddressRepository addressRepository,
      BaseSchedulerProvider schedulerProvider) {
    return new AddressDetailPresenter(addressView, userRepository, locationRepository, addressRepository, schedulerProvider);
  }
}
