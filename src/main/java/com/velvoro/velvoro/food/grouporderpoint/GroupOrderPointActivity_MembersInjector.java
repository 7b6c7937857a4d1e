/*
 * Assigns a GroupOrderPointPresenter into the activity's injected field. injectMembers pulls one
 * from a held Provider, while the static method takes a ready instance and is what the component
 * calls.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupOrderPointActivity_MembersInjector
    implements MembersInjector<GroupOrderPointActivity> {
  private final Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider;

  public GroupOrderPointActivity_MembersInjector(
      Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider) {
    this.groupOrderPointPresenterProvider = groupOrderPointPresenterProvider;
  }

  public static MembersInjector<GroupOrderPointActivity> create(
      Provider<GroupOrderPointPresenter> groupOrderPointPresenterProvider) {
    return new GroupOrderPointActivity_MembersInjector(groupOrderPointPresenterProvider);
  }

  @Override
  public void injectMembers(GroupOrderPointActivity instance) {
    injectGroupOrderPointPresenter(instance, groupOrderPointPresenterProvider.get());
  }

  public static void injectGroupOrderPointPresenter(
      GroupOrderPointActivity instance, GroupOrderPointPresenter GroupOrderPointPresenter) {
    // The field is package-private, so this assignment only compiles from the activity's own
    // package.
    instance.GroupOrderPointPresenter = GroupOrderPointPresenter;
  }
}
