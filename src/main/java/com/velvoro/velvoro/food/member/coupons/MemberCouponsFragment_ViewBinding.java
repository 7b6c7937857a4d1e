/*
 * Connects the four annotated view fields of MemberCouponsFragment to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.velvoro.velvoro.food.member.coupons;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MemberCouponsFragment_ViewBinding implements Unbinder {
  private MemberCouponsFragment target;

  @UiThread
  public MemberCouponsFragment_ViewBinding(MemberCouponsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCouponsFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's views be released after unbind.
    target.tvTitle = null;
    target.flNavigation = null;
    target.srlRefresh = null;
    target.recycler = null;
  }
}
