/*
 * Fills the search fragment's nine view fields from a root view by resource id, cast to each
 * field's type, and sets them back to null on unbind. findRequiredViewAsType fails with an
 * exception whose message names the field when a view is missing, so the layout must contain every
 * id listed here. Construction binds and unbind releases, and each instance can be unbound once.
 */
package com.velvoro.velvoro.food.searchshops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchShopsFragment_ViewBinding implements Unbinder {
  private SearchShopsFragment target;

  @UiThread
  public SearchShopsFragment_ViewBinding(SearchShopsFragment target, View source) {
    this.target = target;

    // The string argument is used only in the error message when the id is missing or has the
    // wrong type.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    target.rvChitShopList = Utils.findRequiredViewAsType(source, R.id.rv_chit_shop_list, "field 'rvChitShopList'", RecyclerView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.etSearchShop = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearchShop'", CleanableEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSearchKeywords = Utils.findRequiredViewAsType(source, R.id.ll_search_keywords, "field 'llSearchKeywords'", LinearLayout.class);
    target.tflKeywords = Utils.findRequiredViewAsType(source, R.id.tfl_keywords, "field 'tflKeywords'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopsFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is cleared before its fields, so this binding no longer holds
    // the fragment.
    this.target = null;

    target.tb = null;
    target.srlRefresh = null;
    target.rvShopList = null;
    target.rvChitShopList = null;
    target.ivLoading = null;
    target.etSearchShop = null;
    target.tvName = null;
    target.llSearchKeywords = null;
    target.tflKeywords = null;
  }
}
