/*
 * Builds a BannersPresenter from seven providers. Each get pulls a value from every provider and
 * constructs a new presenter, so this factory caches nothing, and the presenter's own null checks
 * run on every build.
 */
package com.velvoro.velvoro.food.banners;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannersPresenter_Factory implements Factory<BannersPresenter> {
  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<BannersContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public BannersPresenter_Factory(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BannersContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Arguments are passed in the constructor's order: banner, shop and area repositories, then the
   * view, user repository, preferences and scheduler.
   */
  @Override
  public BannersPresenter get() {
    return new BannersPresenter(
        bannerRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        userRepositoryProvider.get(),
        preferenceRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static alternative to the constructor; it only wraps the given providers and resolves nothing
   * yet.
   */
  public static BannersPresenter_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BannersContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new BannersPresenter_Factory(
        bannerRepositoryProvider,
        shopRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        userRepositoryProvider,
        preferenceRepositoryProvider,
        baseSchedulerProvider);
  }

  /** Proxies {@link BannersPresenter#BannersPresenter} */
  public static BannersPresenter newInstance(
      BannerRepository bannerRepository,
      ShopRepository shopRepository,
      AreaRepository areaRepository,
      Object bannersview,
      UserRepository userRepository,
      PreferenceRepository preferenceRepository,
      BaseSchedulerProvider schedulerProvider) {
    // The view arrives typed as Object and is cast here, so an argument that is not a
    // BannersContract.View fails with a ClassCastException.
    return new BannersPresenter(
        bannerRepository,
        shopRepository,
        areaRepository,
        (BannersContract.View) bannersview,
        userRepository,
        preferenceRepository,
        schedulerProvider);
  }
}
