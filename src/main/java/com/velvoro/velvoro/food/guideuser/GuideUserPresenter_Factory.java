/*
 * Dagger factory that constructs a GuideUserPresenter from two providers, asking each for a value
 * on every get(). Every call therefore yields a new presenter, which registers itself with the
 * supplied view. create() wraps the providers, and newInstance builds a presenter directly from
 * given values.
 */
package com.velvoro.velvoro.food.guideuser;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideUserPresenter_Factory implements Factory<GuideUserPresenter> {
  private final Provider<GuideUserContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GuideUserPresenter_Factory(
      Provider<GuideUserContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GuideUserPresenter get() {
    return new GuideUserPresenter(viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GuideUserPresenter_Factory create(
      Provider<GuideUserContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GuideUserPresenter_Factory(viewProvider, baseSchedulerProvider);
  }

  /**
   * The view is taken as Object and cast, so a value of any other type fails here with
   * ClassCastException.
   */
  public static GuideUserPresenter newInstance(
      Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new GuideUserPresenter((GuideUserContract.View) view, baseSchedulerProvider);
  }
}
