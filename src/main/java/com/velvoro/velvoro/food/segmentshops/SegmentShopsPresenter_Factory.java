/*
 * Builds SegmentShopsPresenter from seven providers, one per constructor parameter. get reads
 * every provider afresh, so each call makes a new presenter and, through its constructor, calls
 * setPresenter on the view again. create is a static alternative to the constructor, and
 * newInstance skips providers and takes the values directly.
 */
package com.velvoro.velvoro.food.segmentshops;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.BannerRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SegmentShopsPresenter_Factory implements Factory<SegmentShopsPresenter> {
  /**
   * Boxed because Provider needs an object type; get unboxes it with intValue, so a provider
   * yielding null throws NullPointerException there.
   */
  private final Provider<Integer> segmentIdProvider;

  private final Provider<String> orderTypeProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<SegmentShopsContract.View> viewProvider;

  private final Provider<BannerRepository> bannerRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public SegmentShopsPresenter_Factory(
      Provider<Integer> segmentIdProvider,
      Provider<String> orderTypeProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SegmentShopsContract.View> viewProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.segmentIdProvider = segmentIdProvider;
    this.orderTypeProvider = orderTypeProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SegmentShopsPresenter get() {
    // Providers are read once per call, in the constructor's parameter order: segment id, order
    // type, shop repository, view, banner repository, area repository, schedulers.
    return new SegmentShopsPresenter(
        segmentIdProvider.get().intValue(),
        orderTypeProvider.get(),
        shopRepositoryProvider.get(),
        viewProvider.get(),
        bannerRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        schedulerProvider.get());
  }

  public static SegmentShopsPresenter_Factory create(
      Provider<Integer> segmentIdProvider,
      Provider<String> orderTypeProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<SegmentShopsContract.View> viewProvider,
      Provider<BannerRepository> bannerRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new SegmentShopsPresenter_Factory(
        segmentIdProvider,
        orderTypeProvider,
        shopRepositoryProvider,
        viewProvider,
        bannerRepositoryProvider,
        areaRepositoryProvider,
        schedulerProvider);
  }

  /**
   * shopsView is typed Object and cast to SegmentShopsContract.View, so passing anything else
   * fails with ClassCastException at run time rather than at compile time.
   */
  public static SegmentShopsPresenter newInstance(
      int segmentId,
      String orderType,
      ShopRepository shopRepository,
      Object shopsView,
      BannerRepository bannerRepository,
      AreaRepository areaRepository,
      BaseSchedulerProvider schedulerProvider) {
    return new SegmentShopsPresenter(
        segmentId,
        orderType,
        shopRepository,
        (SegmentShopsContract.View) shopsView,
        bannerRepository,
        areaRepository,
        schedulerProvider);
  }
}
