/*
 * Binds a DiscoverFragment's toolbar, refresh layout, list and loading image by id when
 * constructed, and clears them again in unbind. A missing or mistyped view makes construction
 * throw, and a second unbind throws too.
 */
package com.velvoro.velvoro.food.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.tb = null;
    target.srlRefresh = null;
    target.recycler = null;
    target.ivLoading = null;
  }
}
