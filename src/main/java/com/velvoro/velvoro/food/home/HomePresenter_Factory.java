/*
 * A Dagger Factory that builds a HomePresenter from seven providers, one per constructor argument.
 * get() pulls a fresh value from each provider and creates a new presenter on every call, so
 * sharing one instance depends on how the factory is scoped. create() only stores the providers,
 * while newInstance() builds a presenter directly from ready-made arguments.
 */
package com.velvoro.velvoro.food.home;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Each provider is held and only read inside get(), so dependencies are resolved when a
   * presenter is built, not when the factory is built.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public HomePresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public HomePresenter get() {
    // The arguments follow the constructor's order exactly (preference, view, global setting,
    // area, order, user, scheduler); reordering providers of different types would not compile,
    // but the order matters to keep this call matching the constructor.
    return new HomePresenter(
        preferenceRepositoryProvider.get(),
        viewProvider.get(),
        globalSettingRepositoryProvider.get(),
        areaRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        userRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<HomeContract.View> viewProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    // Nothing is resolved here; the providers are only wrapped for later get() calls.
    return new HomePresenter_Factory(
        preferenceRepositoryProvider,
        viewProvider,
        globalSettingRepositoryProvider,
        areaRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        baseSchedulerProvider);
  }

  /** Proxies {@link HomePresenter#HomePresenter(PreferenceRepository, HomeContract.View, GlobalSettingRepository, AreaRepository, OrderRepository, UserRepository, BaseSchedulerProvider)}. */
  public static HomePresenter newInstance(
      PreferenceRepository preferenceRepository,
      Object view,
      GlobalSettingRepository globalSettingRepository,
      AreaRepository areaRepository,
      OrderRepository orderRepository,
      UserRepository userRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object and is cast here, so a value that is not a HomeContract.View
    // fails with ClassCastException before the constructor's null checks run.
    return new HomePresenter(
        preferenceRepository,
        (HomeContract.View) view,
        globalSettingRepository,
        areaRepository,
        orderRepository,
        userRepository,
        baseSchedulerProvider);
  }
}
