/*
 * Builds ShopsPresenter instances from seven providers, one for each constructor argument.
 * create() wraps the providers in a factory whose get() asks each provider for its value and
 * passes the values to the constructor in its order: shop repository, view, banners, preferences,
 * area, user, scheduler. newInstance() skips the providers and takes the values directly.
 */
package com.velvoro.velvoro.food.shops;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsPresenter_Factory implements Factory<ShopsPresenter> {
  /**
   * The providers are kept rather than their values, so each get() fetches the values from them at
   * that moment.
   */
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShopsContract.View> viewProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ShopsPresenter_Factory(Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShopsContract.View> viewProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Each call makes a new presenter, which registers itself with the view inside its constructor.
   * The presenter's own null checks reject any provider that returns null.
   */
  @Override
  public ShopsPresenter get() {
    return new ShopsPresenter(shopRepositoryProvider.get(), viewProvider.get(), bannerRepositoryProvider.get(), preferenceRepositoryProvider.get(), areaRepositoryProvider.get(), userRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Does the same as the constructor, but lets callers build the factory through a static method
   * instead of using new.
   */
  public static ShopsPresenter_Factory create(Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShopsContract.View> viewProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ShopsPresenter_Factory(shopRepositoryProvider, viewProvider, bannerRepositoryProvider, preferenceRepositoryProvider, areaRepositoryProvider, userRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast here, so anything that is not a ShopsContract.View
   * throws ClassCastException before the presenter is built.
   */
  public static ShopsPresenter newInstance(ShopRepository taskRepository, Object checkoutView,
      BannerRepository bannerRepository, PreferenceRepository preferenceRepository,
      AreaRepository areaRepository, UserRepository userRepository,
      BaseSchedulerProvider schedulerProvider) {
    return new ShopsPresenter(taskRepository, (ShopsContract.View) checkoutView, bannerRepository, preferenceRepository, areaRepository, userRepository, schedulerProvider);
  }
}
