/*
 * Builds AboutUsPresenter instances from ten providers, one per constructor argument, kept in the
 * constructor's parameter order. get() pulls a fresh value from each provider on every call and
 * passes them to the presenter's constructor, so each call yields a new presenter that registers
 * itself with the view the view provider returns. create wraps the same providers in a factory,
 * while newInstance skips providers and takes values that are already resolved.
 */
package com.velvoro.velvoro.food.aboutus;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  /**
   * Providers are held unresolved; none is queried until get() is called, so a provider that fails
   * or returns null only shows up then, through the presenter's constructor checks.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<AboutUsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the references; the providers themselves are not checked for null here.
   */
  public AboutUsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AboutUsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Each call builds a new presenter, and because the presenter's constructor calls
   * view.setPresenter, the provided view ends up pointing at the newest presenter.
   */
  @Override
  public AboutUsPresenter get() {
    return new AboutUsPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        shareOrderRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        giftRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        couponRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static AboutUsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AboutUsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AboutUsPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        shopRepositoryProvider,
        shareOrderRepositoryProvider,
        orderRepositoryProvider,
        giftRepositoryProvider,
        addressRepositoryProvider,
        couponRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast to AboutUsContract.View, so passing anything else fails
   * with a ClassCastException before the presenter is built. A null view passes the cast and is
   * rejected by the presenter's own null check.
   */
  public static AboutUsPresenter newInstance(
      PreferenceRepository preferenceRepository, UserRepository userRepository,
      ShopRepository shopRepository, ShareOrderRepository shareOrderRepository,
      OrderRepository orderRepository, GiftRepository giftRepository,
      AddressRepository addressRepository, CouponRepository couponRepository,
      Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new AboutUsPresenter(
        preferenceRepository,
        userRepository,
        shopRepository,
        shareOrderRepository,
        orderRepository,
        giftRepository,
        addressRepository,
        couponRepository,
        (AboutUsContract.View) view,
        baseSchedulerProvider);
  }
}
