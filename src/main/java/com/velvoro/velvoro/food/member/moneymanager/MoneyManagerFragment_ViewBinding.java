/*
 * Butter Knife binding for MoneyManagerFragment: the constructor finds the list and title views in
 * the given root view and writes them into the fragment's fields. unbind() nulls both fields so
 * the fragment no longer holds the views.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MoneyManagerFragment_ViewBinding implements Unbinder {
  private MoneyManagerFragment target;

  @UiThread
  public MoneyManagerFragment_ViewBinding(MoneyManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyManagerFragment target = this.target;
    // Nulling the target first makes any second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTitle = null;
  }
}
