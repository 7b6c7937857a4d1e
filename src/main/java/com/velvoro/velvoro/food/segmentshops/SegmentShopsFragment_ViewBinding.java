/*
 * Fills the fragment's four bound fields with the views of matching id and type found under the
 * given root, and sets them back to null on unbind. The constructor throws if a view is missing or
 * of the wrong type.
 */
package com.velvoro.velvoro.food.segmentshops;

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

public class SegmentShopsFragment_ViewBinding implements Unbinder {
  private SegmentShopsFragment target;

  @UiThread
  public SegmentShopsFragment_ViewBinding(SegmentShopsFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentShopsFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvShopList = null;
    target.srlRefresh = null;
    target.ivLoading = null;
  }
}
