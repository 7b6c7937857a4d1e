/*
 * Builds CouponPresenter instances from seven providers, one per constructor argument, passed in
 * the constructor's order: view, address, coupon, user, location and product repositories, then
 * scheduler. get resolves every provider on each call, so each call constructs a new presenter,
 * which registers itself with the view through setPresenter. create only wraps the providers,
 * while newInstance builds directly from values the caller already has.
 */
package com.velvoro.velvoro.food.couponcode;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  /**
   * Nothing is resolved when the factory is built; providers are only queried inside get.
   */
  private final Provider<CouponContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public CouponPresenter_Factory(
      Provider<CouponContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public CouponPresenter get() {
    // All seven arguments have different types, so putting providers in the wrong order fails to
    // compile rather than wiring the wrong dependency.
    return new CouponPresenter(
        viewProvider.get(),
        addressRepositoryProvider.get(),
        couponRepositoryProvider.get(),
        userRepositoryProvider.get(),
        locationRepositoryProvider.get(),
        productRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  public static CouponPresenter_Factory create(
      Provider<CouponContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new CouponPresenter_Factory(
        viewProvider,
        addressRepositoryProvider,
        couponRepositoryProvider,
        userRepositoryProvider,
        locationRepositoryProvider,
        productRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * Skips the providers entirely; the presenter constructor still rejects any null argument
   * through checkNotNull.
   */
  public static CouponPresenter newInstance(
      CouponContract.View view,
      AddressRepository addressRepository,
      CouponRepository couponRepository,
      UserRepository userRepository,
      LocationRepository locationRepository,
      ProductRepository productRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new CouponPresenter(
        view,
        addressRepository,
        couponRepository,
        userRepository,
        locationRepository,
        productRepository,
        baseSchedulerProvider);
  }
}
