/*
 * Assigns the two presenter fields of GroupAndExpressActivity. The instance form takes one
 * presenter from each stored Provider and assigns them, group-order first. The static helpers
 * assign a presenter they are given, which is how DaggerGroupAndExpressComponent passes in the
 * presenters it has just built. Fields are written directly, so they cannot be private in the
 * activity.
 */
package com.velvoro.velvoro.food.groupandexpress;

import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsPresenter;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupAndExpressActivity_MembersInjector implements MembersInjector<GroupAndExpressActivity> {
  private final Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider;

  private final Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider;

  public GroupAndExpressActivity_MembersInjector(
      Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider,
      Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider) {
    this.groupOrderPointPresenterProvider = groupOrderPointPresenterProvider;
    this.expressOrderShopsPresenterProvider = expressOrderShopsPresenterProvider;
  }

  public static MembersInjector<GroupAndExpressActivity> create(
      Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider,
      Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider) {
    return new GroupAndExpressActivity_MembersInjector(groupOrderPointPresenterProvider, expressOrderShopsPresenterProvider);
  }

  /**
   * Calls get on each provider once per call, so whether the activity receives a new or a shared
   * presenter depends on what the providers return.
   */
  @Override
  public void injectMembers(GroupAndExpressActivity instance) {
    injectGroupOrderPointPresenter(instance, groupOrderPointPresenterProvider.get());
    injectExpressOrderShopsPresenter(instance, expressOrderShopsPresenterProvider.get());
  }

  public static void injectGroupOrderPointPresenter(GroupAndExpressActivity instance,
      GroupOrderPointPresenter groupOrderPointPresenter) {
    instance.groupOrderPointPresenter = groupOrderPointPresenter;
  }

  public static void injectExpressOrderShopsPresenter(GroupAndExpressActivity instance,
      ExpressOrderShopsPresenter expressOrderShopsPresenter) {
    instance.expressOrderShopsPresenter = expressOrderShopsPresenter;
  }
}
