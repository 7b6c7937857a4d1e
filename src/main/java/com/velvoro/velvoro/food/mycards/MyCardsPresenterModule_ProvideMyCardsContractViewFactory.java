/*
 * Supplies the contract view held by MyCardsPresenterModule to the injector and rejects a null
 * view with a NullPointerException carrying the message below. get delegates to the static method,
 * so both paths apply the same null check.
 */
package com.velvoro.velvoro.food.mycards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardsPresenterModule_ProvideMyCardsContractViewFactory implements Factory<MyCardsContract.View> {
  private final MyCardsPresenterModule module;

  public MyCardsPresenterModule_ProvideMyCardsContractViewFactory(MyCardsPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyCardsContract.View get() {
    // Each call asks the module again, and the module returns the view it was constructed with.
    return provideMyCardsContractView(module);
  }

  public static MyCardsPresenterModule_ProvideMyCardsContractViewFactory create(MyCardsPresenterModule module) {
    return new MyCardsPresenterModule_ProvideMyCardsContractViewFactory(module);
  }

  public static MyCardsContract.View provideMyCardsContractView(MyCardsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideMyCardsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
