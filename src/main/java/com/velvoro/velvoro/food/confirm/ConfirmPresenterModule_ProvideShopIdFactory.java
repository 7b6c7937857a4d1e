/*
 * Supplies the shop id held by a ConfirmPresenterModule. get() boxes the int into an Integer for
 * Provider callers, while the static helper returns it unboxed.
 */
package com.velvoro.velvoro.food.confirm;

import dagger.internal.Factory;

public final class ConfirmPresenterModule_ProvideShopIdFactory implements Factory<Integer> {
  private final ConfirmPresenterModule module;

  public ConfirmPresenterModule_ProvideShopIdFactory(ConfirmPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideShopId(module);
  }

  public static ConfirmPresenterModule_ProvideShopIdFactory create(ConfirmPresenterModule module) {
    return new ConfirmPresenterModule_ProvideShopIdFactory(module);
  }

  public static int provideShopId(ConfirmPresenterModule instance) {
    // No null check is needed here because the module returns a primitive int.
    return instance.provideShopId();
  }
}
