/*
 * Gives Dagger the view passed to the constructor, so WebViewPresenter's @Inject constructor
 * receives the fragment as its view.
 */
package com.velvoro.velvoro.food.webview;

import dagger.Module;
import dagger.Provides;

@Module
public class WebViewPresenterModule {

    private final WebViewContract.View mView;

    WebViewPresenterModule(WebViewContract.View view) {
        mView = view;
    }

    @Provides
    WebViewContract.View provideWebViewContractView() {
        return mView;
    }
}
