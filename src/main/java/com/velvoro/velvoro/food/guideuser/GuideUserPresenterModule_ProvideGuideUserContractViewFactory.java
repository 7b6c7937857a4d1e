/*
 * Dagger factory for the module's view binding. get() and the static provideGuideUserContractView
 * both call the module method and turn a null result into a NullPointerException with a fixed
 * message, so a module built with a null view fails on first use.
 */
package com.velvoro.velvoro.food.guideuser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideUserPresenterModule_ProvideGuideUserContractViewFactory
    implements Factory<GuideUserContract.View> {
  private final GuideUserPresenterModule module;

  public GuideUserPresenterModule_ProvideGuideUserContractViewFactory(
      GuideUserPresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideUserContract.View get() {
    return provideGuideUserContractView(module);
  }

  public static GuideUserPresenterModule_ProvideGuideUserContractViewFactory create(
      GuideUserPresenterModule module) {
    return new GuideUserPresenterModule_ProvideGuideUserContractViewFactory(module);
  }

  /**
   * Static entry point that DaggerGuideUserComponent calls directly, skipping the need for a
   * factory instance.
   */
  public static GuideUserContract.View provideGuideUserContractView(
      GuideUserPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGuideUserContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
