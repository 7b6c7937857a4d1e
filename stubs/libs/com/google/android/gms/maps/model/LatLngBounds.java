// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

/**
 * A lat/lng rectangle. Its longitudes may cross the 180th meridian (southwest east of northeast).
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The middle of the rectangle, east of southwest. */
    public LatLng getCenter() {
        double east = northeast.longitude;
        if (southwest.longitude > east) {
            east += 360.0;
        }
        return new LatLng((southwest.latitude + northeast.latitude) / 2.0, (southwest.longitude + east) / 2.0);
    }

    public static final class Builder {
        private double mSouth = Double.POSITIVE_INFINITY;
        private double mNorth = Double.NEGATIVE_INFINITY;
        private double mWest = Double.NaN;
        private double mEast = Double.NaN;

        /** Widens the rectangle to the point, on the side of the smaller longitude gap. */
        public Builder include(LatLng point) {
            mSouth = Math.min(mSouth, point.latitude);
            mNorth = Math.max(mNorth, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(mWest)) {
                mWest = lng;
                mEast = lng;
            } else if (!containsLongitude(lng)) {
                if ((mWest - lng + 360.0) % 360.0 < (lng - mEast + 360.0) % 360.0) {
                    mWest = lng;
                } else {
                    mEast = lng;
                }
            }
            return this;
        }

        private boolean containsLongitude(double lng) {
            return mWest <= mEast ? mWest <= lng && lng <= mEast : mWest <= lng || lng <= mEast;
        }

        public LatLngBounds build() {
            if (Double.isNaN(mWest)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(mSouth, mWest), new LatLng(mNorth, mEast));
        }
    }
}
