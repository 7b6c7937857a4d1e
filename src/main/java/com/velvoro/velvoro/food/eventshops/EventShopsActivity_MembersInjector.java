/*
 * Dagger members injector that assigns an EventShopsPresenter to the activity's package-visible
 * mEventShopsPresenter field. injectMembers pulls a fresh value from the provider on each call,
 * while the static injectMEventShopsPresenter lets a component assign a presenter it has already
 * built.
 */
package com.velvoro.velvoro.food.eventshops;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventShopsActivity_MembersInjector implements MembersInjector<EventShopsActivity> {
  private final Provider<EventShopsPresenter> mEventShopsPresenterProvider;

  public EventShopsActivity_MembersInjector(
      Provider<EventShopsPresenter> mEventShopsPresenterProvider) {
    this.mEventShopsPresenterProvider = mEventShopsPresenterProvider;
  }

  public static MembersInjector<EventShopsActivity> create(
      Provider<EventShopsPresenter> mEventShopsPresenterProvider) {
    return new EventShopsActivity_MembersInjector(mEventShopsPresenterProvider);
  }

  @Override
  public void injectMembers(EventShopsActivity instance) {
    injectMEventShopsPresenter(instance, mEventShopsPresenterProvider.get());
  }

  public static void injectMEventShopsPresenter(EventShopsActivity instance,
      EventShopsPresenter mEventShopsPresenter) {
    // A plain field write, so the field stays null until injection runs.
    instance.mEventShopsPresenter = mEventShopsPresenter;
  }
}
