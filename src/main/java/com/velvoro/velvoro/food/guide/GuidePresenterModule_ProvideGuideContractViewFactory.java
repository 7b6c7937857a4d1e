/*
 * Wraps GuidePresenterModule's view method as a Dagger factory. Both get() and the static
 * provideGuideContractView call that module method.
 */
package com.velvoro.velvoro.food.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuidePresenterModule_ProvideGuideContractViewFactory implements Factory<GuideContract.View> {
  private final GuidePresenterModule module;

  public GuidePresenterModule_ProvideGuideContractViewFactory(GuidePresenterModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.View get() {
    return provideGuideContractView(module);
  }

  public static GuidePresenterModule_ProvideGuideContractViewFactory create(
      GuidePresenterModule module) {
    return new GuidePresenterModule_ProvideGuideContractViewFactory(module);
  }

  public static GuideContract.View provideGuideContractView(GuidePresenterModule instance) {
    // A module built with a null view fails here with NullPointerException, because this binding
    // is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideGuideContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
