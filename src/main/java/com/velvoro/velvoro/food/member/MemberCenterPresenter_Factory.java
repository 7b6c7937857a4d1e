/*
 * Dagger factory that builds MemberCenterPresenter from six providers. The constructor and create
 * only store the providers and resolve nothing. Each get() asks every provider for its value and
 * constructs a new presenter, whose constructor then registers that presenter with the view.
 * newInstance builds a presenter from values already resolved, skipping the providers.
 */
package com.velvoro.velvoro.food.member;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberCenterPresenter_Factory implements Factory<MemberCenterPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  /**
   * Supplies the view, typically through the module's view factory.
   */
  private final Provider<MemberCenterContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MemberCenterPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCenterContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MemberCenterPresenter get() {
    // Arguments follow the presenter's constructor order: preference, user, order and area
    // repositories, then the view, then the scheduler provider. Swapping the user and order
    // providers would not compile, because their types differ.
    return new MemberCenterPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  public static MemberCenterPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<MemberCenterContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MemberCenterPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast here, so passing anything that is not a
   * MemberCenterContract.View throws ClassCastException before the presenter is built.
   */
  public static MemberCenterPresenter newInstance(PreferenceRepository preferenceRepository, UserRepository userRepository, OrderRepository orderRepository, AreaRepository areaRepository, Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new MemberCenterPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (MemberCenterContract.View) view, baseSchedulerProvider);
  }
}
