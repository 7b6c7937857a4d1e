/*
 * Dagger factory that builds a WXEntryPresenter from nine providers: the view, seven repositories
 * and a scheduler provider. The providers are stored when the factory is built and queried only
 * when get is called. Each get then builds a new presenter from whatever each provider returns at
 * that moment, and this factory keeps no cached instance. The static create wraps providers
 * without resolving them. The static newInstance skips providers entirely and takes ready
 * instances in the same order as the presenter's constructor.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  /**
   * Providers are held instead of resolved values, so no dependency is obtained until get runs.
   */
  private final Provider<WXEntryContract.View> viewProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<WXRepository> wxRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public WXEntryPresenter_Factory(
      Provider<WXEntryContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    // The constructor only stores references and calls none of the providers.
    this.viewProvider = viewProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.wxRepositoryProvider = wxRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public WXEntryPresenter get() {
    // Each provider's get is called once per call, in the order of the constructor parameters, and
    // the results are passed by position, so the view always comes first and the scheduler
    // provider last.
    return new WXEntryPresenter(
        viewProvider.get(),
        preferenceRepositoryProvider.get(),
        wxRepositoryProvider.get(),
        userRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        shareOrderRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        giftRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory and resolves none of
   * them.
   */
  public static WXEntryPresenter_Factory create(
      Provider<WXEntryContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new WXEntryPresenter_Factory(
        viewProvider,
        preferenceRepositoryProvider,
        wxRepositoryProvider,
        userRepositoryProvider,
        shopRepositoryProvider,
        shareOrderRepositoryProvider,
        orderRepositoryProvider,
        giftRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * Builds a presenter straight from already resolved dependencies, for callers that hold
   * instances rather than providers.
   */
  public static WXEntryPresenter newInstance(
      WXEntryContract.View view,
      PreferenceRepository preferenceRepository,
      WXRepository wxRepository,
      UserRepository userRepository,
      ShopRepository shopRepository,
      ShareOrderRepository shareOrderRepository,
      OrderRepository orderRepository,
      GiftRepository giftRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new WXEntryPresenter(
        view,
        preferenceRepository,
        wxRepository,
        userRepository,
        shopRepository,
        shareOrderRepository,
        orderRepository,
        giftRepository,
        baseSchedulerProvider);
  }
}
