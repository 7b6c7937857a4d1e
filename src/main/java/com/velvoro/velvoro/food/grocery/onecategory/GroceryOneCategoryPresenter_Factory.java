/*
 * Builds GroceryOneCategoryPresenter from six providers, one per constructor argument. The static
 * create method is for wiring, and the static newInstance method is for callers that already hold
 * the values. Nothing is cached: each get call pulls a fresh value from every provider and
 * constructs a new presenter.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryOneCategoryPresenter_Factory
    implements Factory<GroceryOneCategoryPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<GroceryOneCategoryContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Stores the providers without resolving them; values are fetched only when get runs, so
   * building the factory creates no dependencies.
   */
  public GroceryOneCategoryPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryOneCategoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GroceryOneCategoryPresenter get() {
    // Arguments follow the constructor's order. Each get triggers every provider once, so for
    // example two get calls produce two presenters, two view lookups and two setPresenter calls on
    // the view.
    return new GroceryOneCategoryPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        productRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static GroceryOneCategoryPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<GroceryOneCategoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GroceryOneCategoryPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        shopRepositoryProvider,
        productRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * Accepts the view as Object and casts it. Anything that is not a
   * GroceryOneCategoryContract.View fails with ClassCastException before the presenter's null
   * checks run. A null view passes the cast and is then rejected by the constructor's check.
   */
  public static GroceryOneCategoryPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      ShopRepository shopRepository,
      ProductRepository productRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new GroceryOneCategoryPresenter(
        preferenceRepository,
        userRepository,
        shopRepository,
        productRepository,
        (GroceryOneCategoryContract.View) view,
        baseSchedulerProvider);
  }
}
