/*
 * View side of the presenter pattern. It receives its presenter through setPresenter and exposes
 * loading, empty-state, toast and logging hooks, plus its context and resources.
 */
package com.velvoro.velvoro;

import android.content.Context;
import android.content.res.Resources;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showNoDataView();

    void hideNoDataView();

    void showToastMessage(String message);

    void showToastMessage(int messageId);

    void showLog(String log);

    void showLoading(String strMessage);

    void hideLoading();

    void showLoading();

    Context getViewContext();

    Resources getResourcesbyView();
}
