/*
 * Binds AreasFragment's fields to views in the inflated layout by resource id, wires the
 * tv_address click to onClick, and undoes both in unbind. Each lookup is required: butterknife's
 * Utils throws when a view is missing or has the wrong type, and its message names the field.
 * unbind clears the target before anything else, so it works once and a second call throws
 * IllegalStateException.
 */
package com.velvoro.velvoro.food.areas;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.EditText;

import com.velvoro.velvoro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class AreasFragment_ViewBinding implements Unbinder {
  private AreasFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  private View tvAddressView;

  @UiThread
  public AreasFragment_ViewBinding(final AreasFragment target, View source) {
    this.target = target;

    View view;
    target.rvAreaList = Utils.findRequiredViewAsType(source, R.id.rv_area_list, "field 'rvAreaList'", IndexFastScrollRecyclerView.class);
    // One lookup serves both the field and the click binding, hence the combined description.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vBorder = Utils.findRequiredView(source, R.id.v_border, "field 'vBorder'");
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvAddressSelection = Utils.findRequiredViewAsType(source, R.id.tv_address_selection, "field 'tvAddressSelection'", TextView.class);
    target.tvCitySelection = Utils.findRequiredViewAsType(source, R.id.tv_city_selection, "field 'tvCitySelection'", TextView.class);
    target.llCitySelection = Utils.findRequiredViewAsType(source, R.id.ll_city_selection, "field 'llCitySelection'", LinearLayout.class);
    target.llAddressSelection = Utils.findRequiredViewAsType(source, R.id.ll_address_selection, "field 'llAddressSelection'", LinearLayout.class);
    target.vAddressActive = Utils.findRequiredView(source, R.id.v_address_active, "field 'vAddressActive'");
    target.vCityActive = Utils.findRequiredView(source, R.id.v_city_active, "field 'vCityActive'");
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.recyclerCacheAreaSearch = Utils.findRequiredViewAsType(source, R.id.recycler_cache_area_search, "field 'recyclerCacheAreaSearch'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AreasFragment target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAreaList = null;
    target.tvAddress = null;
    target.vBorder = null;
    target.tb = null;
    target.etSearch = null;
    target.tvAddressSelection = null;
    target.tvCitySelection = null;
    target.llCitySelection = null;
    target.llAddressSelection = null;
    target.vAddressActive = null;
    target.vCityActive = null;
    target.rvAddressList = null;
    target.recyclerCacheAreaSearch = null;
    target.viewLine = null;

    // Removing the listener releases the anonymous class that holds the target fragment.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
