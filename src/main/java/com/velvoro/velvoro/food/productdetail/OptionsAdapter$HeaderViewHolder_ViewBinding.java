/*
 * Binds the three header views of an OptionsAdapter header holder to views found by id in a source
 * view, and clears them again on unbind. The constructor looks up each view as a required view of
 * the stated type, so a missing id or a wrong view class fails at bind time rather than later.
 */
package com.velvoro.velvoro.food.productdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class OptionsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private OptionsAdapter.HeaderViewHolder target;

  @UiThread
  public OptionsAdapter$HeaderViewHolder_ViewBinding(OptionsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSectionName'", TextView.class);
    target.tvSectionNameEx = Utils.findRequiredViewAsType(source, R.id.tv_name_ex, "field 'tvSectionNameEx'", TextView.class);
    target.llSoldOut = Utils.findRequiredViewAsType(source, R.id.llSoldOut, "field 'llSoldOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsAdapter.HeaderViewHolder target = this.target;
    // Unbind works once per binding: it nulls the stored target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSectionName = null;
    target.tvSectionNameEx = null;
    target.llSoldOut = null;
  }
}
