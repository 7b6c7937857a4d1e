/*
 * Dagger factory that yields the module's view for each injection request. get and the static
 * provideWXEntryContractView both call the module's provider method and reject a null result, so a
 * module built with a null view fails at injection time instead of passing null on.
 */
package com.velvoro.velvoro.wxapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WXPayEntryPresenterModule_ProvideWXEntryContractViewFactory implements Factory<WXPayEntryContract.View> {
  private final WXPayEntryPresenterModule module;

  public WXPayEntryPresenterModule_ProvideWXEntryContractViewFactory(WXPayEntryPresenterModule module) {
    this.module = module;
  }

  @Override
  public WXPayEntryContract.View get() {
    return provideWXEntryContractView(module);
  }

  public static WXPayEntryPresenterModule_ProvideWXEntryContractViewFactory create(WXPayEntryPresenterModule module) {
    return new WXPayEntryPresenterModule_ProvideWXEntryContractViewFactory(module);
  }

  public static WXPayEntryContract.View provideWXEntryContractView(WXPayEntryPresenterModule module) {
    return Preconditions.checkNotNull(module.provideWXEntryContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
