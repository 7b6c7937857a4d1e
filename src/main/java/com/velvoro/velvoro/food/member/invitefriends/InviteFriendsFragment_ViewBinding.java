/*
 * Binds the fragment's title and banner fields to their views by id, failing if either view is
 * missing or has the wrong type. unbind sets both fields back to null.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.stx.xhb.xbanner.XBanner;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
  private InviteFriendsFragment target;

  @UiThread
  public InviteFriendsFragment_ViewBinding(InviteFriendsFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xbanner = null;
  }
}
