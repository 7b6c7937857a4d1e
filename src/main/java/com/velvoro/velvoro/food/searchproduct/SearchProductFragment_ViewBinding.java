/*
 * Connects SearchProductFragment's four view fields to views found by id in the given root, and
 * unbind sets them back to null. Utils.findRequiredViewAsType throws an exception naming the field
 * when a view is missing or of another type. unbind works once only: the target reference is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.velvoro.velvoro.food.searchproduct;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.EditText;

import com.velvoro.velvoro.R;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  @UiThread
  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list_search, "field 'rvProductList'", RecyclerView.class);
    target.flCartShadow = Utils.findRequiredViewAsType(source, R.id.fl_cart_shadow, "field 'flCartShadow'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.etSearch = null;
    target.rvProductList = null;
    target.flCartShadow = null;
  }
}
