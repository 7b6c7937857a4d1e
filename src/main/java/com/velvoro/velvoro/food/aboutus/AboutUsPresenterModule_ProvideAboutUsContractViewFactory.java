/*
 * Supplies the about-us view held by an AboutUsPresenterModule, either through a Factory instance
 * or by a direct static call.
 */
package com.velvoro.velvoro.food.aboutus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsPresenterModule_ProvideAboutUsContractViewFactory implements Factory<AboutUsContract.View> {
  private final AboutUsPresenterModule module;

  public AboutUsPresenterModule_ProvideAboutUsContractViewFactory(AboutUsPresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutUsContract.View get() {
    return provideAboutUsContractView(module);
  }

  public static AboutUsPresenterModule_ProvideAboutUsContractViewFactory create(
      AboutUsPresenterModule module) {
    return new AboutUsPresenterModule_ProvideAboutUsContractViewFactory(module);
  }

  /**
   * Throws a NullPointerException with this message if the module returns a null view, because the
   * provider method is not marked nullable.
   */
  public static AboutUsContract.View provideAboutUsContractView(AboutUsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideAboutUsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
