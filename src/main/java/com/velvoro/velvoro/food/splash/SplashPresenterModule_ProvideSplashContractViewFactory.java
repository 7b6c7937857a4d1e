/*
 * Dagger factory for SplashContract.View that delegates to SplashPresenterModule. Both get() and
 * the static helper call the module's provider method. A null result is rejected with a
 * NullPointerException carrying the quoted message.
 */
package com.velvoro.velvoro.food.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterModule_ProvideSplashContractViewFactory
    implements Factory<SplashContract.View> {
  private final SplashPresenterModule module;

  public SplashPresenterModule_ProvideSplashContractViewFactory(SplashPresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideSplashContractView(module);
  }

  /**
   * Each call builds a new factory around the given module. Every get() therefore returns whatever
   * view that module holds.
   */
  public static SplashPresenterModule_ProvideSplashContractViewFactory create(
      SplashPresenterModule module) {
    return new SplashPresenterModule_ProvideSplashContractViewFactory(module);
  }

  public static SplashContract.View provideSplashContractView(SplashPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
