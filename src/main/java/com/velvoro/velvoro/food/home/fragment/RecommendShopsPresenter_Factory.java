/*
 * Builds RecommendShopsPresenter instances from five providers, pulling each dependency at the
 * moment get is called. Because the presenter's constructor calls view.setPresenter, every new
 * instance also hands itself to the supplied view.
 */
package com.velvoro.velvoro.food.home.fragment;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendShopsPresenter_Factory implements Factory<RecommendShopsPresenter> {
  /**
   * Each provider supplies one constructor argument of the matching type.
   */
  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<RecommendShopsContract.View> viewProvider;

  /**
   * Providers are kept instead of values, so each get uses whatever they return at that time.
   */
  public RecommendShopsPresenter_Factory(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RecommendShopsContract.View> viewProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RecommendShopsPresenter get() {
    // Nothing is cached: each call asks every provider again and returns a new presenter, passing
    // arguments in the constructor's order.
    return new RecommendShopsPresenter(
        shopRepositoryProvider.get(),
        baseSchedulerProvider.get(),
        preferenceRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get());
  }

  public static RecommendShopsPresenter_Factory create(
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<RecommendShopsContract.View> viewProvider) {
    // Only stores the providers; no dependency is fetched until get is called.
    return new RecommendShopsPresenter_Factory(
        shopRepositoryProvider,
        baseSchedulerProvider,
        preferenceRepositoryProvider,
        areaRepositoryProvider,
        viewProvider);
  }

  /** Proxies {@link RecommendShopsPresenter#RecommendShopsPresenter} */
  public static RecommendShopsPresenter newInstance(
      ShopRepository shopRepository,
      BaseSchedulerProvider schedulerProvider,
      PreferenceRepository preferenceRepository,
      AreaRepository areaRepository,
      Object view) {
    // The view arrives as Object and is cast here, so an argument that is not a
    // RecommendShopsContract.View fails with a ClassCastException.
    return new RecommendShopsPresenter(
        shopRepository, schedulerProvider, preferenceRepository, areaRepository,
        (RecommendShopsContract.View) view);
  }
}
