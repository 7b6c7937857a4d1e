/*
 * Binds the ride home fragment's views by id: the constructor looks up each view in the given root
 * and stores it in the fragment's matching field, and unbind() sets those same fields back to
 * null. The constructor must run after the fragment's layout is inflated. unbind() is valid once
 * per binding.
 */
package com.velvoro.velvoro.ride.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the fragment only between construction and unbind(), so this object can be dropped without
 * the fragment's views staying referenced through it.
 */
public class RideHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(), which uses a null value to detect a second
   * unbind().
   */
  private RideHomeFragment target;

  /**
   * All lookups go through source, so every id below, including the drawer and its menu items,
   * must be in that one view tree.
   */
  @UiThread
  public RideHomeFragment_ViewBinding(RideHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field text is used in that error message to name the field that failed.
    target.imgRideHomeMenu = Utils.findRequiredViewAsType(source, R.id.img_ride_home_menu, "field 'imgRideHomeMenu'", ImageView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.txtRideHomeSignIn = Utils.findRequiredViewAsType(source, R.id.txt_ride_home_sign_in, "field 'txtRideHomeSignIn'", TextView.class);
    target.txtNavRideGetA = Utils.findRequiredViewAsType(source, R.id.txt_nav_ride_get_a, "field 'txtNavRideGetA'", TextView.class);
    target.linOutRide = Utils.findRequiredViewAsType(source, R.id.linOut_ride, "field 'linOutRide'", LinearLayout.class);
    target.txtNavFoodOrder = Utils.findRequiredViewAsType(source, R.id.txt_nav_food_order, "field 'txtNavFoodOrder'", TextView.class);
    target.linOutFood = Utils.findRequiredViewAsType(source, R.id.linOut_food, "field 'linOutFood'", LinearLayout.class);
    target.linOutUpcomingUp = Utils.findRequiredViewAsType(source, R.id.linOut_upcoming_up, "field 'linOutUpcomingUp'", LinearLayout.class);
    target.linOutUpcomingDown = Utils.findRequiredViewAsType(source, R.id.linOut_upcoming_down, "field 'linOutUpcomingDown'", LinearLayout.class);
    target.xbannerRideHome = Utils.findRequiredViewAsType(source, R.id.xbanner_ride_home, "field 'xbannerRideHome'", XBanner.class);
    target.linOutRideHomeMsg = Utils.findRequiredViewAsType(source, R.id.linOut_ride_home_msg, "field 'linOutRideHomeMsg'", LinearLayout.class);
    target.txtWhereToNow = Utils.findRequiredViewAsType(source, R.id.txt_where_to_now, "field 'txtWhereToNow'", TextView.class);
    target.cvMemberShipOld = Utils.findRequiredViewAsType(source, R.id.cv_member_ship_old, "field 'cvMemberShipOld'", CardView.class);
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    // The field name does not follow the id here (mv_map binds to mapView), so searching by either
    // name alone will not find the other.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", CustomMapView.class);
    target.txtRideMenuNickname = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_nickname, "field 'txtRideMenuNickname'", TextView.class);
    target.txtRideMenuUid = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_uid, "field 'txtRideMenuUid'", TextView.class);
    target.imgRideMenuAvatar = Utils.findRequiredViewAsType(source, R.id.img_ride_menu_avatar, "field 'imgRideMenuAvatar'", ImageView.class);
    target.linOutRideHomeMenuTop = Utils.findRequiredViewAsType(source, R.id.linOut_ride_home_menu_top, "field 'linOutRideHomeMenuTop'", LinearLayout.class);
    target.txtRideMenuBecomeADriver = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_become_a_driver, "field 'txtRideMenuBecomeADriver'", TextView.class);
    target.txtRideMenuMyWallet = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_my_wallet, "field 'txtRideMenuMyWallet'", TextView.class);
    target.txtRideMenuMyTrips = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_my_trips, "field 'txtRideMenuMyTrips'", TextView.class);
    target.txtRideMenuCorporateAccount = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_corporate_account, "field 'txtRideMenuCorporateAccount'", TextView.class);
    target.txtRideMenuCustomerService = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_customer_service, "field 'txtRideMenuCustomerService'", TextView.class);
    target.txtRideMenuTreesPlanted = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_trees_planted, "field 'txtRideMenuTreesPlanted'", TextView.class);
    target.txtRideMenuSetting = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_setting, "field 'txtRideMenuSetting'", TextView.class);
    target.txtRideMenuPolicyPrivacy = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_policy_privacy, "field 'txtRideMenuPolicyPrivacy'", TextView.class);
    target.txtRideMenuVersionCode = Utils.findRequiredViewAsType(source, R.id.txt_ride_menu_version_code, "field 'txtRideMenuVersionCode'", TextView.class);
    // Every field assigned in this constructor is also nulled in unbind(), 29 in the same order,
    // so a new binding needs a line in both places.
    target.cvRideHomeBanner = Utils.findRequiredViewAsType(source, R.id.cv_ride_home_banner, "field 'cvRideHomeBanner'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideHomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the one-time check above holds even if a
    // later line throws.
    this.target = null;

    // Nulling each view lets the fragment outlive its view tree without holding the old views.
    target.imgRideHomeMenu = null;
    target.drawer = null;
    target.txtRideHomeSignIn = null;
    target.txtNavRideGetA = null;
    target.linOutRide = null;
    target.txtNavFoodOrder = null;
    target.linOutFood = null;
    target.linOutUpcomingUp = null;
    target.linOutUpcomingDown = null;
    target.xbannerRideHome = null;
    target.linOutRideHomeMsg = null;
    target.txtWhereToNow = null;
    target.cvMemberShipOld = null;
    target.recyclerHistory = null;
    target.mapView = null;
    target.txtRideMenuNickname = null;
    target.txtRideMenuUid = null;
    target.imgRideMenuAvatar = null;
    target.linOutRideHomeMenuTop = null;
    target.txtRideMenuBecomeADriver = null;
    target.txtRideMenuMyWallet = null;
    target.txtRideMenuMyTrips = null;
    target.txtRideMenuCorporateAccount = null;
    target.txtRideMenuCustomerService = null;
    target.txtRideMenuTreesPlanted = null;
    target.txtRideMenuSetting = null;
    target.txtRideMenuPolicyPrivacy = null;
    target.txtRideMenuVersionCode = null;
    target.cvRideHomeBanner = null;
  }
}
