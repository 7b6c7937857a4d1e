/*
 * Supplies the ConfirmContract.View held by a ConfirmPresenterModule. It offers both a reusable
 * Factory instance, whose get() reads the module each time, and a static helper that other wiring
 * code can call directly.
 */
package com.velvoro.velvoro.food.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPresenterModule_ProvideConfirmContractViewFactory implements Factory<ConfirmContract.View> {
  private final ConfirmPresenterModule module;

  public ConfirmPresenterModule_ProvideConfirmContractViewFactory(ConfirmPresenterModule module) {
    this.module = module;
  }

  @Override
  public ConfirmContract.View get() {
    return provideConfirmContractView(module);
  }

  public static ConfirmPresenterModule_ProvideConfirmContractViewFactory create(
      ConfirmPresenterModule module) {
    return new ConfirmPresenterModule_ProvideConfirmContractViewFactory(module);
  }

  public static ConfirmContract.View provideConfirmContractView(ConfirmPresenterModule instance) {
    // If the module returns null, this throws NullPointerException with the message shown, because
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideConfirmContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
