/*
 * Wires the toolbar and the shop-list RecyclerView of an EventShopsFragment from the inflated
 * layout into the fragment's fields, and clears them again on unbind.
 */
package com.velvoro.velvoro.food.eventshops;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class EventShopsFragment_ViewBinding implements Unbinder {
  private EventShopsFragment target;

  @UiThread
  public EventShopsFragment_ViewBinding(EventShopsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, so a
    // layout without tb or rv_shoplist fails here at bind time.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shoplist, "field 'rvShopList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventShopsFragment target = this.target;
    // Because target is set to null first, a second unbind call throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rvShopList = null;
  }
}
