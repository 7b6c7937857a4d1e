// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

/**
 * Where the camera looks: its target and zoom (tilt and bearing stay 0 here).
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        if (target == null) {
            throw new NullPointerException("camera target must not be null.");
        }
        this.target = target;
        this.zoom = zoom;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }

    public static final class Builder {
        private LatLng mTarget;
        private float mZoom;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(mTarget, mZoom);
        }
    }
}
