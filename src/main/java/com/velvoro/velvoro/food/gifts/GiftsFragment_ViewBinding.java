/*
 * Binds the gifts fragment's toolbar, login container and gift list from an inflated view, and
 * sends login button taps to the fragment's onClick. unbind undoes all of this. The constructor
 * needs the layout already inflated, because each required lookup throws when its id is absent.
 * unbind works only once: it nulls the target first, so a second call throws.
 */
package com.velvoro.velvoro.food.gifts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class GiftsFragment_ViewBinding implements Unbinder {
  private GiftsFragment target;

  /**
   * Kept so unbind can detach the click listener from the login button.
   */
  private View view7f09008c;

  @UiThread
  public GiftsFragment_ViewBinding(final GiftsFragment target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rvGiftList = Utils.findRequiredViewAsType(source, R.id.rv_gift_list, "field 'rvGiftList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view7f09008c = view;
    // The debouncing listener drops repeat taps that arrive before it resets, so onClick is not
    // run twice for a quick double tap.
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
    GiftsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.llLogin = null;
    target.rvGiftList = null;

    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
