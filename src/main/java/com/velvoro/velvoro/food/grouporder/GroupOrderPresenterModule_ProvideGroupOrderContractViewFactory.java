/*
 * Exposes the module's view as a Factory. Both get and the static provideGroupOrderContractView
 * delegate to the module and turn a null view into a NullPointerException, since the provided view
 * is not marked nullable.
 */
package com.velvoro.velvoro.food.grouporder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupOrderPresenterModule_ProvideGroupOrderContractViewFactory
    implements Factory<GroupOrderContract.View> {
  private final GroupOrderPresenterModule module;

  public GroupOrderPresenterModule_ProvideGroupOrderContractViewFactory(
      GroupOrderPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroupOrderContract.View get() {
    return provideGroupOrderContractView(module);
  }

  public static GroupOrderPresenterModule_ProvideGroupOrderContractViewFactory create(
      GroupOrderPresenterModule module) {
    return new GroupOrderPresenterModule_ProvideGroupOrderContractViewFactory(module);
  }

  public static GroupOrderContract.View provideGroupOrderContractView(
      GroupOrderPresenterModule instance) {
    // A module built with a null view fails here, when the presenter is created, not when the
    // module is constructed.
    return Preconditions.checkNotNull(instance.provideGroupOrderContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
