/*
 * Builds SplashPresenter instances for Dagger from eight Provider objects, one for each
 * constructor argument. The constructor and create only store the providers, and no dependency is
 * looked up until get() runs. Each get() call asks every provider for a value in constructor order
 * and passes the results to a new SplashPresenter. So whether presenters share repositories
 * depends only on the providers handed in. newInstance skips the providers and builds a presenter
 * directly from ready values.
 */
package com.velvoro.velvoro.food.splash;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.LocationRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.WXRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory
    implements Factory<SplashPresenter> {
  /**
   * Providers are held rather than values so that lookup waits until get(). The field order
   * mirrors the SplashPresenter constructor argument order.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<SplashContract.View> viewProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<WXRepository> wxRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public SplashPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.wxRepositoryProvider = wxRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call creates a new presenter and calls every provider again. A provider that throws
    // stops construction before any presenter exists.
    return new SplashPresenter(preferenceRepositoryProvider.get(), viewProvider.get(), locationRepositoryProvider.get(), globalSettingRepositoryProvider.get(), wxRepositoryProvider.get(), areaRepositoryProvider.get(), userRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Returns a new factory wrapping the same eight providers without calling any of them.
   */
  public static SplashPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<SplashContract.View> viewProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<WXRepository> wxRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new SplashPresenter_Factory(preferenceRepositoryProvider, viewProvider, locationRepositoryProvider, globalSettingRepositoryProvider, wxRepositoryProvider, areaRepositoryProvider, userRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * The view is typed Object here and cast to SplashContract.View on the next line. Passing any
   * other type therefore fails with a ClassCastException when called, not when compiled.
   */
  public static SplashPresenter newInstance(PreferenceRepository preferenceRepository,
      Object view, LocationRepository locationRepository,
      GlobalSettingRepository globalSettingRepository, WXRepository wxRepository,
      AreaRepository areaRepository, UserRepository userRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new SplashPresenter(preferenceRepository, (SplashContract.View) view, locationRepository, globalSettingRepository, wxRepository, areaRepository, userRepository, baseSchedulerProvider);
  }
}
