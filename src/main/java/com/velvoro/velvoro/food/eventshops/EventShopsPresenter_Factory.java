/*
 * Builds EventShopsPresenter instances for Dagger from three Providers: the repository, the view
 * and the scheduler provider. Every get call creates a new presenter, and that presenter registers
 * itself with the view it receives.
 */
package com.velvoro.velvoro.food.eventshops;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventShopsPresenter_Factory implements Factory<EventShopsPresenter> {
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<EventShopsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public EventShopsPresenter_Factory(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<EventShopsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public EventShopsPresenter get() {
    // Each Provider is queried again on every call and nothing is cached. The arguments follow the
    // presenter constructor's order.
    return new EventShopsPresenter(
        shopRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static EventShopsPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<EventShopsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new EventShopsPresenter_Factory(
        shopRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view is taken as Object and cast, so an argument that is not an EventShopsContract.View
   * throws ClassCastException here. The constructor's null checks still apply afterwards.
   */
  public static EventShopsPresenter newInstance(
      ShopRepository shopRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new EventShopsPresenter(shopRepository, (EventShopsContract.View) view, baseSchedulerProvider);
  }
}
