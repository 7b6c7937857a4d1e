/*
 * Hosts the web view screen: it places a WebViewFragment in fl_content and then injects a
 * WebViewPresenter whose view is that fragment. The fragment must be found or created before the
 * component is built, because that same instance is handed to WebViewPresenterModule.
 */
package com.velvoro.velvoro.food.webview;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class WebViewActivity extends BaseAppActivity  {

    @Inject WebViewPresenter mWebViewPresenter;

    public WebViewActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init() {

        // Set up webview fragment
        WebViewFragment webViewFragment =
                (WebViewFragment) getSupportFragmentManager().
                        findFragmentById(R.id.fl_content);

        // A fragment already in the container, for example after the activity is recreated, is
        // reused so that a second one is not added.
        if (webViewFragment == null) {
            // Create the fragment
            webViewFragment = WebViewFragment.newInstance();

            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), webViewFragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerWebViewComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .webViewPresenterModule(new WebViewPresenterModule(webViewFragment))
                .build()
                .inject(this);
    }

    /**
     * Empty body, so calling setActionBar on this activity does nothing.
     */
    @Override
    public void setActionBar(){}
}
