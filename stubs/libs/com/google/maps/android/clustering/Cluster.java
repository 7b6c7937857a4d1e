// Stand-in for android-maps-utils 2.x (com.google.maps.android), which runs only on the real
// play-services-maps; only the members the app calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
