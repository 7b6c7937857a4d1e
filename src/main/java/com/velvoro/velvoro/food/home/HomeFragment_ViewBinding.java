/*
 * Looks up HomeFragment's views in an inflated layout by resource id, casts each to its field type
 * and stores it in the fragment; unbind later clears those fields. The constructor is marked
 * @UiThread, and unbind may succeed only once per binding.
 */
package com.velvoro.velvoro.food.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvoro.velvoro.R;
import com.google.android.material.appbar.AppBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted field name appears in the error message, so a layout change that drops
    // an id fails here.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.ivClip = Utils.findRequiredViewAsType(source, R.id.iv_clip, "field 'ivClip'", ImageView.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
    target.flAreaSelect = Utils.findRequiredViewAsType(source, R.id.fl_areaSelect, "field 'flAreaSelect'", FrameLayout.class);
    target.imgHomeTopQr = Utils.findRequiredViewAsType(source, R.id.img_home_top_qr, "field 'imgHomeTopQr'", ImageView.class);
    target.btnPickup = Utils.findRequiredViewAsType(source, R.id.btn_pickup, "field 'btnPickup'", TextView.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivShopSmallPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_small_pic, "field 'ivShopSmallPic'", ImageView.class);
    target.ivShopBigPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_big_pic, "field 'ivShopBigPic'", ImageView.class);
    target.relBigSmall = Utils.findRequiredViewAsType(source, R.id.rel_big_small, "field 'relBigSmall'", RelativeLayout.class);
    target.googleMapEntry = Utils.findRequiredViewAsType(source, R.id.google_map_entry, "field 'googleMapEntry'", ImageView.class);
    target.btnRide = Utils.findRequiredViewAsType(source, R.id.btn_ride, "field 'btnRide'", TextView.class);
    target.ivShopFilter = Utils.findRequiredViewAsType(source, R.id.iv_shop_filter, "field 'ivShopFilter'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.imgRewardDriver = Utils.findRequiredViewAsType(source, R.id.img_reward_driver, "field 'imgRewardDriver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view hierarchy, so the views
    // are no longer reachable through it after unbind.
    target.srlRefresh = null;
    target.tb = null;
    target.ivClip = null;
    target.flBackground = null;
    target.flAreaSelect = null;
    target.imgHomeTopQr = null;
    target.btnPickup = null;
    target.btnDelivery = null;
    target.flContainer = null;
    target.flContent = null;
    target.tab = null;
    target.vp = null;
    target.appBarLayout = null;
    target.ivShopSmallPic = null;
    target.ivShopBigPic = null;
    target.relBigSmall = null;
    target.googleMapEntry = null;
    target.btnRide = null;
    target.ivShopFilter = null;
    target.coordinatorLayout = null;
    target.imgRewardDriver = null;
  }
}
