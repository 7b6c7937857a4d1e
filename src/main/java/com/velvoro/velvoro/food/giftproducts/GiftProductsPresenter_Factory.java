/*
 * Dagger factory that builds a new GiftProductsPresenter on each get(), reading the five
 * dependencies from their own Providers in constructor order. create() wraps ready providers,
 * while newInstance() builds a presenter straight from values.
 */
package com.velvoro.velvoro.food.giftproducts;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftProductsPresenter_Factory implements Factory<GiftProductsPresenter> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GiftProductsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Stores the providers without calling them; values are requested only in get().
   */
  public GiftProductsPresenter_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GiftProductsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GiftProductsPresenter get() {
    // Each call pulls current values from the providers and constructs a new presenter, whose
    // constructor null-checks them and registers the presenter with the view.
    return new GiftProductsPresenter(
        productRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        userRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static GiftProductsPresenter_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GiftProductsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GiftProductsPresenter_Factory(
        productRepositoryProvider,
        areaRepositoryProvider,
        userRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast back to GiftProductsContract.View, so a value of any other type
   * throws ClassCastException here.
   */
  public static GiftProductsPresenter newInstance(
      ProductRepository productRepository,
      AreaRepository areaRepository,
      UserRepository userRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new GiftProductsPresenter(
        productRepository, areaRepository, userRepository, (GiftProductsContract.View) view, baseSchedulerProvider);
  }
}
