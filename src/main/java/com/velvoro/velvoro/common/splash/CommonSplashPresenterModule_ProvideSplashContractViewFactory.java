/*
 * Supplies the splash view from CommonSplashPresenterModule to dependency injection; both get and
 * the static provideSplashContractView read it from the module.
 */
package com.velvoro.velvoro.common.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonSplashPresenterModule_ProvideSplashContractViewFactory implements Factory<CommonSplashContract.View> {
  private final CommonSplashPresenterModule module;

  public CommonSplashPresenterModule_ProvideSplashContractViewFactory(CommonSplashPresenterModule module) {
    this.module = module;
  }

  @Override
  public CommonSplashContract.View get() {
    return provideSplashContractView(module);
  }

  public static CommonSplashPresenterModule_ProvideSplashContractViewFactory create(CommonSplashPresenterModule module) {
    return new CommonSplashPresenterModule_ProvideSplashContractViewFactory(module);
  }

  public static CommonSplashContract.View provideSplashContractView(CommonSplashPresenterModule instance) {
    // Throws NullPointerException with this message when the module returns null, for example when
    // the module was built with a null view.
    return Preconditions.checkNotNull(instance.provideSplashContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
