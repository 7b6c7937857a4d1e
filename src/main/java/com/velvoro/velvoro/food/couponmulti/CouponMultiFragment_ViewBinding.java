/*
 * Connects CouponMultiFragment's view fields to the widgets in an inflated layout and later
 * disconnects them. The constructor looks up each widget by id and stores it in the fragment field
 * of the same role. unbind sets those fields back to null and works only once per binding.
 */
package com.velvoro.velvoro.food.couponmulti;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class CouponMultiFragment_ViewBinding implements Unbinder {
  private CouponMultiFragment target;

  @UiThread
  public CouponMultiFragment_ViewBinding(CouponMultiFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.txtCouponTotalCount = Utils.findRequiredViewAsType(source, R.id.txt_coupon_total_count, "field 'txtCouponTotalCount'", TextView.class);
    target.txtCouponTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_coupon_total_price, "field 'txtCouponTotalPrice'", TextView.class);
    target.txtCalBest = Utils.findRequiredViewAsType(source, R.id.txt_cal_best, "field 'txtCalBest'", TextView.class);
    target.txtConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    target.linBottomCal = Utils.findRequiredViewAsType(source, R.id.lin_bottom_cal, "field 'linBottomCal'", LinearLayout.class);
    target.linCouponsTotalMsg = Utils.findRequiredViewAsType(source, R.id.lin_coupons_total_msg, "field 'linCouponsTotalMsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponMultiFragment target = this.target;
    // target is cleared before the fields are nulled, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.recycler = null;
    target.srlRefresh = null;
    target.txtCouponTotalCount = null;
    target.txtCouponTotalPrice = null;
    target.txtCalBest = null;
    target.txtConfirm = null;
    target.linBottomCal = null;
    target.linCouponsTotalMsg = null;
  }
}
