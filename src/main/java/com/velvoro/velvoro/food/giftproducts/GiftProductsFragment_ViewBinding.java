/*
 * Binds the fragment's toolbar, product list and credit text to its fields and wires the my-gift
 * row to onClick; unbind reverses this.
 */
package com.velvoro.velvoro.food.giftproducts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GiftProductsFragment_ViewBinding implements Unbinder {
  private GiftProductsFragment target;

  private View llMyGift;

  @UiThread
  public GiftProductsFragment_ViewBinding(GiftProductsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the view or the view has the wrong type, so a layout
    // change fails at bind time.
    target.tb = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tb'", Toolbar.class);
    target.rvGiftProductList = Utils.findRequiredViewAsType(source, R.id.rv_gift_product_list, "field 'rvGiftProductList'", RecyclerView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_my_gift, "method 'onClick'");
    llMyGift = view;
    // The debouncing listener ignores further clicks that arrive right after one it has handled.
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
    GiftProductsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvGiftProductList = null;
    target.tvCredit = null;

    // Removing the listener drops the view's reference to the fragment.
    llMyGift.setOnClickListener(null);
    llMyGift = null;
  }
}
