/*
 * Binds the fragment's four @BindView fields to views found under a given root view and sets them
 * back to null on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails at bind time with the field name in the message. An instance can unbind only
 * once; a second unbind throws IllegalStateException.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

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

public class FreeShippingPointsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as already released.
   */
  private FreeShippingPointsFragment target;

  @UiThread
  public FreeShippingPointsFragment_ViewBinding(FreeShippingPointsFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvFreeShippingList = Utils.findRequiredViewAsType(source, R.id.rv_free_shipping_list, "field 'rvFreeShippingList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeShippingPointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvFreeShippingList = null;
    target.srlRefresh = null;
    target.ivLoading = null;
  }
}
