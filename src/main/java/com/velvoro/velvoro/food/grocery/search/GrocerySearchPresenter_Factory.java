/*
 * Constructs GrocerySearchPresenter from six Providers, one per constructor argument. Each get()
 * reads all six and builds a new presenter, and create() is a shortcut for the constructor.
 * newInstance skips the Providers and takes the view as Object, casting it back to
 * GrocerySearchContract.View.
 */
package com.velvoro.velvoro.food.grocery.search;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrocerySearchPresenter_Factory implements Factory<GrocerySearchPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Supplies the view, which is passed to the presenter; the presenter calls setPresenter on it
   * during construction.
   */
  private final Provider<GrocerySearchContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GrocerySearchPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GrocerySearchContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GrocerySearchPresenter get() {
    // Providers are read in constructor order, and each call builds a new presenter that registers
    // itself with whatever view viewProvider returns. If get() is called twice with the same view,
    // the later presenter is the one left attached.
    return new GrocerySearchPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), productRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GrocerySearchPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GrocerySearchContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GrocerySearchPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, shopRepositoryProvider, productRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast on the next line. Anything that is not a
   * GrocerySearchContract.View throws ClassCastException before the presenter's null checks run. A
   * null view passes the cast and is then rejected by checkNotNull in the constructor.
   */
  public static GrocerySearchPresenter newInstance(PreferenceRepository preferenceRepository,
      UserRepository userRepository, ShopRepository shopRepository,
      ProductRepository productRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new GrocerySearchPresenter(preferenceRepository, userRepository, shopRepository, productRepository, (GrocerySearchContract.View) view, baseSchedulerProvider);
  }
}
