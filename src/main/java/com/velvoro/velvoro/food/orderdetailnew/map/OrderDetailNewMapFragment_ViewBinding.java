/*
 * Binds the fragment's seven view fields to views found by id under the source view, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which throws with the quoted field name
 * if the id is absent or the view is of another type.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class OrderDetailNewMapFragment_ViewBinding implements Unbinder {
  private OrderDetailNewMapFragment target;

  @UiThread
  public OrderDetailNewMapFragment_ViewBinding(OrderDetailNewMapFragment target, View source) {
    // Kept so unbind can null the fields of this same fragment.
    this.target = target;

    target.imgDriverAvatar = Utils.findRequiredViewAsType(source, R.id.img_driver_avatar, "field 'imgDriverAvatar'", ImageView.class);
    target.txtDriverNickName = Utils.findRequiredViewAsType(source, R.id.txt_driver_nickName, "field 'txtDriverNickName'", TextView.class);
    target.txtDriverTemperature = Utils.findRequiredViewAsType(source, R.id.txt_driver_temperature, "field 'txtDriverTemperature'", TextView.class);
    target.txtDriverSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_driver_subTitle, "field 'txtDriverSubTitle'", TextView.class);
    target.driverETA = Utils.findRequiredViewAsType(source, R.id.driver_expect_time, "field 'driverETA'", TextView.class);
    target.driverDistance = Utils.findRequiredViewAsType(source, R.id.driver_distance, "field 'driverDistance'", TextView.class);
    target.driver_info = Utils.findRequiredViewAsType(source, R.id.driver_info, "field 'driver_info'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNewMapFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view hierarchy, so it can be
    // collected while the fragment lives on.
    target.imgDriverAvatar = null;
    target.txtDriverNickName = null;
    target.txtDriverTemperature = null;
    target.txtDriverSubTitle = null;
    target.driverETA = null;
    target.driverDistance = null;
    target.driver_info = null;
  }
}
