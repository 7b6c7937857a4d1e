/*
 * Builds MemberCouponsPresenter instances for Dagger from four providers: the user and area
 * repositories, the coupons view and the scheduler provider. create wraps the providers in a
 * factory. get pulls one value from each provider on every call and passes them to newInstance.
 * newInstance casts the view argument and calls the presenter constructor, so each get returns a
 * new presenter.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberCouponsPresenter_Factory implements Factory<MemberCouponsPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<MemberCouponsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MemberCouponsPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCouponsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MemberCouponsPresenter get() {
    // Calls each provider once, in constructor argument order, and builds a new presenter every
    // time; no instance is cached here.
    return newInstance(userRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static MemberCouponsPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCouponsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MemberCouponsPresenter_Factory(userRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  public static MemberCouponsPresenter newInstance(UserRepository userRepository,
      AreaRepository areaRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object, so an argument that is not a MemberCouponsContract.View fails
    // here with ClassCastException.
    return new MemberCouponsPresenter(userRepository, areaRepository, (MemberCouponsContract.View) view, baseSchedulerProvider);
  }
}
