/*
 * Binds the four text views of CouponAdapter.ViewHolder to views found by id inside the given root
 * view, and clears them again in unbind. One instance serves one target, and unbind may run only
 * once.
 */
package com.velvoro.velvoro.food.couponcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvTitle'", TextView.class);
    target.tvDescripstion = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescripstion'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescripstion = null;
    target.tvValidDate = null;
    target.tvCouponAmount = null;
  }
}
