/*
 * Exposes the module's view either as a Factory instance or through the static method the
 * component calls directly. Both routes reject a null view from the module with a
 * NullPointerException.
 */
package com.velvoro.velvoro.food.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingPresenterModule_ProvideUserSettingContractViewFactory implements Factory<UserSettingContract.View> {
  private final UserSettingPresenterModule module;

  public UserSettingPresenterModule_ProvideUserSettingContractViewFactory(
      UserSettingPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserSettingContract.View get() {
    // Every get() asks the module again, which returns the same view object it was built with.
    return provideUserSettingContractView(module);
  }

  public static UserSettingPresenterModule_ProvideUserSettingContractViewFactory create(
      UserSettingPresenterModule module) {
    return new UserSettingPresenterModule_ProvideUserSettingContractViewFactory(module);
  }

  public static UserSettingContract.View provideUserSettingContractView(
      UserSettingPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideUserSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
