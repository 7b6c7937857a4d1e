/*
 * Builds a presenter from three providers and pulls a view, a repository and a scheduler provider
 * each time get is called. Because the presenter constructor calls setPresenter on the view, every
 * get call also hands the view a new presenter.
 */
package com.velvoro.velvoro.food.expressshops;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressOrderShopsPresenter_Factory implements Factory<ExpressOrderShopsPresenter> {
  private final Provider<ExpressOrderShopsContract.View> viewProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ExpressOrderShopsPresenter_Factory(
      Provider<ExpressOrderShopsContract.View> viewProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public ExpressOrderShopsPresenter get() {
    // Nothing is cached, so two get calls produce two separate presenters.
    return new ExpressOrderShopsPresenter(
        viewProvider.get(), shopRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static ExpressOrderShopsPresenter_Factory create(
      Provider<ExpressOrderShopsContract.View> viewProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ExpressOrderShopsPresenter_Factory(
        viewProvider, shopRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * The view is typed as Object and cast here, so a wrong type surfaces as a ClassCastException at
   * this call rather than at compile time.
   */
  public static ExpressOrderShopsPresenter newInstance(
      Object view,
      ShopRepository shopRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new ExpressOrderShopsPresenter((ExpressOrderShopsContract.View) view, shopRepository, baseSchedulerProvider);
  }
}
