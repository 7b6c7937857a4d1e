/*
 * Connects UserSettingFragment to its inflated layout. The constructor looks up four TextViews and
 * four clickable views, assigns the TextViews to the fragment's fields, and routes every click to
 * the fragment's onClick through a DebouncingOnClickListener. The clickable views are kept in
 * fields so that unbind() can detach their listeners and drop all references, after which the
 * binding cannot be used again.
 */
package com.velvoro.velvoro.food.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class UserSettingFragment_ViewBinding implements Unbinder {
  private UserSettingFragment target;

  private View view7f090332;

  private View view7f090138;

  private View view7f090137;

  private View view7f090082;

  @UiThread
  public UserSettingFragment_ViewBinding(final UserSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has another type, so a
    // layout change that drops one of these views fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'mCacheSize'", TextView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'mEmail'", TextView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    view7f090332 = view;
    // The debouncing wrapper ignores clicks that follow a handled click too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCache, "method 'onClick'");
    view7f090138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "method 'onClick'");
    view7f090137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindEmail, "method 'onClick'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingFragment target = this.target;
    // A second unbind() call throws instead of silently succeeding, because target is cleared on
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCacheSize = null;
    target.mEmail = null;
    target.tvVerify = null;

    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f090138.setOnClickListener(null);
    view7f090138 = null;
    view7f090137.setOnClickListener(null);
    view7f090137 = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
  }
}
