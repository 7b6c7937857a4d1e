// Stand-in for android-maps-utils 2.x (com.google.maps.android), which runs only on the real
// play-services-maps; only the members the app calls.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
