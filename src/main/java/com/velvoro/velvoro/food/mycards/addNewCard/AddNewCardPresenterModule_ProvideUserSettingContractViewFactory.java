/*
 * Turns the module's view into a provider. Both get and the static method read the view from the
 * module and throw NullPointerException with a fixed message if it is null.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNewCardPresenterModule_ProvideUserSettingContractViewFactory implements Factory<AddNewCardContract.View> {
  private final AddNewCardPresenterModule module;

  public AddNewCardPresenterModule_ProvideUserSettingContractViewFactory(AddNewCardPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddNewCardContract.View get() {
    return provideUserSettingContractView(module);
  }

  public static AddNewCardPresenterModule_ProvideUserSettingContractViewFactory create(AddNewCardPresenterModule module) {
    return new AddNewCardPresenterModule_ProvideUserSettingContractViewFactory(module);
  }

  public static AddNewCardContract.View provideUserSettingContractView(AddNewCardPresenterModule instance) {
    // Null is rejected because the module's provider method is not marked @Nullable, so a module
    // built with a null view fails here.
    return Preconditions.checkNotNull(instance.provideUserSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
