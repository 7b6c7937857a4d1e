/*
 * Wires a MyFragment to the views of its layout. The constructor looks up each required view by
 * id, casts it to the field's declared type and stores it on the fragment. It also attaches
 * debounced click listeners to three of those views, and all three forward to target.onClick.
 * unbind reverses this work by nulling the fragment's view fields and detaching the listeners, and
 * it can succeed only once per binding. The constructor runs on the UI thread and needs a source
 * view that contains every listed id, because any missing or wrongly typed view makes the Utils
 * lookup throw.
 */
package com.velvoro.velvoro.food.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Kept so that unbind can remove the avatar's click listener after the fragment's own field has
   * been nulled.
   */
  private View view7f0902fe;

  /**
   * The login row, kept for the same reason: its listener has to be removed in unbind.
   */
  private View view7f090424;

  /**
   * The logout row, kept so that unbind can detach its listener.
   */
  private View view7f090425;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw View, which is needed both for the cast into the field and
    // for attaching the listener. If the id is absent, the description string goes into the
    // exception message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f0902fe = view;
    // DebouncingOnClickListener runs doClick for one click and drops further clicks until it
    // re-enables, so a rapid double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the fragment must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    // The views from here on get no listener. They are looked up and cast in one step, and this
    // class keeps no reference to them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCid = Utils.findRequiredViewAsType(source, R.id.tv_cid, "field 'tvCid'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMyCredit = Utils.findRequiredViewAsType(source, R.id.tv_my_credit, "field 'tvMyCredit'", TextView.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    target.llMyCoupon = Utils.findRequiredViewAsType(source, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llMyGift = Utils.findRequiredViewAsType(source, R.id.ll_my_gift, "field 'llMyGift'", LinearLayout.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llMyCard = Utils.findRequiredViewAsType(source, R.id.ll_my_card, "field 'llMyCard'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llLanguageSetting = Utils.findRequiredViewAsType(source, R.id.ll_language_setting, "field 'llLanguageSetting'", LinearLayout.class);
    target.llInviteEntry = Utils.findRequiredViewAsType(source, R.id.ll_invite_entry, "field 'llInviteEntry'", LinearLayout.class);
    // Logout is the third and last view that gets a click listener.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWXMiniProgarm = Utils.findRequiredViewAsType(source, R.id.ll_wx_mini_program, "field 'llWXMiniProgarm'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.llMyCouponCode = Utils.findRequiredViewAsType(source, R.id.ll_my_coupon_code, "field 'llMyCouponCode'", LinearLayout.class);
    target.llCid = Utils.findRequiredViewAsType(source, R.id.ll_cid, "field 'llCid'", LinearLayout.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSetting'", ImageView.class);
    target.llJoin = Utils.findRequiredViewAsType(source, R.id.ll_Merchants_Join, "field 'llJoin'", LinearLayout.class);
    target.llSupplyChain = Utils.findRequiredViewAsType(source, R.id.ll_supply_chain, "field 'llSupplyChain'", LinearLayout.class);
    target.linRootView = Utils.findRequiredViewAsType(source, R.id.lin_rootView, "field 'linRootView'", LinearLayout.class);
    target.linMemberManager = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'linMemberManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the fragment's fields can still be
    // nulled after the guard.
    MyFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so the fragment no
    // longer holds views it was bound to.
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvCid = null;
    target.tvLogin = null;
    target.llLogin = null;
    target.tvMyCredit = null;
    target.tvMyCoupon = null;
    target.llMyCoupon = null;
    target.llOrder = null;
    target.llMyGift = null;
    target.llMyAddress = null;
    target.llMyCard = null;
    target.llAboutUs = null;
    target.llLanguageSetting = null;
    target.llInviteEntry = null;
    target.llLogout = null;
    target.llWXMiniProgarm = null;
    target.llDriver = null;
    target.llMyCouponCode = null;
    target.llCid = null;
    target.ivSetting = null;
    target.llJoin = null;
    target.llSupplyChain = null;
    target.linRootView = null;
    target.linMemberManager = null;

    // Each anonymous listener captures target, so a listener left in place would keep the fragment
    // reachable from its view. That is why each listener is removed before the reference to its
    // view is dropped.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
  }
}
