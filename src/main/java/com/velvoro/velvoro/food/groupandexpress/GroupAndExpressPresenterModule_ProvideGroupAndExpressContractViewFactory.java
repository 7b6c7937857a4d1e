/*
 * Supplies the view held by a GroupAndExpressPresenterModule. Both get and the static
 * provideGroupAndExpressContractView read the module's view and throw NullPointerException with a
 * message if it is null. A module built with a null view therefore fails only when the view is
 * first requested, not when the module is created.
 */
package com.velvoro.velvoro.food.groupandexpress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupAndExpressPresenterModule_ProvideGroupAndExpressContractViewFactory implements Factory<GroupAndExpressContract.View> {
  private final GroupAndExpressPresenterModule module;

  public GroupAndExpressPresenterModule_ProvideGroupAndExpressContractViewFactory(
      GroupAndExpressPresenterModule module) {
    this.module = module;
  }

  @Override
  public GroupAndExpressContract.View get() {
    return provideGroupAndExpressContractView(module);
  }

  public static GroupAndExpressPresenterModule_ProvideGroupAndExpressContractViewFactory create(
      GroupAndExpressPresenterModule module) {
    return new GroupAndExpressPresenterModule_ProvideGroupAndExpressContractViewFactory(module);
  }

  public static GroupAndExpressContract.View provideGroupAndExpressContractView(
      GroupAndExpressPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideGroupAndExpressContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
