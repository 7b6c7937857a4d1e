/*
 * Connects GroceryOneCategoryFragment's view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up each id in the source view and assigns the result to
 * the matching fragment field. Unbind clears those fields and the stored target. The order is
 * bind, then unbind once; a second unbind throws.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GroceryOneCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the binding counts as cleared.
   */
  private GroceryOneCategoryFragment target;

  @UiThread
  public GroceryOneCategoryFragment_ViewBinding(GroceryOneCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // of the given class, and the quoted field description goes into the message. A layout missing
    // any of these ids therefore fails while binding, not at first use.
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.ivNavigationWhite = Utils.findRequiredViewAsType(source, R.id.iv_navigation_white, "field 'ivNavigationWhite'", ImageView.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivWechatCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_wechat_customer_service, "field 'ivWechatCustomerService'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroceryOneCategoryFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old view tree so that tree can be
    // released.
    target.flBackground = null;
    target.ivNavigation = null;
    target.ivNavigationWhite = null;
    target.flNavigation = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.ivWechatCustomerService = null;
    target.ivShare = null;
    target.flShare = null;
    target.flContainer = null;
    target.tb = null;
    target.recycler = null;
    target.srlRefresh = null;
  }
}
