/*
 * Binds a row holder's four views by id and clears them again on unbind. Binding fails at once if
 * any required view is missing or has the wrong type.
 */
package com.velvoro.velvoro.food.addressmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class AddressManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressManagementAdapter.ViewHolder target;

  @UiThread
  public AddressManagementAdapter$ViewHolder_ViewBinding(AddressManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast,
    // and the quoted field name appears in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivEditAddress = Utils.findRequiredViewAsType(source, R.id.iv_edit_address, "field 'ivEditAddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivEditAddress = null;
  }
}
