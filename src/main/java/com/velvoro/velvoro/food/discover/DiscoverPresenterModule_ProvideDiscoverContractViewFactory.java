/*
 * Dagger factory for the view binding. Each get asks the module for its view, and Dagger's
 * Preconditions throws a NullPointerException with a message if the module returns null, because
 * the @Provides method is not marked @Nullable.
 */
package com.velvoro.velvoro.food.discover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoverPresenterModule_ProvideDiscoverContractViewFactory
        implements Factory<DiscoverContract.View> {
  private final DiscoverPresenterModule module;

  public DiscoverPresenterModule_ProvideDiscoverContractViewFactory(
      DiscoverPresenterModule module) {
    this.module = module;
  }

  @Override
  public DiscoverContract.View get() {
    return provideDiscoverContractView(module);
  }

  public static DiscoverPresenterModule_ProvideDiscoverContractViewFactory create(
      DiscoverPresenterModule module) {
    return new DiscoverPresenterModule_ProvideDiscoverContractViewFactory(module);
  }

  public static DiscoverContract.View provideDiscoverContractView(
      DiscoverPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDiscoverContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
