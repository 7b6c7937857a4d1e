/*
 * Dagger factory for the presenter: get pulls the view, the scheduler provider and the repository
 * from their providers and builds a new presenter on every call. The presenter registers itself
 * with its view when built, so each get also hands that view a new presenter. create only wraps
 * the three providers.
 */
package com.velvoro.velvoro.food.products.grocery;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroceryCategoryPresenter_Factory implements Factory<GroceryCategoryPresenter> {
  private final Provider<GroceryCategoryContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public GroceryCategoryPresenter_Factory(
      Provider<GroceryCategoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GroceryCategoryPresenter get() {
    // Each provider is asked once per call, so any provider that itself builds new objects also
    // yields new dependencies for each presenter.
    return new GroceryCategoryPresenter(
        viewProvider.get(), baseSchedulerProvider.get(), productRepositoryProvider.get());
  }

  public static GroceryCategoryPresenter_Factory create(
      Provider<GroceryCategoryContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new GroceryCategoryPresenter_Factory(
        viewProvider, baseSchedulerProvider, productRepositoryProvider);
  }

  /**
   * Takes the view as Object and casts it, so a value that is not a GroceryCategoryContract.View
   * fails here with ClassCastException.
   */
  public static GroceryCategoryPresenter newInstance(
      Object view,
      BaseSchedulerProvider baseSchedulerProvider,
      ProductRepository productRepository) {
    return new GroceryCategoryPresenter(
        (GroceryCategoryContract.View) view, baseSchedulerProvider, productRepository);
  }
}
