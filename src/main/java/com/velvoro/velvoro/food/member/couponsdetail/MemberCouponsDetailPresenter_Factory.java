/*
 * Builds MemberCouponsDetailPresenter instances from four Providers, one per constructor argument.
 * get asks every provider for a value on each call and passes the values to newInstance. Each call
 * therefore yields a new presenter that registers itself with the view it receives. create and the
 * public constructor are interchangeable ways to make the factory.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCouponsDetailPresenter_Factory
    implements Factory<MemberCouponsDetailPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<MemberCouponsDetailContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MemberCouponsDetailPresenter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCouponsDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MemberCouponsDetailPresenter get() {
    // Providers are read in constructor argument order: user repository, area repository, view,
    // scheduler provider.
    return newInstance(
        userRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static MemberCouponsDetailPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCouponsDetailContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MemberCouponsDetailPresenter_Factory(
        userRepositoryProvider,
        areaRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /**
   * The view arrives typed as Object and is cast to the contract View, so any other type raises
   * ClassCastException here. The presenter constructor then rejects null arguments.
   */
  public static MemberCouponsDetailPresenter newInstance(
      UserRepository userRepository,
      AreaRepository arearRepository,
      Object view,
      BaseSchedulerProvider schedulerProvider) {
    return new MemberCouponsDetailPresenter(
        userRepository, arearRepository, (MemberCouponsDetailContract.View) view, schedulerProvider);
  }
}
