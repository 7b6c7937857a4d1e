/*
 * Butter Knife binding for RightsFragment: the RecyclerView and title TextView are looked up in
 * the given root view and assigned to the fragment, then released again in unbind().
 */
package com.velvoro.velvoro.food.member.rights;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class RightsFragment_ViewBinding implements Unbinder {
  private RightsFragment target;

  @UiThread
  public RightsFragment_ViewBinding(RightsFragment target, View source) {
    this.target = target;

    // Throws at bind time when R.id.recycler is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsFragment target = this.target;
    // The binding is good for one unbind only; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;
  }
}
