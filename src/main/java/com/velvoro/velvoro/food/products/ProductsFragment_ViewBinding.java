/*
 * Connects four ProductsFragment fields to views found by id in the given source view, and clears
 * them again on unbind. Utils.findRequiredViewAsType looks each view up and casts it. If the id is
 * missing or the type differs, its error names the quoted field.
 */
package com.velvoro.velvoro.food.products;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null means the bindings are already released.
   */
  private ProductsFragment target;

  @UiThread
  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.linOutCartContainer = Utils.findRequiredViewAsType(source, R.id.linOut_cart_container, "field 'linOutCartContainer'", LinearLayout.class);
    target.scrollViewCard = Utils.findRequiredViewAsType(source, R.id.scroll_view_card, "field 'scrollViewCard'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsFragment target = this.target;
    // A second unbind throws rather than passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding none of these views after unbind.
    target.rvProductList = null;
    target.rvCategoryList = null;
    target.linOutCartContainer = null;
    target.scrollViewCard = null;
  }
}
