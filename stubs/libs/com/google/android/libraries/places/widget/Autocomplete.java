// Stand-in for Places SDK (com.google.android.libraries.places), served only in a form aapt cannot
// read; only the members the app calls.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Reads the result Intent of the autocomplete screen. That screen is a Play services one that is
 * not rebuilt here, so a result only carries what its sender put under the extras below; without a
 * status the answer is "cancelled".
 */
public final class Autocomplete {

    public static final String EXTRA_PLACE_ID = "places/place_id";
    public static final String EXTRA_PLACE_NAME = "places/place_name";
    public static final String EXTRA_PLACE_LAT_LNG = "places/place_lat_lng";
    public static final String EXTRA_STATUS = "places/status";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        LatLng latLng = intent.getParcelableExtra(EXTRA_PLACE_LAT_LNG);
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID),
                intent.getStringExtra(EXTRA_PLACE_NAME), latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        Status status = intent == null ? null : intent.getParcelableExtra(EXTRA_STATUS);
        return status != null ? status : Status.RESULT_CANCELED;
    }
}
