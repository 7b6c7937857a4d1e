// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps;

/**
 * The map's gesture switches.
 */
public final class UiSettings {

    private boolean mTiltGesturesEnabled = true;
    private boolean mRotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }
}
