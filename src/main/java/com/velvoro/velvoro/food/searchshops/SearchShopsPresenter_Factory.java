/*
 * Dagger factory that builds a new SearchShopsPresenter on every get, reading the repository, view
 * and scheduler provider from their providers at that moment. The presenter constructor calls
 * setPresenter, so each get also points the view at the new presenter. create only stores the
 * providers. newInstance takes the dependencies directly.
 */
package com.velvoro.velvoro.food.searchshops;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShopsPresenter_Factory implements Factory<SearchShopsPresenter> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<SearchShopsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public SearchShopsPresenter_Factory(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchShopsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public SearchShopsPresenter get() {
    // Not cached: two calls give two presenters, and the view keeps the later one.
    return new SearchShopsPresenter(
        shopRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static SearchShopsPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchShopsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new SearchShopsPresenter_Factory(
        shopRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view comes in as Object and is cast, so any argument that is not a
   * SearchShopsContract.View fails with ClassCastException.
   */
  public static SearchShopsPresenter newInstance(
      ShopRepository shopRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new SearchShopsPresenter(shopRepository, (SearchShopsContract.View) view, baseSchedulerProvider);
  }
}
