/*
 * Connects AreaSelectFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, failing if
 * one is missing or has the wrong type. It attaches a debouncing click listener to the background
 * that calls target.onClick. The background view is kept in view7f0903ff so that unbind can detach
 * its listener.
 */
package com.velvoro.velvoro.food.areaselect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class AreaSelectFragment_ViewBinding implements Unbinder {
  private AreaSelectFragment target;

  private View view7f0903ff;

  @UiThread
  public AreaSelectFragment_ViewBinding(final AreaSelectFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_icon_area_top_select_arrow, "field 'ivArrow'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_icon_area_top_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_background, "method 'onClick'");
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivArrow = null;
    target.ivLocation = null;

    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
  }
}
