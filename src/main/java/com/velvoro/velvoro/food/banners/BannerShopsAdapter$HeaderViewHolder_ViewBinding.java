/*
 * Binds the sticky header's icon and title views into a BannerShopsAdapter.HeaderViewHolder and
 * later releases them. The constructor looks each view up by id in the inflated header and casts
 * it to the field's type. unbind() nulls those fields and may run only once per binding object.
 */
package com.velvoro.velvoro.food.banners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class BannerShopsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private BannerShopsAdapter.HeaderViewHolder target;

  @UiThread
  public BannerShopsAdapter$HeaderViewHolder_ViewBinding(BannerShopsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerShopsAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvSectionName = null;
  }
}
