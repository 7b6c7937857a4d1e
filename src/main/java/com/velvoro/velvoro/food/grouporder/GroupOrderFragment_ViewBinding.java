/*
 * Binds the four annotated fragment fields to views found under a given root and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type throws at bind
 * time, with the field named in the message. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.velvoro.velvoro.food.grouporder;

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

public class GroupOrderFragment_ViewBinding implements Unbinder {
  private GroupOrderFragment target;

  @UiThread
  public GroupOrderFragment_ViewBinding(GroupOrderFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderFragment target = this.target;
    // target serves as the bound/unbound flag. It is cleared before the fields so that a repeat
    // call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvShopList = null;
    target.srlRefresh = null;
    target.ivLoading = null;
  }
}
