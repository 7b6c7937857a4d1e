/*
 * Fills the fragment's four @BindView fields with views found by id in source, and unbind sets
 * them back to null. findRequiredViewAsType throws, naming the field, when an id is absent or the
 * view has the wrong type, so the layout must contain all four ids with matching types.
 */
package com.velvoro.velvoro.food.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.wvPage = Utils.findRequiredViewAsType(source, R.id.wv_page, "field 'wvPage'", WebView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.imgShareLink = Utils.findRequiredViewAsType(source, R.id.img_shareLink, "field 'imgShareLink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPage = null;
    target.tb = null;
    target.flShare = null;
    target.imgShareLink = null;
  }
}
