/*
 * Binds the fragment's toolbar, list and refresh layout by view id, and clears those references
 * again on unbind.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GroupOrderPointFragment_ViewBinding implements Unbinder {
  private GroupOrderPointFragment target;

  @UiThread
  public GroupOrderPointFragment_ViewBinding(GroupOrderPointFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // type, so the layout must contain all three.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvGroupLists = Utils.findRequiredViewAsType(source, R.id.rv_group_points, "field 'rvGroupLists'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderPointFragment target = this.target;
    // The first unbind clears the target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvGroupLists = null;
    target.srlRefresh = null;
  }
}
