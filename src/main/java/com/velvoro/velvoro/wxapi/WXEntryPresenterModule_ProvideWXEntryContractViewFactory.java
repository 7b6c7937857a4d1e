/*
 * Dagger factory that supplies the WXEntryContract.View by calling the module's provider method,
 * either through an instance bound to one module or through the static helper.
 */
package com.velvoro.velvoro.wxapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WXEntryPresenterModule_ProvideWXEntryContractViewFactory
    implements Factory<WXEntryContract.View> {
  private final WXEntryPresenterModule module;

  public WXEntryPresenterModule_ProvideWXEntryContractViewFactory(
      WXEntryPresenterModule module) {
    this.module = module;
  }

  @Override
  public WXEntryContract.View get() {
    return provideWXEntryContractView(module);
  }

  public static WXEntryPresenterModule_ProvideWXEntryContractViewFactory create(
      WXEntryPresenterModule module) {
    return new WXEntryPresenterModule_ProvideWXEntryContractViewFactory(module);
  }

  public static WXEntryContract.View provideWXEntryContractView(
      WXEntryPresenterModule module) {
    // A null view from the module fails here with the given message instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(module.provideWXEntryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
