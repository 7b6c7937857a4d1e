/*
 * Butter Knife binding for AboutUsFragment. The constructor looks up each annotated view by id in
 * the source view and assigns it to the matching fragment field. unbind clears those fields once,
 * and a second call throws.
 */
package com.velvoro.velvoro.food.aboutus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another class.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.flDevSwitch = Utils.findRequiredViewAsType(source, R.id.fl_dev_switch, "field 'flDevSwitch'", FrameLayout.class);
    target.flSandBoxSwitch = Utils.findRequiredViewAsType(source, R.id.fl_sand_box_switch, "field 'flSandBoxSwitch'", FrameLayout.class);
    target.tvDevSwitch = Utils.findRequiredViewAsType(source, R.id.tv_dev_switch, "field 'tvDevSwitch'", TextView.class);
    target.tvSandBoxSwitch = Utils.findRequiredViewAsType(source, R.id.tv_sand_box_switch, "field 'tvSandBoxSwitch'", TextView.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so it stops holding the old
    // view hierarchy.
    target.tb = null;
    target.tvVersion = null;
    target.rvOption = null;
    target.flDevSwitch = null;
    target.flSandBoxSwitch = null;
    target.tvDevSwitch = null;
    target.tvSandBoxSwitch = null;
    target.ivLogin = null;
  }
}
