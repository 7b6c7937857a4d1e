// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A map view without tiles: a plain surface filling the view. getMapAsync hands the callback its
 * {@link GoogleMap} on the main thread, once the view has been created (onCreate).
 *
 * <p>The host's side: {@link #map()}.
 */
public class MapView extends FrameLayout {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GoogleMap mMap;
    private boolean mCreated;
    private final List<OnMapReadyCallback> mWaiting = new ArrayList<>();

    public MapView(Context context) {
        super(context);
        addSurface(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addSurface(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addSurface(context);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        addSurface(context);
    }

    private void addSurface(Context context) {
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
        mCreated = true;
        if (mMap == null) {
            mMap = new GoogleMap(this);
        }
        for (OnMapReadyCallback callback : mWaiting) {
            deliver(callback);
        }
        mWaiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (mCreated) {
            deliver(callback);
        } else {
            mWaiting.add(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        mMainHandler.post(() -> callback.onMapReady(mMap));
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        mWaiting.clear();
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mMap != null && w > 0 && h > 0) {
            mMap.onSized();
        }
    }

    // ---------------------------------------------------------------- the host's side

    /** The map that getMapAsync hands out; null before onCreate. */
    public GoogleMap map() {
        return mMap;
    }
}
