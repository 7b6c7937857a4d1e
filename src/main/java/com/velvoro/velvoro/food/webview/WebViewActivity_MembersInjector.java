/*
 * Sets WebViewActivity's presenter field, either from a Provider through injectMembers or directly
 * through the static injectMWebViewPresenter. DaggerWebViewComponent calls the static method with
 * a presenter it has just built.
 */
package com.velvoro.velvoro.food.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<WebViewPresenter> mWebViewPresenterProvider;

  public WebViewActivity_MembersInjector(Provider<WebViewPresenter> mWebViewPresenterProvider) {
    this.mWebViewPresenterProvider = mWebViewPresenterProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> mWebViewPresenterProvider) {
    return new WebViewActivity_MembersInjector(mWebViewPresenterProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Calls get() once per injection, so the activity receives whatever instance the provider
    // returns at that moment.
    injectMWebViewPresenter(instance, mWebViewPresenterProvider.get());
  }

  public static void injectMWebViewPresenter(
      WebViewActivity instance, WebViewPresenter mWebViewPresenter) {
    // Assigns the package-visible field directly, with no null check.
    instance.mWebViewPresenter = mWebViewPresenter;
  }
}
