/*
 * Dagger factory for GuidePresenter. get() reads the preference repository, view and scheduler
 * provider from their providers and builds a new presenter on every call. create only bundles the
 * providers, and newInstance builds from plain values. Each presenter built this way registers
 * itself with the view it receives.
 */
package com.velvoro.velvoro.food.guide;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GuideContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GuidePresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GuideContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GuidePresenter get() {
    // Argument order matches the constructor: repository, then view, then schedulers.
    return new GuidePresenter(preferenceRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GuidePresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GuideContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GuidePresenter_Factory(preferenceRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * guideView arrives as Object and is cast. A value that is not a view throws ClassCastException,
   * and a null one fails the constructor's null check.
   */
  public static GuidePresenter newInstance(PreferenceRepository preferenceRepository,
      Object guideView, BaseSchedulerProvider schedulerProvider) {
    return new GuidePresenter(preferenceRepository, (GuideContract.View) guideView, schedulerProvider);
  }
}
