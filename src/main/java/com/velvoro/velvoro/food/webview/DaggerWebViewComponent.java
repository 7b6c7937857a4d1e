/*
 * Wires WebViewActivity to a WebViewPresenter, taking the presenter's view from a
 * WebViewPresenterModule and its repositories and scheduler from an AppComponent. Callers use
 * builder(), set both dependencies, call build(), then inject(activity), which constructs a
 * presenter and assigns it to the activity's field. No presenter is cached, so each inject call
 * builds a new one.
 */
package com.velvoro.velvoro.food.webview;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerWebViewComponent implements WebViewComponent {
  private final AppComponent appComponent;

  private final WebViewPresenterModule webViewPresenterModule;

  private DaggerWebViewComponent(WebViewPresenterModule webViewPresenterModuleParam, AppComponent appComponentParam) {
    this.webViewPresenterModule = webViewPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private WebViewPresenter getWebViewPresenter() {
    // The view comes from the module; the user, shop and banner repositories and the scheduler
    // provider come from appComponent, and each of these four is null-checked, so a null from
    // AppComponent throws NullPointerException with the given message.
    return new WebViewPresenter(WebViewPresenterModule_ProvideWebViewContractViewFactory.provideWebViewContractView(webViewPresenterModule), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBannerRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @CanIgnoreReturnValue
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // Calls the static injector method directly with a presenter built here, not through a
    // Provider.
    WebViewActivity_MembersInjector.injectMWebViewPresenter(instance, getWebViewPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private WebViewPresenterModule webViewPresenterModule;

    private Builder() {
    }

    public Builder webViewPresenterModule(WebViewPresenterModule webViewPresenterModule) {
      // A null argument throws at once, so build() only has to catch a setter that was never
      // called.
      this.webViewPresenterModule = Preconditions.checkNotNull(webViewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebViewComponent build() {
      // Either dependency left unset makes build() throw IllegalStateException naming the missing
      // class.
      Preconditions.checkBuilderRequirement(webViewPresenterModule, WebViewPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebViewComponent(webViewPresenterModule, appComponent);
    }
  }
}
