// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(map -> new CameraPosition(latLng, map.getCameraPosition().zoom));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate(map -> cameraPosition);
    }

    /**
     * Centres the bounds at the highest zoom that shows them whole inside the map less padding
     * pixels on each side. Like the real map, it needs the map laid out: on a map of size 0 it
     * throws IllegalStateException when applied.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> map.fit(bounds, padding));
    }
}
