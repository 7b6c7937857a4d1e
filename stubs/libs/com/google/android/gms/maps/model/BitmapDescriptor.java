// Stand-in for play-services-maps (com.google.android.gms.maps), whose map needs the Google Play
// services app that this machine lacks; only the members the app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker image: a drawable resource or a bitmap (see {@link BitmapDescriptorFactory}).
 */
public final class BitmapDescriptor {

    /** The drawable resource, or 0 for a bitmap. */
    public final int resourceId;
    /** The bitmap, or null for a resource. */
    public final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
