/*
 * Dagger factory that builds a WXPayEntryPresenter from ten providers, one per constructor
 * argument. The providers are stored at construction, and each is asked for its value only when
 * get runs, so every get call makes a new presenter from whatever the providers return at that
 * moment. create and newInstance are static entry points: the first wraps providers in a factory,
 * and the second calls the constructor directly with ready values.
 */
package com.velvoro.velvoro.wxapi;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.WXRepository;
import com.stripe.android.Stripe;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXPayEntryPresenter_Factory implements Factory<WXPayEntryPresenter> {
  /**
   * One provider per presenter constructor argument, in constructor order. None is checked for
   * null here, so a missing provider fails only when get runs.
   */
  private final Provider<WXPayEntryContract.View> viewProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<WXRepository> wxRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<Stripe> stripeProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get.
   */
  public WXPayEntryPresenter_Factory(
      Provider<WXPayEntryContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<Stripe> stripeProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.wxRepositoryProvider = wxRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.stripeProvider = stripeProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public WXPayEntryPresenter get() {
    return new WXPayEntryPresenter(
        viewProvider.get(),
        preferenceRepositoryProvider.get(),
        wxRepositoryProvider.get(),
        userRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        shareOrderRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        giftRepositoryProvider.get(),
        stripeProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Same as the constructor; callers that hold providers can use this instead of new.
   */
  public static WXPayEntryPresenter_Factory create(
      Provider<WXPayEntryContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<Stripe> stripeProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new WXPayEntryPresenter_Factory(
        viewProvider,
        preferenceRepositoryProvider,
        wxRepositoryProvider,
        userRepositoryProvider,
        shopRepositoryProvider,
        shareOrderRepositoryProvider,
        orderRepositoryProvider,
        giftRepositoryProvider,
        stripeProvider,
        baseSchedulerProvider);
  }

  /** Proxies {@link WXPayEntryPresenter#WXPayEntryPresenter} */
  public static WXPayEntryPresenter newInstance(
      WXPayEntryContract.View view,
      PreferenceRepository preferenceRepository,
      WXRepository wxRepository,
      UserRepository userRepository,
      ShopRepository shopRepository,
      ShareOrderRepository shareOrderRepository,
      OrderRepository orderRepository,
      GiftRepository giftRepository,
      Stripe stripe,
      BaseSchedulerProvider schedulerProvider) {
    // Skips the providers, so each argument must already be resolved; the presenter's constructor
    // still applies its null checks and calls setPresenter on the view.
    return new WXPayEntryPresenter(
        view,
        preferenceRepository,
        wxRepository,
        userRepository,
        shopRepository,
        shareOrderRepository,
        orderRepository,
        giftRepository,
        stripe,
        schedulerProvider);
  }
}
