/*
 * Map view subclass that changes only touch dispatch; the four constructors pass straight through
 * to MapView.
 */
package com.velvoro.velvoro.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/**
 * 用于解决地图嵌套viewpager之间事件冲突问题
 * */
public class CustomMapView extends MapView {

  public CustomMapView(Context context) {
    super(context);
  }

  public CustomMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public CustomMapView(Context context, GoogleMapOptions googleMapOptions) {
    super(context, googleMapOptions);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getAction();
    // Every event other than ACTION_UP, including DOWN, MOVE and CANCEL, asks the parent not to
    // intercept, so drags stay with the map; UP clears the flag for the next gesture. getParent()
    // must be non-null, so the view has to be attached.
    if (ev.getAction() == MotionEvent.ACTION_UP) {
      getParent().requestDisallowInterceptTouchEvent(false);
    }else {
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    // The event goes to the superclass's onTouchEvent before the normal dispatch below, whose
    // result is returned.
    super.onTouchEvent(ev);
    return super.dispatchTouchEvent(ev);
  }
}
