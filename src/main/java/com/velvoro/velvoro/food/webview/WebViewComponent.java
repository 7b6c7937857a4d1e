/*
 * Fragment-scoped Dagger component that depends on AppComponent and installs
 * WebViewPresenterModule; its single inject method fills a WebViewActivity's presenter field.
 */
package com.velvoro.velvoro.food.webview;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = WebViewPresenterModule.class)
public interface WebViewComponent {
    void inject(WebViewActivity activity);
}
