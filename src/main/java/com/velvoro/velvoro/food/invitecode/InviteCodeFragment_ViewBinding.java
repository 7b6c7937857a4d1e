/*
 * Binds the fragment's three view fields to views found by id in the given root, and clears them
 * again on unbind. findRequiredViewAsType throws IllegalStateException when an id is missing or
 * the view has the wrong type.
 */
package com.velvoro.velvoro.food.invitecode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class InviteCodeFragment_ViewBinding implements Unbinder {
  private InviteCodeFragment target;

  @UiThread
  public InviteCodeFragment_ViewBinding(InviteCodeFragment target, View source) {
    this.target = target;

    target.copyLink = Utils.findRequiredViewAsType(source, R.id.copyLink, "field 'copyLink'", ImageView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", FrameLayout.class);
    target.shareLink = Utils.findRequiredViewAsType(source, R.id.shareLink, "field 'shareLink'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeFragment target = this.target;
    // unbind works only once: a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyLink = null;
    target.closeButton = null;
    target.shareLink = null;
  }
}
