/*
 * Sets the activity's mSegmentShopsPresenter field. injectMembers pulls a presenter from the
 * stored Provider. The static injectMSegmentShopsPresenter takes one directly, and
 * DaggerSegmentShopsComponent calls that method.
 */
package com.velvoro.velvoro.food.segmentshops;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SegmentShopsActivity_MembersInjector
    implements MembersInjector<SegmentShopsActivity> {
  private final Provider<SegmentShopsPresenter> mSegmentShopsPresenterProvider;

  public SegmentShopsActivity_MembersInjector(
      Provider<SegmentShopsPresenter> mSegmentShopsPresenterProvider) {
    this.mSegmentShopsPresenterProvider = mSegmentShopsPresenterProvider;
  }

  public static MembersInjector<SegmentShopsActivity> create(
      Provider<SegmentShopsPresenter> mSegmentShopsPresenterProvider) {
    return new SegmentShopsActivity_MembersInjector(mSegmentShopsPresenterProvider);
  }

  @Override
  public void injectMembers(SegmentShopsActivity instance) {
    injectMSegmentShopsPresenter(instance, mSegmentShopsPresenterProvider.get());
  }

  public static void injectMSegmentShopsPresenter(
      SegmentShopsActivity instance, SegmentShopsPresenter mSegmentShopsPresenter) {
    // Plain package-level field assignment, so the activity field cannot be private.
    instance.mSegmentShopsPresenter = mSegmentShopsPresenter;
  }
}
