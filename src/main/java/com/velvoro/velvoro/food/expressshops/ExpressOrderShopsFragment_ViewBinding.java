/*
 * Connects the fragment's toolbar, swipe-refresh layout and shop list fields to views found under
 * the given root view, and sets them back to null on unbind.
 */
package com.velvoro.velvoro.food.expressshops;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ExpressOrderShopsFragment_ViewBinding implements Unbinder {
    private ExpressOrderShopsFragment target;

    @UiThread
    public ExpressOrderShopsFragment_ViewBinding(ExpressOrderShopsFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment's fields. A null here
        // means the binding was already released, and a second unbind then throws.
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch fails at bind time.
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressOrderShopsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb = null;
        target.srlRefresh = null;
        target.rvShopList = null;
    }
}
