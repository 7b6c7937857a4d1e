/*
 * Binds the address fragment's eight views by id and attaches the fragment's onClick to the login
 * button through a debouncing listener. unbind nulls every bound field and detaches that listener,
 * so the fragment no longer holds views after teardown.
 */
package com.velvoro.velvoro.food.addressmanagement;

import android.view.View;
import android.widget.FrameLayout;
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

public class AddressManagementFragment_ViewBinding implements Unbinder {
  private AddressManagementFragment target;

  private View loginButtonView;

  @UiThread
  public AddressManagementFragment_ViewBinding(final AddressManagementFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the quoted field name appears in the message.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.flAddAdress = Utils.findRequiredViewAsType(source, R.id.fl_add_address, "field 'flAddAdress'", FrameLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    View view;
    // The button is kept in this class, not in the fragment, so that unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    loginButtonView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagementFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.srlRefresh = null;
    target.rvAddressList = null;
    target.llLogin = null;
    target.tvNoData = null;
    target.flAddAdress = null;
    target.llNoData = null;
    target.ivLoading = null;

    // Removing the listener drops the button's reference to the anonymous class, which itself
    // refers to the fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
