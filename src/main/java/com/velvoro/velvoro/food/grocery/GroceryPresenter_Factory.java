/*
 * Builds GroceryPresenter instances from six Providers, one per constructor argument, and makes a
 * new presenter on every get call. The constructor and create take the same providers. newInstance
 * builds a presenter directly from ready values.
 */
package com.velvoro.velvoro.food.grocery;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryPresenter_Factory implements Factory<GroceryPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<GroceryContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the providers. None is called until get, so building the factory creates no
   * dependencies.
   */
  public GroceryPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GroceryPresenter get() {
    // Each get asks every provider again and builds a new presenter, so instances are shared only
    // if the providers return shared objects. Provider order matches the constructor: preference,
    // user, shop, product, view, scheduler.
    return new GroceryPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), productRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GroceryPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GroceryPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, shopRepositoryProvider, productRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast to GroceryContract.View. Passing another type
   * throws ClassCastException at the cast, before the presenter constructor runs. A null passes
   * the cast and then fails the presenter's own null check.
   */
  public static GroceryPresenter newInstance(PreferenceRepository preferenceRepository,
      UserRepository userRepository, ShopRepository shopRepository,
      ProductRepository productRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new GroceryPresenter(preferenceRepository, userRepository, shopRepository, productRepository, (GroceryContract.View) view, baseSchedulerProvider);
  }
}
