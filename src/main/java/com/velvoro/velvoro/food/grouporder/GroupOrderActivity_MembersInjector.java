/*
 * Assigns a GroupOrderPresenter to the activity's package-visible field. This happens either
 * through injectMembers, using a Provider, or directly through the static
 * injectGroupOrderPresenter, which the component calls with a presenter it has just built.
 */
package com.velvoro.velvoro.food.grouporder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupOrderActivity_MembersInjector implements MembersInjector<GroupOrderActivity> {
  private final Provider<GroupOrderPresenter> groupOrderPresenterProvider;

  public GroupOrderActivity_MembersInjector(Provider<GroupOrderPresenter> groupOrderPresenterProvider) {
    this.groupOrderPresenterProvider = groupOrderPresenterProvider;
  }

  public static MembersInjector<GroupOrderActivity> create(
      Provider<GroupOrderPresenter> groupOrderPresenterProvider) {
    return new GroupOrderActivity_MembersInjector(groupOrderPresenterProvider);
  }

  @Override
  public void injectMembers(GroupOrderActivity instance) {
    // Provider.get is called once per injection, so each activity receives whatever instance the
    // provider yields at that moment.
    injectGroupOrderPresenter(instance, groupOrderPresenterProvider.get());
  }

  public static void injectGroupOrderPresenter(GroupOrderActivity instance,
      GroupOrderPresenter GroupOrderPresenter) {
    instance.GroupOrderPresenter = GroupOrderPresenter;
  }
}
