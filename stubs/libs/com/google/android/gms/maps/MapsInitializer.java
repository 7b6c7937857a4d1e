// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing needs loading for this map: 0 (ConnectionResult.SUCCESS). */
    public static synchronized int initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
        return 0;
    }
}
