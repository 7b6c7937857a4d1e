// Stand-in for Places SDK (com.google.android.libraries.places), served only in a form aapt cannot
// read; only the members the app calls.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place picked in the autocomplete screen.
 */
public final class Place {

    private final String mId;
    private final String mName;
    private final LatLng mLatLng;

    public Place(String id, String name, LatLng latLng) {
        mId = id;
        mName = name;
        mLatLng = latLng;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
