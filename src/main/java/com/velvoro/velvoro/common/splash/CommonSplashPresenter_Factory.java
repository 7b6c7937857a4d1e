/*
 * Builds CommonSplashPresenter instances for dependency injection from seven providers, one per
 * constructor argument. get asks each provider for a value in constructor order and calls the
 * constructor, so every call yields a new presenter that registers itself with the view it
 * received. create wraps the providers in a factory, while newInstance builds a presenter straight
 * from values already in hand.
 */
package com.velvoro.velvoro.common.splash;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonSplashPresenter_Factory implements Factory<CommonSplashPresenter> {
  /**
   * Providers are held instead of their values, so each value is fetched only when get runs.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CommonSplashContract.View> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public CommonSplashPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CommonSplashContract.View> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public CommonSplashPresenter get() {
    // Arguments follow the constructor's order: preference, view, location, global setting, area,
    // user, scheduler. If any provider yields null, the constructor's checks throw
    // NullPointerException.
    return new CommonSplashPresenter(preferenceRepositoryProvider.get(), viewProvider.get(), locationRepositoryProvider.get(), globalSettingRepositoryProvider.get(), areaRepositoryProvider.get(), userRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static CommonSplashPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CommonSplashContract.View> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    // Static entry point equal to calling the constructor with the same providers.
    return new CommonSplashPresenter_Factory(preferenceRepositoryProvider, viewProvider, locationRepositoryProvider, globalSettingRepositoryProvider, areaRepositoryProvider, userRepositoryProvider, baseSchedulerProvider);
  }

  public static CommonSplashPresenter newInstance(PreferenceRepository preferenceRepository,
      Object view, LocationRepository locationRepository,
      GlobalSettingRepository globalSettingRepository, AreaRepository areaRepository,
      UserRepository userRepository, BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object and is cast here, so a value of another type fails with
    // ClassCastException before the constructor runs.
    return new CommonSplashPresenter(preferenceRepository, (CommonSplashContract.View) view, locationRepository, globalSettingRepository, areaRepository, userRepository, baseSchedulerProvider);
  }
}
