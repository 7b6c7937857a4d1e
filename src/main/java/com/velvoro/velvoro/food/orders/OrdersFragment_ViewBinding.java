/*
 * Binds the orders screen's views into an OrdersFragment and later releases them. The constructor
 * looks up five required views in the given root view and stores each in a fragment field. It also
 * wires the login button so that a click calls the fragment's onClick. Call unbind once afterwards
 * to null those fields and detach the listener.
 */
package com.velvoro.velvoro.food.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields; unbind sets it to null, which marks this binding as
   * used up.
   */
  private OrdersFragment target;

  private View view7f090098;

  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rvOrderHistory = Utils.findRequiredViewAsType(source, R.id.rv_order_history_list, "field 'rvOrderHistory'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view7f090098 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so quick taps on login do not
    // each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // A second call to unbind throws here, so only the first call clears the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.llLogin = null;
    target.rvOrderHistory = null;
    target.srlRefresh = null;
    target.ivLoading = null;

    // Removing the listener drops the click callback's reference to the fragment.
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
