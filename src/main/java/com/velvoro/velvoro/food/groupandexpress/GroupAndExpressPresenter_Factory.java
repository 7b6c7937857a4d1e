/*
 * Builds a GroupAndExpressPresenter from a view and a scheduler provider. The instance form asks
 * its two providers for values on every get, so each call makes a new presenter; newInstance takes
 * the values directly.
 */
package com.velvoro.velvoro.food.groupandexpress;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupAndExpressPresenter_Factory implements Factory<GroupAndExpressPresenter> {
  private final Provider<GroupAndExpressContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public GroupAndExpressPresenter_Factory(Provider<GroupAndExpressContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public GroupAndExpressPresenter get() {
    return new GroupAndExpressPresenter(viewProvider.get(), baseSchedulerProvider.get());
  }

  public static GroupAndExpressPresenter_Factory create(
      Provider<GroupAndExpressContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new GroupAndExpressPresenter_Factory(viewProvider, baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast here, so an argument that is not a GroupAndExpressContract.View
   * throws ClassCastException. A null view passes the cast and then fails the presenter's null
   * check instead.
   */
  public static GroupAndExpressPresenter newInstance(Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new GroupAndExpressPresenter((GroupAndExpressContract.View) view, baseSchedulerProvider);
  }
}
