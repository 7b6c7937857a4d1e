/*
 * Builds SearchPresenter objects for Dagger. The factory keeps one javax.inject Provider for each
 * of the presenter's six constructor arguments. Each get() asks every provider for a value and
 * passes the six values to the SearchPresenter constructor in a fixed order. create() wraps a set
 * of providers in a new factory, while newInstance() skips providers and builds a presenter
 * directly from ready values.
 */
package com.velvoro.velvoro.food.search;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<SearchContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SearchPresenter_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each provider is asked once per get(), so whether two presenters share a repository or view
   * depends on how that provider is scoped, not on this factory. The argument order here must
   * match the SearchPresenter constructor.
   */
  @Override
  public SearchPresenter get() {
    return new SearchPresenter(
        shopRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get(),
        bannerRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * Holds no state beyond the six providers it is given, so calling it is the same as calling the
   * constructor.
   */
  public static SearchPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SearchContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchPresenter_Factory(
        shopRepositoryProvider,
        viewProvider,
        baseSchedulerProvider,
        bannerRepositoryProvider,
        areaRepositoryProvider,
        userRepositoryProvider);
  }

  /**
   * The view arrives typed as Object and is cast to SearchContract.View, so any other object fails
   * with a ClassCastException at this cast.
   */
  public static SearchPresenter newInstance(
      ShopRepository shopRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider,
      BannerRepository bannerRepository,
      AreaRepository areaRepository,
      UserRepository userRepository) {
    return new SearchPresenter(
        shopRepository,
        (SearchContract.View) view,
        baseSchedulerProvider,
        bannerRepository,
        areaRepository,
        userRepository);
  }
}
