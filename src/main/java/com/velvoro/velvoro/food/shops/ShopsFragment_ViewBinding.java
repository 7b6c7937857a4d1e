/*
 * Binds the five annotated view fields of ShopsFragment from a root view, and clears them again on
 * unbind. The constructor looks up each id and casts it to the field's type. Butterknife's
 * findRequiredViewAsType throws when an id is missing or has the wrong type. unbind nulls the
 * stored target first, so the bindings can be cleared once and a second call throws.
 */
package com.velvoro.velvoro.food.shops;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ShopsFragment_ViewBinding implements Unbinder {
    private ShopsFragment target;

    @UiThread
    public ShopsFragment_ViewBinding(ShopsFragment target, View source) {
        this.target = target;

        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvShopList = Utils.findRequiredViewAsType(source, R.id.rv_shop_list, "field 'rvShopList'", RecyclerView.class);
        target.flTabContent = Utils.findRequiredViewAsType(source, R.id.fl_tab_content, "field 'flTabContent'", FrameLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopsFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb = null;
        target.srlRefresh = null;
        target.rvShopList = null;
        target.flTabContent = null;
        target.ivLoading = null;
    }
}
