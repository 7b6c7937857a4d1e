/*
 * Dagger factory for BannersContract.View: each get calls the module's provide method. Because
 * that method is not marked nullable, a null view fails at once with an error instead of reaching
 * the presenter.
 */
package com.velvoro.velvoro.food.banners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannersPresenterModule_ProvideBannersContractViewFactory implements Factory<BannersContract.View> {
  private final BannersPresenterModule module;

  public BannersPresenterModule_ProvideBannersContractViewFactory(
          BannersPresenterModule module) {
    this.module = module;
  }

  @Override
  public BannersContract.View get() {
    return provideBannersContractView(module);
  }

  public static BannersPresenterModule_ProvideBannersContractViewFactory create(
          BannersPresenterModule module) {
    return new BannersPresenterModule_ProvideBannersContractViewFactory(module);
  }

  public static BannersContract.View provideBannersContractView(BannersPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBannersContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
