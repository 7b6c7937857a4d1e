/*
 * Binds the views of the member-center fragment's layout into the fragment's fields and releases
 * them again. The constructor looks up each view by resource id under the source view and casts it
 * to the field's type. ButterKnife's Utils.findRequiredViewAsType fails on a missing or mistyped
 * view, so a layout without any of these 22 views breaks at binding time. The binding keeps the
 * fragment so unbind can null the same fields afterwards. Each binding can be unbound only once.
 */
package com.velvoro.velvoro.food.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class MemberCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null. That null is how a second unbind call
   * is detected.
   */
  private MemberCenterFragment target;

  @UiThread
  public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source) {
    this.target = target;

    // Each quoted description names the field in the error raised when the id is absent from
    // source's view tree or the view is not of the given class.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtVipOpen = Utils.findRequiredViewAsType(source, R.id.txt_vip_open, "field 'txtVipOpen'", TextView.class);
    target.txtVipMoneyManager = Utils.findRequiredViewAsType(source, R.id.txt_vip_money_manager, "field 'txtVipMoneyManager'", TextView.class);
    target.linMemberCoupon = Utils.findRequiredViewAsType(source, R.id.lin_member_coupon, "field 'linMemberCoupon'", LinearLayout.class);
    target.linVipBg = Utils.findRequiredViewAsType(source, R.id.lin_vip_bg, "field 'linVipBg'", LinearLayout.class);
    target.txtVipTitle = Utils.findRequiredViewAsType(source, R.id.txt_vip_title, "field 'txtVipTitle'", TextView.class);
    target.txtVipPrice = Utils.findRequiredViewAsType(source, R.id.txt_vip_price, "field 'txtVipPrice'", TextView.class);
    target.txtVipDesc = Utils.findRequiredViewAsType(source, R.id.txt_vip_desc, "field 'txtVipDesc'", TextView.class);
    target.linVipNoOpen = Utils.findRequiredViewAsType(source, R.id.lin_vip_no_open, "field 'linVipNoOpen'", LinearLayout.class);
    target.imgVipAvatar = Utils.findRequiredViewAsType(source, R.id.img_vip_avatar, "field 'imgVipAvatar'", ImageView.class);
    target.cvShopThumb = Utils.findRequiredViewAsType(source, R.id.cv_shop_thumb, "field 'cvShopThumb'", CardView.class);
    target.txtVipName = Utils.findRequiredViewAsType(source, R.id.txt_vip_name, "field 'txtVipName'", TextView.class);
    target.txtVipExpired = Utils.findRequiredViewAsType(source, R.id.txt_vip_expired, "field 'txtVipExpired'", TextView.class);
    target.txtVipRenewal = Utils.findRequiredViewAsType(source, R.id.txt_vip_renewal, "field 'txtVipRenewal'", TextView.class);
    target.linVipOpen = Utils.findRequiredViewAsType(source, R.id.lin_vip_open, "field 'linVipOpen'", LinearLayout.class);
    target.txtVipBalance = Utils.findRequiredViewAsType(source, R.id.txt_vip_balance, "field 'txtVipBalance'", TextView.class);
    target.txtVipCouponsCount = Utils.findRequiredViewAsType(source, R.id.txt_vip_coupons_count, "field 'txtVipCouponsCount'", TextView.class);
    target.txtVipInviteFriends = Utils.findRequiredViewAsType(source, R.id.txt_vip_invite_friends, "field 'txtVipInviteFriends'", TextView.class);
    target.txtVipRights = Utils.findRequiredViewAsType(source, R.id.txt_vip_rights, "field 'txtVipRights'", TextView.class);
    target.txtVipOrgPrice = Utils.findRequiredViewAsType(source, R.id.txt_vip_org_price, "field 'txtVipOrgPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding counts as spent even
    // while the fields below are being reset.
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view hierarchy without keeping
    // those views reachable. Any later use of these fields sees null.
    target.tb = null;
    target.flNavigation = null;
    target.tvTitle = null;
    target.txtVipOpen = null;
    target.txtVipMoneyManager = null;
    target.linMemberCoupon = null;
    target.linVipBg = null;
    target.txtVipTitle = null;
    target.txtVipPrice = null;
    target.txtVipDesc = null;
    target.linVipNoOpen = null;
    target.imgVipAvatar = null;
    target.cvShopThumb = null;
    target.txtVipName = null;
    target.txtVipExpired = null;
    target.txtVipRenewal = null;
    target.linVipOpen = null;
    target.txtVipBalance = null;
    target.txtVipCouponsCount = null;
    target.txtVipInviteFriends = null;
    target.txtVipRights = null;
    target.txtVipOrgPrice = null;
  }
}
