/*
 * Connects PaymentFragment's annotated view fields to views found under a source view, and sends
 * clicks on fl_confirm, debounced, to the fragment's onClick. The binder keeps the target and the
 * confirm view so that unbind can null the fields and remove the listener; calling unbind a second
 * time throws IllegalStateException.
 */
package com.velvoro.velvoro.food.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class PaymentFragment_ViewBinding implements Unbinder {
  private PaymentFragment target;

  /**
   * Holds the confirm view only so unbind can detach its click listener.
   */
  private View view2131296779;

  @UiThread
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or a view of the wrong type fails, with the quoted
    // field name in the message.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.etCVC = Utils.findRequiredViewAsType(source, R.id.et_cvc, "field 'etCVC'", EditText.class);
    target.tvExpDate = Utils.findRequiredViewAsType(source, R.id.tv_expDate, "field 'tvExpDate'", EditText.class);
    target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", EditText.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_number, "field 'tvCardNo'", TextView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_confirm, "method 'onClick'");
    view2131296779 = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not submit
    // the card twice.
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
    PaymentFragment target = this.target;
    // target is nulled right after this check, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.etCVC = null;
    target.tvExpDate = null;
    target.tvPostal = null;
    target.tvCardNo = null;
    target.ivCardType = null;
    target.tvTotalPrice = null;

    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
