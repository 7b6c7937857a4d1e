/*
 * Dagger factory for the module's view binding. get() delegates to the module's @Provides method
 * and rejects a null result. create wraps a module instance, and the static method lets callers
 * obtain the view without a factory object.
 */
package com.velvoro.velvoro.food.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebViewPresenterModule_ProvideWebViewContractViewFactory implements Factory<WebViewContract.View> {
  private final WebViewPresenterModule module;

  public WebViewPresenterModule_ProvideWebViewContractViewFactory(WebViewPresenterModule module) {
    this.module = module;
  }

  @Override
  public WebViewContract.View get() {
    return provideWebViewContractView(module);
  }

  public static WebViewPresenterModule_ProvideWebViewContractViewFactory create(WebViewPresenterModule module) {
    return new WebViewPresenterModule_ProvideWebViewContractViewFactory(module);
  }

  public static WebViewContract.View provideWebViewContractView(WebViewPresenterModule instance) {
    // A module built with a null view fails here with a NullPointerException the first time the
    // view is requested.
    return Preconditions.checkNotNull(instance.provideWebViewContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
