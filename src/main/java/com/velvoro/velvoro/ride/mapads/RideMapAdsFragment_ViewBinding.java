/*
 * Connects the fragment's view fields to the views in its layout: the constructor looks each one
 * up by id in the given root and assigns it, and unbind clears them all again. One instance serves
 * one bind and one unbind.
 */
package com.velvoro.velvoro.ride.mapads;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.view.CustomMapView;

public class RideMapAdsFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private RideMapAdsFragment target;

  @UiThread
  public RideMapAdsFragment_ViewBinding(RideMapAdsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source; the
    // AsType variant also checks the view's class, so changing a view's type in the layout breaks
    // binding here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_ride_map, "field 'mapView'", CustomMapView.class);
    target.imgRideMapMenu = Utils.findRequiredViewAsType(source, R.id.img_ride_map_menu, "field 'imgRideMapMenu'", ImageView.class);
    target.imgRideMapClose = Utils.findRequiredViewAsType(source, R.id.img_ride_map_close, "field 'imgRideMapClose'", ImageView.class);
    target.imgRideMapLocation = Utils.findRequiredViewAsType(source, R.id.img_ride_map_location, "field 'imgRideMapLocation'", ImageView.class);
    target.linOutRideBottomView = Utils.findRequiredViewAsType(source, R.id.linOut_ride_bottom_view, "field 'linOutRideBottomView'", LinearLayout.class);
    target.viewPointStart = Utils.findRequiredView(source, R.id.view_point_start, "field 'viewPointStart'");
    target.edtRideMapOrigin = Utils.findRequiredViewAsType(source, R.id.edt_ride_map_origin, "field 'edtRideMapOrigin'", EditText.class);
    target.lineEnd = Utils.findRequiredView(source, R.id.line_end, "field 'lineEnd'");
    target.viewPointEnd = Utils.findRequiredView(source, R.id.view_point_end, "field 'viewPointEnd'");
    target.edtRideMapDestination = Utils.findRequiredViewAsType(source, R.id.edt_ride_map_destination, "field 'edtRideMapDestination'", EditText.class);
    target.recyclerRideMapAds = Utils.findRequiredViewAsType(source, R.id.recycler_ride_map_ads, "field 'recyclerRideMapAds'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, since the first call set target to null.
    RideMapAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding views after its layout is released;
    // fragment code reading these fields afterwards sees null.
    target.mapView = null;
    target.imgRideMapMenu = null;
    target.imgRideMapClose = null;
    target.imgRideMapLocation = null;
    target.linOutRideBottomView = null;
    target.viewPointStart = null;
    target.edtRideMapOrigin = null;
    target.lineEnd = null;
    target.viewPointEnd = null;
    target.edtRideMapDestination = null;
    target.recyclerRideMapAds = null;
  }
}
