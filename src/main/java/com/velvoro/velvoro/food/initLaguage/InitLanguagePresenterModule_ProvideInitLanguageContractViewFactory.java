/*
 * Supplies the InitLanguageContract.View binding by delegating to the module's provider method and
 * rejecting a null result.
 */
package com.velvoro.velvoro.food.initLaguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitLanguagePresenterModule_ProvideInitLanguageContractViewFactory implements Factory<InitLanguageContract.View> {
  private final InitLanguagePresenterModule module;

  public InitLanguagePresenterModule_ProvideInitLanguageContractViewFactory(
      InitLanguagePresenterModule module) {
    this.module = module;
  }

  @Override
  public InitLanguageContract.View get() {
    return provideInitLanguageContractView(module);
  }

  public static InitLanguagePresenterModule_ProvideInitLanguageContractViewFactory create(
      InitLanguagePresenterModule module) {
    return new InitLanguagePresenterModule_ProvideInitLanguageContractViewFactory(module);
  }

  public static InitLanguageContract.View provideInitLanguageContractView(
      InitLanguagePresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideInitLanguageContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
