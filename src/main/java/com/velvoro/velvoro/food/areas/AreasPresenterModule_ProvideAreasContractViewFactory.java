/*
 * Supplies the module's view through the Factory interface. get and the static method both call
 * the module's provider method and throw with a message if it returns null.
 */
package com.velvoro.velvoro.food.areas;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreasPresenterModule_ProvideAreasContractViewFactory implements Factory<AreasContract.View> {

  private final AreasPresenterModule module;

  public AreasPresenterModule_ProvideAreasContractViewFactory(AreasPresenterModule module) {
    this.module = module;
  }

  @Override
  public AreasContract.View get() {
    return provideAreasContractView(module);
  }

  public static AreasPresenterModule_ProvideAreasContractViewFactory create(AreasPresenterModule module) {
    return new AreasPresenterModule_ProvideAreasContractViewFactory(module);
  }

  /**
   * The static form lets callers such as the component get the view without creating a factory.
   */
  public static AreasContract.View provideAreasContractView(AreasPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideAreasContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
