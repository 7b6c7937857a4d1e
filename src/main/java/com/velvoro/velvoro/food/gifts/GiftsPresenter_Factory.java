/*
 * Builds a GiftsPresenter from three providers. Each get call pulls a repository, view and
 * scheduler provider and constructs a new presenter, so instances are shared only if the providers
 * return shared objects.
 */
package com.velvoro.velvoro.food.gifts;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.GiftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftsPresenter_Factory implements Factory<GiftsPresenter> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<GiftsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GiftsPresenter_Factory(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GiftsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GiftsPresenter get() {
    // Providers are read in constructor order: repository, view, then scheduler provider.
    return newInstance(giftRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GiftsPresenter_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GiftsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GiftsPresenter_Factory(giftRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast back to the contract type, so anything other than a
   * GiftsContract.View fails with a ClassCastException here rather than at compile time.
   */
  public static GiftsPresenter newInstance(
      GiftRepository giftRepository, Object view, BaseSchedulerProvider schedulerProvider) {
    return new GiftsPresenter(
        giftRepository, (GiftsContract.View) view, schedulerProvider);
  }
}
