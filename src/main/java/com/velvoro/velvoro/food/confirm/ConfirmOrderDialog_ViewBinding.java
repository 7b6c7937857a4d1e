/*
 * Binds the seven view fields of a ConfirmOrderDialog to views found by id under a root view, and
 * clears them again. The constructor fills the fields. unbind() nulls the fields and detaches the
 * target, so the binding can be cleared only once. The one-argument constructor takes the root
 * from the dialog's window.
 */
package com.velvoro.velvoro.food.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ConfirmOrderDialog_ViewBinding implements Unbinder {
    private ConfirmOrderDialog target;

    @UiThread
    public ConfirmOrderDialog_ViewBinding(ConfirmOrderDialog target) {
        // Uses the dialog window's decor view as the root. The layout must already be in that
        // window, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderDialog_ViewBinding(ConfirmOrderDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not under source or the view is
        // not of the given class. The quoted field name is used in that error message.
        target.txtConfirmOrderTotal = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_total, "field 'txtConfirmOrderTotal'", TextView.class);
        target.imgConfirmOrderPaymentLeft = Utils.findRequiredViewAsType(source, R.id.img_confirm_order_payment_left, "field 'imgConfirmOrderPaymentLeft'", ImageView.class);
        target.txtConfirmOrderPayment = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_payment, "field 'txtConfirmOrderPayment'", TextView.class);
        target.imgConfirmOrderPaymentRight = Utils.findRequiredViewAsType(source, R.id.img_confirm_order_payment_right, "field 'imgConfirmOrderPaymentRight'", ImageView.class);
        target.txtConfirmOrderAddress = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_address, "field 'txtConfirmOrderAddress'", TextView.class);
        target.txtConfirmOrderCancel = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_cancel, "field 'txtConfirmOrderCancel'", TextView.class);
        target.txtConfirmOrderConfirm = Utils.findRequiredViewAsType(source, R.id.txt_confirm_order_confirm, "field 'txtConfirmOrderConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderDialog target = this.target;
        // A second unbind() reaches this throw, because the target reference is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to its views after unbinding.
        target.txtConfirmOrderTotal = null;
        target.imgConfirmOrderPaymentLeft = null;
        target.txtConfirmOrderPayment = null;
        target.imgConfirmOrderPaymentRight = null;
        target.txtConfirmOrderAddress = null;
        target.txtConfirmOrderCancel = null;
        target.txtConfirmOrderConfirm = null;
    }
}
