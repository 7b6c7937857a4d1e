/*
 * Connects CouponFragment's annotated view fields and its login-button click to the views under a
 * given root, and detaches them again in unbind. The constructor looks up each id with required
 * lookups, which fail when a view is missing or has the wrong type. The login button calls the
 * fragment's onClick through a debouncing listener.
 */
package com.velvoro.velvoro.food.couponcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  private View btLoginView;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // Only the view itself is kept for the button, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Unbinding works once only: target is nulled at once, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvCouponList = null;
    target.llLogin = null;
    target.srlRefresh = null;
    target.tvNoData = null;
    target.ivLoading = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
