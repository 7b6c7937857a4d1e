/*
 * Binds GuideFragment's image view and skip button from the inflated layout and routes skip clicks
 * to onClick; unbind reverses all of this. Both views are required, so a layout missing either id
 * fails at bind time.
 */
package com.velvoro.velvoro.food.guide;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View btSkipView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_skip, "field 'btSkip' and method 'onClick'");
    target.btSkip = Utils.castView(view, R.id.bt_skip, "field 'btSkip'", Button.class);
    btSkipView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // The first call clears target, so a second unbind throws. Nulling the fields and the listener
    // lets the fragment and its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.btSkip = null;

    btSkipView.setOnClickListener(null);
    btSkipView = null;
  }
}
