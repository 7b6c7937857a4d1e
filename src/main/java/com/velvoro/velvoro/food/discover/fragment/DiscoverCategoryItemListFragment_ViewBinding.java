/*
 * Finds the RecyclerView in the given root view and stores it in the fragment's list field; unbind
 * drops both the fragment reference and that field.
 */
package com.velvoro.velvoro.food.discover.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class DiscoverCategoryItemListFragment_ViewBinding implements Unbinder {
  private DiscoverCategoryItemListFragment target;

  @UiThread
  public DiscoverCategoryItemListFragment_ViewBinding(DiscoverCategoryItemListFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, so a layout mismatch shows up
    // at bind time.
    target.rvDiscoverCategoryItemList = Utils.findRequiredViewAsType(source, R.id.rv_discover_category_item_list, "field 'rvDiscoverCategoryItemList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverCategoryItemListFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscoverCategoryItemList = null;
  }
}
