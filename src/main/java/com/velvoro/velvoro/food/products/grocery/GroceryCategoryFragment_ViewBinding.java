/*
 * Fills the fragment's six view fields from a root view and clears them again. The constructor
 * looks each view up by id and type, and unbind nulls them all and may run only once.
 */
package com.velvoro.velvoro.food.products.grocery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GroceryCategoryFragment_ViewBinding implements Unbinder {
  private GroceryCategoryFragment target;

  @UiThread
  public GroceryCategoryFragment_ViewBinding(GroceryCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout lacking any of these views stops binding here.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_grocery_product_list, "field 'rvProductList'", RecyclerView.class);
    target.flCartShadow = Utils.findRequiredViewAsType(source, R.id.fl_cart_shadow, "field 'flCartShadow'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroceryCategoryFragment target = this.target;
    // A second unbind throws instead of passing silently. The target reference is cleared before
    // the fields, so this object no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.flNavigation = null;
    target.tvTitle = null;
    target.tvCategoryName = null;
    target.rvProductList = null;
    target.flCartShadow = null;
  }
}
