// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on a map (GoogleMap.addPolyline). remove() takes it off that map.
 */
public final class Polyline {

    private final List<Polyline> mOnMap;
    private List<LatLng> mPoints;

    /** Made by the map, which lists it in onMap. */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        mOnMap = onMap;
        mPoints = new ArrayList<>(options.points);
    }

    /** A copy of the points. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(mPoints);
    }

    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
    }

    public void remove() {
        mOnMap.remove(this);
    }
}
