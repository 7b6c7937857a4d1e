/*
 * Builds QRCodePresenter instances from four providers. get asks each provider once per call and
 * constructs a new presenter, and each presenter registers itself with the view it received.
 * create wraps the providers in a factory. newInstance skips the providers and takes the
 * dependencies directly.
 */
package com.velvoro.velvoro.food.qrcode;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final Provider<QRCodeContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QRCodePresenter_Factory(Provider<QRCodeContract.View> viewProviderParam,
      Provider<BaseSchedulerProvider> baseSchedulerProviderParam,
      Provider<GlobalSettingRepository> globalSettingRepositoryProviderParam,
      Provider<UserRepository> userRepositoryProviderParam) {

    // Providers are stored unchecked, so a null one fails only when get is called.
    this.viewProvider = viewProviderParam;
    this.baseSchedulerProvider = baseSchedulerProviderParam;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProviderParam;
    this.userRepositoryProvider = userRepositoryProviderParam;
  }

  @Override
  public QRCodePresenter get() {
    // Argument order must match the constructor: view, scheduler, global settings, user
    // repository.
    return new QRCodePresenter(viewProvider.get(), baseSchedulerProvider.get(), globalSettingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static QRCodePresenter_Factory create(Provider<QRCodeContract.View> viewProviderParam,
      Provider<BaseSchedulerProvider> baseSchedulerProviderParam,
      Provider<GlobalSettingRepository> globalSettingRepositoryProviderParam,
      Provider<UserRepository> userRepositoryProviderParam) {

    return new QRCodePresenter_Factory(viewProviderParam, baseSchedulerProviderParam, globalSettingRepositoryProviderParam, userRepositoryProviderParam);
  }

  public static QRCodePresenter newInstance(Object view,
      BaseSchedulerProvider baseSchedulerProvider,
      GlobalSettingRepository globalSettingRepository, UserRepository userRepository) {
    // view is typed Object and cast here, so a non-View argument throws ClassCastException at this
    // point.
    return new QRCodePresenter((QRCodeContract.View)view, baseSchedulerProvider, globalSettingRepository, userRepository);
  }
}
