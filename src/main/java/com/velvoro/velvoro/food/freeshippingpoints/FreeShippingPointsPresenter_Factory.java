/*
 * Dagger factory that builds a new FreeShippingPointsPresenter on each get, taking the view, both
 * repositories and the scheduler provider from their Providers at that moment. The static create
 * wraps the providers given to it, while newInstance builds a presenter directly from ready
 * values.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeShippingPointsPresenter_Factory implements Factory<FreeShippingPointsPresenter> {
  private final Provider<FreeShippingPointsContract.View> viewProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public FreeShippingPointsPresenter_Factory(Provider<FreeShippingPointsContract.View> viewProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<ShopRepository> shopRepositoryProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public FreeShippingPointsPresenter get() {
    // Each call resolves all four providers and constructs a fresh presenter, which also registers
    // itself on the view; the arguments follow the order of the constructor's parameters.
    return new FreeShippingPointsPresenter(viewProvider.get(), areaRepositoryProvider.get(), shopRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static FreeShippingPointsPresenter_Factory create(Provider<FreeShippingPointsContract.View> viewProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<ShopRepository> shopRepositoryProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new FreeShippingPointsPresenter_Factory(viewProvider, areaRepositoryProvider, shopRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast here, so anything that is not a FreeShippingPointsContract.View
   * throws ClassCastException before the constructor's null checks run, while null passes the cast
   * and is then rejected by them.
   */
  public static FreeShippingPointsPresenter newInstance(Object view, AreaRepository areaRepository, ShopRepository shopRepository, BaseSchedulerProvider baseSchedulerProvider) {
    return new FreeShippingPointsPresenter((FreeShippingPointsContract.View) view, areaRepository, shopRepository, baseSchedulerProvider);
  }
}
