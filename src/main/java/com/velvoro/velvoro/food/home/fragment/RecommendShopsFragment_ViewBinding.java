/*
 * Binds the fragment's rvRecommendList to the RecyclerView with id rv_recommend_list inside the
 * given view, failing if it is missing or not a RecyclerView, and sets the field back to null on
 * unbind.
 */
package com.velvoro.velvoro.food.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class RecommendShopsFragment_ViewBinding implements Unbinder {
  private RecommendShopsFragment target;

  @UiThread
  public RecommendShopsFragment_ViewBinding(RecommendShopsFragment target, View source) {
    this.target = target;

    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_list, "field 'rvRecommendList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShopsFragment target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendList = null;
  }
}
