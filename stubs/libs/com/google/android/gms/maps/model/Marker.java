// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on a map (GoogleMap.addMarker). remove() takes it off that map.
 */
public final class Marker {

    private final List<Marker> mOnMap;
    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;
    private float mAnchorU;
    private float mAnchorV;
    private float mRotation;

    /** Made by the map, which lists it in onMap. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        if (options.position == null) {
            throw new IllegalArgumentException("Position cannot be null");
        }
        mOnMap = onMap;
        mPosition = options.position;
        mTitle = options.title;
        mIcon = options.icon;
        mAnchorU = options.anchorU;
        mAnchorV = options.anchorV;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        mPosition = latLng;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setIcon(BitmapDescriptor icon) {
        mIcon = icon;
    }

    public void setAnchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
    }

    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void remove() {
        mOnMap.remove(this);
    }
}
