// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move, made by {@link CameraUpdateFactory}: from the map's camera to a new one.
 */
public final class CameraUpdate {

    interface Move {
        CameraPosition apply(GoogleMap map);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
