/*
 * Supplies the gifts view held by the presenter module to the dependency graph. get delegates to
 * the static helper, so both paths share one null check.
 */
package com.velvoro.velvoro.food.gifts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GiftsPresenterModule_ProvideGiftsContractViewFactory implements Factory<GiftsContract.View> {
  private final GiftsPresenterModule module;

  public GiftsPresenterModule_ProvideGiftsContractViewFactory(GiftsPresenterModule module) {
    this.module = module;
  }

  @Override
  public GiftsContract.View get() {
    return provideGiftsContractView(module);
  }

  public static GiftsPresenterModule_ProvideGiftsContractViewFactory create(
      GiftsPresenterModule module) {
    return new GiftsPresenterModule_ProvideGiftsContractViewFactory(module);
  }

  public static GiftsContract.View provideGiftsContractView(GiftsPresenterModule instance) {
    // A module built with a null view fails here with a NullPointerException instead of handing
    // null to the presenter.
    return Preconditions.checkNotNull(
        instance.provideGiftsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
