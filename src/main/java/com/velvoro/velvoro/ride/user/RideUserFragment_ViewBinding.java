/*
 * Connects RideUserFragment's view fields to views found under a root view, and sends clicks on
 * the resend and login buttons to the fragment's onClick. The constructor fails at once if any
 * required id is missing or has the wrong type. unbind reverses every step: it nulls the fields
 * and detaches both click listeners. It may run only once.
 */
package com.velvoro.velvoro.ride.user;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class RideUserFragment_ViewBinding implements Unbinder {
  private RideUserFragment target;

  /**
   * Keeps the resend button so unbind can remove its click listener.
   */
  private View view7f080637;

  /**
   * Keeps the login button for the same reason.
   */
  private View view7f080635;

  @UiThread
  public RideUserFragment_ViewBinding(final RideUserFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ride_send_again_button, "field 'flSendVerifyCode' and method 'onClick'");
    target.flSendVerifyCode = Utils.castView(view, R.id.ride_send_again_button, "field 'flSendVerifyCode'", FrameLayout.class);
    view7f080637 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not fire onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_ride_send_again, "field 'tvSendVerifyCode'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ride_login_button, "field 'flLoginButton' and method 'onClick'");
    target.flLoginButton = Utils.castView(view, R.id.ride_login_button, "field 'flLoginButton'", TextView.class);
    view7f080635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cl_password = Utils.findRequiredViewAsType(source, R.id.phone_password_constraint, "field 'cl_password'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideUserFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.flSendVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.etVerifyCode = null;
    target.flLoginButton = null;
    target.cl_password = null;

    // The anonymous listeners hold the fragment through target, so detaching them lets the views
    // release it.
    view7f080637.setOnClickListener(null);
    view7f080637 = null;
    view7f080635.setOnClickListener(null);
    view7f080635 = null;
  }
}
