/*
 * Builds WebViewPresenter objects for Dagger from five providers: a view, user, shop and banner
 * repositories, and a scheduler provider. create wraps the providers in a factory. get resolves
 * every provider and hands the values to newInstance. newInstance runs the constructor directly
 * when a caller already holds the values. The view arrives as Object and is cast to
 * WebViewContract.View, so any other type fails with ClassCastException during construction.
 */
package com.velvoro.velvoro.food.webview;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory
    implements Factory<WebViewPresenter> {
  private final Provider<WebViewContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public WebViewPresenter_Factory(
      Provider<WebViewContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Every call asks each provider for a value in declaration order and builds a new presenter;
    // nothing is cached here, so whether instances are shared depends on the providers supplied.
    return newInstance(viewProvider.get(), userRepositoryProvider.get(), shopRepositoryProvider.get(), bannerRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static WebViewPresenter_Factory create(
      Provider<WebViewContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new WebViewPresenter_Factory(viewProvider, userRepositoryProvider, shopRepositoryProvider, bannerRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * Arguments keep the constructor's order (view, user, shop, banner, scheduler); only the view
   * needs the cast, the rest pass through unchanged.
   */
  public static WebViewPresenter newInstance(Object view, UserRepository userRepository, ShopRepository shopRepository, BannerRepository bannerRepository, BaseSchedulerProvider baseSchedulerProvider) {
    return new WebViewPresenter((WebViewContract.View) view, userRepository, shopRepository, bannerRepository, baseSchedulerProvider);
  }
}
