/*
 * Binds the views of the order-success fragment's layout into fields of the target fragment and
 * later releases them. The constructor looks up each view by resource id inside the given root
 * view and assigns it to the matching field. unbind nulls every one of those fields and the stored
 * target, so each binding can be released only once.
 */
package com.velvoro.velvoro.food.ordersuccess;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class OrderSuccessFragment_ViewBinding implements Unbinder {
    private OrderSuccessFragment target;

    @UiThread
    public OrderSuccessFragment_ViewBinding(OrderSuccessFragment target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's findRequiredViewAsType throws if the id is absent
        // from source or the view is not of the expected class, and the quoted field name appears
        // in the message.
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.cvOrderDetail = Utils.findRequiredViewAsType(source, R.id.cv_order_detail, "field 'cvOrderDetail'", CardView.class);
        target.cvDismiss = Utils.findRequiredViewAsType(source, R.id.cv_dismiss, "field 'cvDismiss'", CardView.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSuccessFragment target = this.target;
        // A second unbind call finds the target already null and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb = null;
        target.tvCredit = null;
        target.ivAd = null;
        target.cvOrderDetail = null;
        target.cvDismiss = null;
        target.flAd = null;
        target.tvOrderId = null;
    }
}
