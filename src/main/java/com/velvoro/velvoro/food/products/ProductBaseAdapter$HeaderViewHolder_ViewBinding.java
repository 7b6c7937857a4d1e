/*
 * ButterKnife binding for HeaderViewHolder. The constructor finds tv_name in the source view and
 * stores it in tvSectionName, and unbind clears it again.
 */
package com.velvoro.velvoro.food.products;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ProductBaseAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductBaseAdapter.HeaderViewHolder target;

  @UiThread
  public ProductBaseAdapter$HeaderViewHolder_ViewBinding(ProductBaseAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_name is missing or is not a TextView. The quoted field name is used in that
    // error message.
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvSectionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBaseAdapter.HeaderViewHolder target = this.target;
    // Because target is nulled just after, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSectionName = null;
  }
}
