/*
 * Dagger factory for the module's UserContract.View binding. get() and the static
 * provideUserContractView both call the module's provider method and reject a null result with
 * NullPointerException carrying the given message. create() only wraps a module instance. Nothing
 * is cached, so each get() asks the module again.
 */
package com.velvoro.velvoro.food.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPresenterModule_ProvideUserContractViewFactory
    implements Factory<UserContract.View> {
  private final UserPresenterModule module;

  public UserPresenterModule_ProvideUserContractViewFactory(UserPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserPresenterModule_ProvideUserContractViewFactory create(
      UserPresenterModule module) {
    return new UserPresenterModule_ProvideUserContractViewFactory(module);
  }

  public static UserContract.View provideUserContractView(UserPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
