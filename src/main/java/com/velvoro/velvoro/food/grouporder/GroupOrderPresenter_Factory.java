/*
 * Builds GroupOrderPresenter instances for the dependency graph. The five providers captured at
 * construction are each asked for a value on every get() call. The results go to the presenter
 * constructor in a fixed order: view, shop, banner and area repositories, then the scheduler
 * provider. Nothing is cached, so each get() yields a new presenter. The static create and
 * newInstance methods build the same thing without an existing instance, newInstance taking
 * dependencies that are already resolved.
 */
package com.velvoro.velvoro.food.grouporder;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupOrderPresenter_Factory implements Factory<GroupOrderPresenter> {
  private final Provider<GroupOrderContract.View> viewProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GroupOrderPresenter_Factory(
      Provider<GroupOrderContract.View> viewProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GroupOrderPresenter get() {
    // Each provider is called once per invocation, so two get() calls produce two presenters, and
    // they may hold distinct dependencies if those providers hand out new objects.
    return new GroupOrderPresenter(
        viewProvider.get(),
        shopRepositoryProvider.get(),
        bannerRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  public static GroupOrderPresenter_Factory create(
      Provider<GroupOrderContract.View> viewProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GroupOrderPresenter_Factory(
        viewProvider,
        shopRepositoryProvider,
        bannerRepositoryProvider,
        areaRepositoryProvider,
        baseSchedulerProvider);
  }

  public static GroupOrderPresenter newInstance(
      Object view,
      ShopRepository shopRepository,
      BannerRepository bannerRepository,
      AreaRepository areaRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives typed as Object and is cast to GroupOrderContract.View, so passing any
    // other type fails with a ClassCastException at call time.
    return new GroupOrderPresenter(
        (GroupOrderContract.View) view, shopRepository, bannerRepository, areaRepository, baseSchedulerProvider);
  }
}
