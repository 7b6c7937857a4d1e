/*
 * Binds the product detail fragment's views. The constructor looks up each required view in the
 * given root and stores it in the fragment's fields. It also wires three of those views to the
 * fragment's single onClick handler through debounced listeners. The binding keeps its own
 * references to those three clickable views, so unbind can detach their listeners after the
 * fragment's fields have been nulled. The constructor must run on the UI thread after the layout
 * is inflated, and unbind may succeed only once per binding.
 */
package com.velvoro.velvoro.food.productdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ProductDetailFragment target;

  /**
   * Kept apart from target.flAdd so unbind can still remove the click listener after it has
   * cleared the fragment's fields.
   */
  private View flAddView;

  private View tvRmFromCartView;

  /**
   * The close view has no fragment field, so this reference is the only handle unbind has for it.
   */
  private View flCloseView;

  @UiThread
  public ProductDetailFragment_ViewBinding(final ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.txtImageRef = Utils.findRequiredViewAsType(source, R.id.image_reference, "field 'txtImageRef'", TextView.class);
    target.rvOptionList = Utils.findRequiredViewAsType(source, R.id.rv_option_list, "field 'rvOptionList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price_in_title, "field 'tvOrgPrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.flAddQty = Utils.findRequiredViewAsType(source, R.id.fl_add_qty, "field 'flAddQty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onClick'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    flAddView = view;
    // Debounced listeners drop rapid repeat taps, so a quick double tap reaches onClick once. All
    // three clickable views share the same handler, which tells them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flRmQty = Utils.findRequiredViewAsType(source, R.id.fl_rm_qty, "field 'flRmQty'", FrameLayout.class);
    target.tvQuanmtity = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQuanmtity'", TextView.class);
    target.tvItemTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_total_price, "field 'tvItemTotalPrice'", TextView.class);
    target.tvItemOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_org_price, "field 'tvItemOrgPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rm_from_cart, "field 'tvRmFromCart' and method 'onClick'");
    target.tvRmFromCart = Utils.castView(view, R.id.tv_rm_from_cart, "field 'tvRmFromCart'", TextView.class);
    tvRmFromCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUpDateCart = Utils.findRequiredViewAsType(source, R.id.tv_update_cart, "field 'tvUpDateCart'", TextView.class);
    target.flAddCartContainer = Utils.findRequiredViewAsType(source, R.id.fl_add_cart_container, "field 'flAddCartContainer'", FrameLayout.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'nsvScrollView'", NestedScrollView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailFragment target = this.target;
    // A second unbind call fails here rather than touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.txtImageRef = null;
    target.rvOptionList = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOrgPrice = null;
    target.tvDesc = null;
    target.etNote = null;
    target.flAddQty = null;
    target.flAdd = null;
    target.flRmQty = null;
    target.tvQuanmtity = null;
    target.tvItemTotalPrice = null;
    target.tvItemOrgPrice = null;
    target.tvRmFromCart = null;
    target.tvUpDateCart = null;
    target.flAddCartContainer = null;
    target.nsvScrollView = null;
    target.clHeader = null;

    // The listeners reach the fragment through target, so removing them lets the fragment be
    // released even while the views live on.
    flAddView.setOnClickListener(null);
    flAddView = null;
    tvRmFromCartView.setOnClickListener(null);
    tvRmFromCartView = null;
    flCloseView.setOnClickListener(null);
    flCloseView = null;
  }
}
