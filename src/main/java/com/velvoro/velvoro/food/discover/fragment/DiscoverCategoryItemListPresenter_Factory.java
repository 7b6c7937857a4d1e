/*
 * Dagger factory that builds a new DiscoverCategoryItemListPresenter on every get call, taking
 * each of the four constructor arguments from its own Provider at that moment. create wraps the
 * providers, and newInstance builds directly from values that are already resolved. The presenter
 * constructor calls setPresenter on the view, so every get also registers a fresh presenter with
 * that view.
 */
package com.velvoro.velvoro.food.discover.fragment;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverCategoryItemListPresenter_Factory implements Factory<DiscoverCategoryItemListPresenter> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<DiscoverCategoryItemListContract.View> viewProvider;

  public DiscoverCategoryItemListPresenter_Factory(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<DiscoverCategoryItemListContract.View> viewProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DiscoverCategoryItemListPresenter get() {
    // Arguments follow the presenter constructor: shop repository, scheduler provider, area
    // repository, view. Nothing is cached here, so any sharing of instances has to come from the
    // providers themselves.
    return new DiscoverCategoryItemListPresenter(
        shopRepositoryProvider.get(),
        baseSchedulerProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get());
  }

  public static DiscoverCategoryItemListPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<DiscoverCategoryItemListContract.View> viewProvider) {
    return new DiscoverCategoryItemListPresenter_Factory(shopRepositoryProvider, baseSchedulerProvider, areaRepositoryProvider, viewProvider);
  }

  public static DiscoverCategoryItemListPresenter newInstance(ShopRepository shopRepository,
      BaseSchedulerProvider baseSchedulerProvider, AreaRepository areaRepository,
      Object view) {
    return new DiscoverCategoryItemListPresenter(shopRepository, baseSchedulerProvider, areaRepository, (DiscoverCategoryItemListContract.View) view);
  }
}
