/*
 * Exposes the module's view as a Factory. Both get and the static provide method ask the module
 * for its view and reject null.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory
    implements Factory<GroupOrderPointContract.View> {
  private final GroupOrderPointPresenterModule module;

  public GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory(
      GroupOrderPointPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroupOrderPointContract.View get() {
    return provideGroupOrderPointContractView(module);
  }

  public static GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory create(
      GroupOrderPointPresenterModule module) {
    return new GroupOrderPointPresenterModule_ProvideGroupOrderPointContractViewFactory(module);
  }

  public static GroupOrderPointContract.View provideGroupOrderPointContractView(
      GroupOrderPointPresenterModule instance) {
    // A module built with a null view fails here with NullPointerException carrying this message,
    // at the moment a presenter is being built.
    return Preconditions.checkNotNull(
        instance.provideGroupOrderPointContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
