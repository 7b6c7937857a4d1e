/*
 * ButterKnife binding for a city-shop row holder. The constructor finds the shop-name TextView in
 * the given row view, and unbind clears that field along with the stored target.
 */
package com.velvoro.velvoro.food.searchshops;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class CityShopItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityShopItemAdapter.ViewHolder target;

  @UiThread
  public CityShopItemAdapter$ViewHolder_ViewBinding(CityShopItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a TextView.
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityShopItemAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShopName = null;
  }
}
