/*
 * Dagger factory for the module's view binding. Both get and the static provideMyContractView ask
 * the module for its view and throw if it is null, since the provider method is not @Nullable.
 */
package com.velvoro.velvoro.food.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPresenterModule_ProvideMyContractViewFactory implements Factory<MyContract.View> {
  private final MyPresenterModule module;

  public MyPresenterModule_ProvideMyContractViewFactory(MyPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyContract.View get() {
    return provideMyContractView(module);
  }

  public static MyPresenterModule_ProvideMyContractViewFactory create(MyPresenterModule module) {
    return new MyPresenterModule_ProvideMyContractViewFactory(module);
  }

  public static MyContract.View provideMyContractView(MyPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideMyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
