/*
 * Binds the search fragment's view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind. Each lookup throws if its id is missing or its view has another
 * type. The error names the field that failed.
 */
package com.velvoro.velvoro.food.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Every one of the ten fields is required, so a layout lacking any of these ids fails here,
    // before the fragment uses its views.
    target.tb_search = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'tb_search'", Toolbar.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ivHistory, "field 'ivHistory'", LinearLayout.class);
    target.ivTopCategory = Utils.findRequiredViewAsType(source, R.id.ivTopCategory, "field 'ivTopCategory'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_shop, "field 'etSearch'", TextView.class);
    target.tvTopSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_search_title, "field 'tvTopSearchTitle'", TextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon_cancel, "field 'searchIcon'", TextView.class);
    target.tflKeywords = Utils.findRequiredViewAsType(source, R.id.tfl_keywords, "field 'tflKeywords'", TagFlowLayout.class);
    target.llSearchKeywords = Utils.findRequiredViewAsType(source, R.id.ll_search_keywords, "field 'llSearchKeywords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before clearing the fragment's fields.
    this.target = null;

    target.tb_search = null;
    target.ivHistory = null;
    target.ivTopCategory = null;
    target.ivLoading = null;
    target.srlRefresh = null;
    target.etSearch = null;
    target.tvTopSearchTitle = null;
    target.searchIcon = null;
    target.tflKeywords = null;
    target.llSearchKeywords = null;
  }
}
