/*
 * Builds AddressManagementPresenter instances from five javax.inject Providers, one for each
 * constructor argument. create() wraps the providers in a factory whose get() builds a presenter
 * on demand. newInstance builds one directly from ready values. Arguments always go to the
 * constructor in the order view, address repository, user repository, location repository,
 * scheduler. Because the presenter constructor calls setPresenter on its view, building a
 * presenter also registers it with the view.
 */
package com.velvoro.velvoro.food.addressmanagement;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressManagementPresenter_Factory implements Factory<AddressManagementPresenter> {
  private final Provider<AddressManagementContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AddressManagementPresenter_Factory(
      Provider<AddressManagementContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public AddressManagementPresenter get() {
    // Every call asks all five providers for values and creates a new presenter. The view is left
    // holding the presenter from the most recent get().
    return new AddressManagementPresenter(
        viewProvider.get(),
        addressRepositoryProvider.get(),
        userRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  public static AddressManagementPresenter_Factory create(
      Provider<AddressManagementContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AddressManagementPresenter_Factory(
        viewProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        locationRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * Skips providers entirely. The constructor's checkNotNull still rejects any null argument.
   */
  public static AddressManagementPresenter newInstance(
      AddressManagementContract.View view,
      AddressRepository addressRepository,
      UserRepository userRepository,
      LocationRepository locationRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new AddressManagementPresenter(
        view,
        addressRepository,
        userRepository,
        locationRepository,
        baseSchedulerProvider);
  }
}
