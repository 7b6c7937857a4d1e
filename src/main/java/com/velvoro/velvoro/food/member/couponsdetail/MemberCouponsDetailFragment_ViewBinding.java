/*
 * Connects the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id and type, and unbind nulls each bound field so the fragment
 * holds no views after its layout is gone.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MemberCouponsDetailFragment_ViewBinding implements Unbinder {
  private MemberCouponsDetailFragment target;

  @UiThread
  public MemberCouponsDetailFragment_ViewBinding(MemberCouponsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.webViewSponsor = Utils.findRequiredViewAsType(source, R.id.webView_sponsor, "field 'webViewSponsor'", WebView.class);
    target.txtTimeOrDesc = Utils.findRequiredViewAsType(source, R.id.txt_time_or_desc, "field 'txtTimeOrDesc'", TextView.class);
    target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCouponsDetailFragment target = this.target;
    // Unbinding twice is rejected because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the fragment itself lives on.
    target.tvTitle = null;
    target.flNavigation = null;
    target.srlRefresh = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtDesc = null;
    target.webViewSponsor = null;
    target.txtTimeOrDesc = null;
    target.btnExchange = null;
  }
}
