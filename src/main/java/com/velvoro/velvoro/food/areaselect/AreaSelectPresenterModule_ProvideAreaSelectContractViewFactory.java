/*
 * Supplies AreaSelectContract.View by returning the view held in an AreaSelectPresenterModule.
 * Both get and the static provideAreaSelectContractView return that view, and create only wraps a
 * module.
 */
package com.velvoro.velvoro.food.areaselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory implements Factory<AreaSelectContract.View> {
  private final AreaSelectPresenterModule module;

  public AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory(AreaSelectPresenterModule module) {
    this.module = module;
  }

  @Override
  public AreaSelectContract.View get() {
    return provideAreaSelectContractView(module);
  }

  public static AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory create(AreaSelectPresenterModule module) {
    return new AreaSelectPresenterModule_ProvideAreaSelectContractViewFactory(module);
  }

  public static AreaSelectContract.View provideAreaSelectContractView(AreaSelectPresenterModule instance) {
    // The provider method is not marked @Nullable, so a null view throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideAreaSelectContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
