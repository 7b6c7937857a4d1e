/*
 * Dagger factory that builds ProductsPresenter from six providers, one for each constructor
 * argument, in the constructor's order: shop id, ordered items, product id, repository, view and
 * scheduler provider. create only wraps the providers, and nothing is fetched until get() is
 * called. The Integer values from the two id providers are unboxed when passed to the int
 * parameters.
 */
package com.velvoro.velvoro.food.products;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ProductsPresenter_Factory implements Factory<ProductsPresenter> {
  private final Provider<Integer> shopIdProvider;

  private final Provider<List<ProductEntity>> ordereditmesProvider;

  private final Provider<Integer> productIdProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ProductsPresenter_Factory(
      Provider<Integer> shopIdProvider,
      Provider<List<ProductEntity>> ordereditmesProvider,
      Provider<Integer> productIdProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopIdProvider = shopIdProvider;
    this.ordereditmesProvider = ordereditmesProvider;
    this.productIdProvider = productIdProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Each call asks every provider again and constructs a new presenter, which also registers
   * itself with the view through setPresenter; no instance is cached here.
   */
  @Override
  public ProductsPresenter get() {
    return new ProductsPresenter(
        shopIdProvider.get(),
        ordereditmesProvider.get(),
        productIdProvider.get(),
        productRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static ProductsPresenter_Factory create(
      Provider<Integer> shopIdProvider,
      Provider<List<ProductEntity>> ordereditmesProvider,
      Provider<Integer> productIdProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ProductsPresenter_Factory(
        shopIdProvider,
        ordereditmesProvider,
        productIdProvider,
        productRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * Builds a presenter directly from plain values. The view arrives as Object and is cast, so
   * anything that is not a ProductsContract.View throws ClassCastException here.
   */
  public static ProductsPresenter newInstance(
      int shopId,
      List<ProductEntity> ordereditmes,
      int productId,
      ProductRepository productRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new ProductsPresenter(
        shopId, ordereditmes, productId, productRepository, (ProductsContract.View) view, baseSchedulerProvider);
  }
}
