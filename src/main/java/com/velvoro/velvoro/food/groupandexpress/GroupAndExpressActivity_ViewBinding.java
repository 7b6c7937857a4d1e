/*
 * Links the activity's view fields to views in its layout and clears them again. Construction
 * looks up each id under the given root and assigns the matching field; unbind sets them all to
 * null. A second unbind throws IllegalStateException because target is already null.
 */
package com.velvoro.velvoro.food.groupandexpress;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GroupAndExpressActivity_ViewBinding implements Unbinder {
  private GroupAndExpressActivity target;

  @UiThread
  public GroupAndExpressActivity_ViewBinding(GroupAndExpressActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAndExpressActivity_ViewBinding(GroupAndExpressActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field. The two
    // underline views are taken as plain View, so only their presence is checked.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewPager'", ViewPager2.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.tvExpressTitle = Utils.findRequiredViewAsType(source, R.id.tv_express_title, "field 'tvExpressTitle'", TextView.class);
    target.vExpressActive = Utils.findRequiredView(source, R.id.v_express_active, "field 'vExpressActive'");
    target.vGroupActive = Utils.findRequiredView(source, R.id.v_group_active, "field 'vGroupActive'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAndExpressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tb = null;
    target.tvGroupTitle = null;
    target.tvExpressTitle = null;
    target.vExpressActive = null;
    target.vGroupActive = null;
  }
}
