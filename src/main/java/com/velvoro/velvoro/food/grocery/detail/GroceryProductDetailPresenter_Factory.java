/*
 * Builds grocery detail presenters from six providers, one per constructor argument. get() asks
 * each provider for a value and passes them to the constructor in order, so each call yields a new
 * presenter; create() wraps providers into a factory and newInstance() builds one from ready
 * values. Null checks happen in the presenter constructor.
 */
package com.velvoro.velvoro.food.grocery.detail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryProductDetailPresenter_Factory implements Factory<GroceryProductDetailPresenter> {
  /**
   * One provider per presenter constructor parameter; they are only stored here and read on each
   * get().
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<GroceryProductDetailContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GroceryProductDetailPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryProductDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GroceryProductDetailPresenter get() {
    // Providers are queried in parameter order: preference, user, shop and product repository,
    // view, scheduler provider; a provider returning null makes the constructor throw.
    return new GroceryProductDetailPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), productRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Only stores the providers; none is queried until get() runs.
   */
  public static GroceryProductDetailPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryProductDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GroceryProductDetailPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, shopRepositoryProvider, productRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * Bypasses providers and takes ready values; the view arrives as Object and is cast back, so a
   * value not implementing the view interface throws ClassCastException before any presenter is
   * built.
   */
  public static GroceryProductDetailPresenter newInstance(
      PreferenceRepository preferenceRepository, UserRepository userRepository,
      ShopRepository shopRepository, ProductRepository productRepository,
      Object view, BaseSchedulerProvider schedulerProvider) {
    return new GroceryProductDetailPresenter(preferenceRepository, userRepository, shopRepository, productRepository, (GroceryProductDetailContract.View) view, schedulerProvider);
  }
}
