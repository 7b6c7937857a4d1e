/*
 * Builds the product detail presenter from five providers, pulling each provider once per get
 * call. Every call therefore returns a new presenter, which registers itself with the view from
 * the view provider.
 */
package com.velvoro.velvoro.food.productdetail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  /**
   * Providers are stored here, not resolved, so the ids and dependencies are read only when get
   * runs.
   */
  private final Provider<Integer> shopIdProvider;

  private final Provider<Integer> productIdProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductDetailContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ProductDetailPresenter_Factory(Provider<Integer> shopIdProvider,
      Provider<Integer> productIdProvider, Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopIdProvider = shopIdProvider;
    this.productIdProvider = productIdProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // The two Integer providers are unboxed here, so a provider returning null fails with a
    // NullPointerException before the presenter is built.
    return new ProductDetailPresenter(shopIdProvider.get(), productIdProvider.get(), productRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static ProductDetailPresenter_Factory create(Provider<Integer> shopIdProvider,
      Provider<Integer> productIdProvider, Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ProductDetailPresenter_Factory(shopIdProvider, productIdProvider, productRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * Takes the view as Object and casts it, so an argument that is not a ProductDetailContract.View
   * fails with ClassCastException. The null checks happen in the presenter's constructor.
   */
  public static ProductDetailPresenter newInstance(int shopId, int productId,
      ProductRepository productRepository, Object productDetailView,
      BaseSchedulerProvider schedulerProvider) {
    return new ProductDetailPresenter(shopId, productId, productRepository, (ProductDetailContract.View) productDetailView, schedulerProvider);
  }
}
