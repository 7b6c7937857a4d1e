/*
 * Connects a DiscoverFragment1 to its inflated layout: the constructor looks up sixteen views in
 * source by id and writes them straight into the fragment's package-visible fields, and unbind
 * later clears those same fields. Each lookup throws when a view is missing or has another type,
 * so the layout must contain every id listed. The binding refers to the fragment only between
 * construction and unbind.
 */
package com.velvoro.velvoro.food.discover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvoro.velvoro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

public class DiscoverFragment1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private DiscoverFragment1 target;

  @UiThread
  public DiscoverFragment1_ViewBinding(DiscoverFragment1 target, View source) {
    this.target = target;

    // The quoted text names the target field and appears in the error raised when the view cannot
    // be found or cast.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'imageBanner'", XBanner.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express_order, "field 'tvExpress'", TextView.class);
    target.tvCreditMall = Utils.findRequiredViewAsType(source, R.id.tv_credit_mall, "field 'tvCreditMall'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.groupShops = Utils.findRequiredViewAsType(source, R.id.icon_group, "field 'groupShops'", ImageView.class);
    target.expressShops = Utils.findRequiredViewAsType(source, R.id.icon_express, "field 'expressShops'", ImageView.class);
    target.creditMall = Utils.findRequiredViewAsType(source, R.id.icon_credit_mall, "field 'creditMall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment1 target = this.target;
    // A second unbind throws instead of running twice, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to these views while the fragment object
    // itself lives on.
    target.tb = null;
    target.srlRefresh = null;
    target.cvBanner = null;
    target.imageBanner = null;
    target.tab = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.flBackground = null;
    target.recycler = null;
    target.ivLoading = null;
    target.tvExpress = null;
    target.tvCreditMall = null;
    target.tvGroup = null;
    target.groupShops = null;
    target.expressShops = null;
    target.creditMall = null;
  }
}
