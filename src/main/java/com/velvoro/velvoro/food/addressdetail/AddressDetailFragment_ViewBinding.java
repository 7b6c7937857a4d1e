/*
 * Binds the address fragment's views from its inflated layout and routes clicks on the delete and
 * submit buttons to its Onclick method. unbind reverses every step and may run only once per
 * binding.
 */
package com.velvoro.velvoro.food.addressdetail;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  private AddressDetailFragment target;

  /**
   * These two references let unbind remove the click listeners after the fragment's fields have
   * been nulled.
   */
  private View btDeletView;

  private View btSubmitView;

  @UiThread
  public AddressDetailFragment_ViewBinding(final AddressDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.actvAddress = Utils.findRequiredViewAsType(source, R.id.actv_address, "field 'actvAddress'", AutoCompleteTextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_number, "field 'etUnit'", EditText.class);
    target.etBuzz = Utils.findRequiredViewAsType(source, R.id.et_Buzz_code, "field 'etBuzz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_delet, "field 'btDelet' and method 'Onclick'");
    target.btDelet = Utils.castView(view, R.id.bt_delet, "field 'btDelet'", Button.class);
    btDeletView = view;
    // Clicks pass through a debouncing wrapper that suppresses rapid repeats before they reach
    // Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Submit uses the same path and handler, and Onclick tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'Onclick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailFragment target = this.target;
    // A second unbind call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.etName = null;
    target.etPhone = null;
    target.actvAddress = null;
    target.etUnit = null;
    target.etBuzz = null;
    target.btDelet = null;
    target.btSubmit = null;

    // Listeners are removed so the old views no longer hold the fragment, which the anonymous
    // listeners captured.
    btDeletView.setOnClickListener(null);
    btDeletView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
