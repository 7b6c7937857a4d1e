// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a {@link MapView}, without tiles: it keeps the markers, polylines and camera that the
 * app sets, and calls the app's listeners back on the main thread as the real map does: map
 * loaded once the view has a size, camera idle after each camera move.
 *
 * <p>The host's side (what a user's finger or the test does): {@link #markers()},
 * {@link #polylines()}, {@link #tapMarker(Marker)} and {@link #tapMap(LatLng)}.
 */
public final class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final float MAX_ZOOM = 21.0f;

    private final MapView mView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 2.0f);
    private float mMinZoom = 2.0f;
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private boolean mIndoorEnabled = true;
    private boolean mMyLocationEnabled;
    private MapStyleOptions mStyle;
    private OnMapLoadedCallback mLoadedCallback;
    private OnCameraIdleListener mCameraIdleListener;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;

    GoogleMap(MapView view) {
        mView = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mPolylines);
        mPolylines.add(polyline);
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.move.apply(this));
    }

    /** Without frames to draw, the animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        setCamera(update.move.apply(this));
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(mMinZoom, Math.min(MAX_ZOOM, position.zoom));
        mCamera = new CameraPosition(position.target, zoom);
        mMainHandler.post(() -> {
            if (mCameraIdleListener != null) {
                mCameraIdleListener.onCameraIdle();
            }
        });
    }

    public void setMinZoomPreference(float minZoom) {
        mMinZoom = Math.max(2.0f, Math.min(MAX_ZOOM, minZoom));
        if (mCamera.zoom < mMinZoom) {
            mCamera = new CameraPosition(mCamera.target, mMinZoom);
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setIndoorEnabled(boolean enabled) {
        mIndoorEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    /** False when the style is not a JSON array of style rules; the map keeps its old style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.json);
            } catch (JSONException e) {
                return false;
            }
        }
        mStyle = style;
        return true;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** Called once, when the map view has a size (at once if it already has one). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (callback != null && mView.getWidth() > 0 && mView.getHeight() > 0) {
            mMainHandler.post(this::loaded);
        }
    }

    void onSized() {
        if (mLoadedCallback != null) {
            mMainHandler.post(this::loaded);
        }
    }

    private void loaded() {
        OnMapLoadedCallback callback = mLoadedCallback;
        mLoadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        mCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /**
     * The camera that shows the bounds whole (Web Mercator, 256 dp tiles) inside the map less the
     * map's padding and padding px on each side.
     */
    CameraPosition fit(LatLngBounds bounds, int padding) {
        if (mView.getWidth() == 0 || mView.getHeight() == 0) {
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                    + " Most likely, layout has not yet occured for the map view.");
        }
        float density = mView.getResources().getDisplayMetrics().density;
        double width = (mView.getWidth() - mPaddingLeft - mPaddingRight - 2.0 * padding) / density;
        double height = (mView.getHeight() - mPaddingTop - mPaddingBottom - 2.0 * padding) / density;
        double east = bounds.northeast.longitude;
        if (bounds.southwest.longitude > east) {
            east += 360.0;
        }
        double spanX = (east - bounds.southwest.longitude) / 360.0;
        double spanY = mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude);
        double zoom = MAX_ZOOM;
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(width / (256.0 * spanX)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(height / (256.0 * spanY)));
        }
        double centerY = (mercatorY(bounds.southwest.latitude) + mercatorY(bounds.northeast.latitude)) / 2.0;
        double centerLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * centerY))));
        return new CameraPosition(new LatLng(centerLat, bounds.getCenter().longitude), (float) zoom);
    }

    /** 0 at the north edge of the world, 1 at the south edge. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    // ---------------------------------------------------------------- the host's side

    /** The markers on the map, oldest first. */
    public List<Marker> markers() {
        return new ArrayList<>(mMarkers);
    }

    /** The polylines on the map, oldest first. */
    public List<Polyline> polylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * A tap on the marker: the marker-click listener gets it; when there is none or it returns
     * false, the camera centres on the marker, the map's default.
     */
    public void tapMarker(Marker marker) {
        if (!mMarkers.contains(marker)) {
            throw new IllegalArgumentException("the marker is not on this map");
        }
        if (mMarkerClickListener == null || !mMarkerClickListener.onMarkerClick(marker)) {
            animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /** A tap on the map away from any marker. */
    public void tapMap(LatLng point) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(point);
        }
    }
}
