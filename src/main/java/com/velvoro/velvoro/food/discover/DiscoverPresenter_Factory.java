/*
 * Dagger factory that builds a new DiscoverPresenter on every get call. It pulls the shop
 * repository, scheduler provider, area repository and view from their providers in constructor
 * order. The presenter's constructor calls setPresenter on the view, so each get also rebinds the
 * view to the new presenter. create only wraps the four providers, while newInstance builds a
 * presenter from ready objects.
 */
package com.velvoro.velvoro.food.discover;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<DiscoverContract.View> viewProvider;

  public DiscoverPresenter_Factory(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<DiscoverContract.View> viewProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DiscoverPresenter get() {
    return new DiscoverPresenter(
        shopRepositoryProvider.get(),
        baseSchedulerProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get());
  }

  public static DiscoverPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<DiscoverContract.View> viewProvider) {
    return new DiscoverPresenter_Factory(
        shopRepositoryProvider, baseSchedulerProvider, areaRepositoryProvider, viewProvider);
  }

  /**
   * The view arrives as Object and is cast to DiscoverContract.View, so a wrong type fails here
   * with ClassCastException rather than at compile time.
   */
  public static DiscoverPresenter newInstance(
      ShopRepository shopRepository,
      BaseSchedulerProvider schedulerProvider,
      AreaRepository areaRepository,
      Object view) {
    return new DiscoverPresenter(
        shopRepository, schedulerProvider, areaRepository, (DiscoverContract.View) view);
  }
}
