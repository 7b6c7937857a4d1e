/*
 * Builds AreaSelectPresenter instances from three providers: the repository, the view and the
 * scheduler provider. Each get pulls one value from every provider and passes them to the
 * presenter constructor, so each call yields a fresh presenter that also registers itself with its
 * view.
 */
package com.velvoro.velvoro.food.areaselect;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AreaSelectPresenter_Factory implements Factory<AreaSelectPresenter> {
  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<AreaSelectContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AreaSelectPresenter_Factory(
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AreaSelectContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public AreaSelectPresenter get() {
    // No caching: two get calls make two presenters, and each calls setPresenter on the view it
    // receives.
    return new AreaSelectPresenter(areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static AreaSelectPresenter_Factory create(
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<AreaSelectContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AreaSelectPresenter_Factory(areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /** Proxies {@link AreaSelectPresenter#AreaSelectPresenter(AreaRepository, AreaSelectContract.View, BaseSchedulerProvider)} */
  public static AreaSelectPresenter newInstance(
      AreaRepository areaRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives typed as Object and is cast here, so an argument that is not a view fails
    // with ClassCastException before the constructor runs.
    return new AreaSelectPresenter(areaRepository, (AreaSelectContract.View) view, baseSchedulerProvider);
  }
}
