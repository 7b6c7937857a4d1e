/*
 * Butter Knife binding for GuideUserFragment. The constructor looks up each annotated view in the
 * given root, failing if an id is missing or has the wrong type, and assigns it into the
 * fragment's fields. It also wires bt_skip to onClick. unbind() reverses this and can succeed only
 * once.
 */
package com.velvoro.velvoro.food.guideuser;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GuideUserFragment_ViewBinding implements Unbinder {
  private GuideUserFragment target;

  /**
   * Kept only so unbind can detach its listener; the fragment has no field for this view.
   */
  private View btSkip;

  @UiThread
  public GuideUserFragment_ViewBinding(GuideUserFragment target, View source) {
    this.target = target;

    View view;
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", CardView.class);
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.vIndicator1 = Utils.findRequiredView(source, R.id.v_1, "field 'vIndicator1'");
    target.vIndicator2 = Utils.findRequiredView(source, R.id.v_2, "field 'vIndicator2'");
    target.vIndicator3 = Utils.findRequiredView(source, R.id.v_3, "field 'vIndicator3'");
    view = Utils.findRequiredView(source, R.id.bt_skip, "method 'onClick'");
    btSkip = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // reset, so rapid taps on skip call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw IllegalStateException. Clearing the fields
    // and the skip listener then drops every reference this binding gave out.
    GuideUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContinue = null;
    target.btConfirm = null;
    target.vpGuide = null;
    target.vIndicator1 = null;
    target.vIndicator2 = null;
    target.vIndicator3 = null;

    btSkip.setOnClickListener(null);
    btSkip = null;
  }
}
