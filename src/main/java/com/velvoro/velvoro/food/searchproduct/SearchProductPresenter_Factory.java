/*
 * Dagger factory for SearchProductPresenter. It holds one provider per constructor argument. On
 * every get it asks each provider for a value and builds a new presenter, so no instance is shared
 * between calls.
 */
package com.velvoro.velvoro.food.searchproduct;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductPresenter_Factory implements Factory<SearchProductPresenter> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SearchProductContract.View> viewProvider;

  private final Provider<Integer> shopIdProvider;

  /**
   * Parameters arrive in constructor order (shop id, view, schedulers, repository), not in the
   * order the fields are declared.
   */
  public SearchProductPresenter_Factory(
      Provider<Integer> shopIdProvider,
      Provider<SearchProductContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.viewProvider = viewProvider;
    this.shopIdProvider = shopIdProvider;
  }

  @Override
  public SearchProductPresenter get() {
    return new SearchProductPresenter(
        shopIdProvider.get(), viewProvider.get(), baseSchedulerProvider.get(), productRepositoryProvider.get());
  }

  public static SearchProductPresenter_Factory create(
      Provider<Integer> shopIdProvider,
      Provider<SearchProductContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new SearchProductPresenter_Factory(shopIdProvider, viewProvider, baseSchedulerProvider, productRepositoryProvider);
  }

  /**
   * Takes the view as Object and casts it, so an argument that is not a SearchProductContract.View
   * fails with a ClassCastException.
   */
  public static SearchProductPresenter newInstance(int shopId, Object view, BaseSchedulerProvider schedulerProvider, ProductRepository productRepository) {
    return new SearchProductPresenter(shopId, (SearchProductContract.View) view, schedulerProvider, productRepository);
  }
}
