// Stand-in for android-maps-utils 2.x (com.google.maps.android), which runs only on the real
// play-services-maps; only the members the app calls.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolyUtil {

    private PolyUtil() {
    }

    /**
     * Decodes an encoded polyline (Google's format: each coordinate a signed delta of 1e-5
     * degrees, zig-zag encoded in 5-bit chunks with 63 added, lat before lng).
     */
    public static List<LatLng> decode(String encodedPath) {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < encodedPath.length()) {
            int[] delta = new int[2];
            for (int i = 0; i < 2; i++) {
                int result = 1;
                int shift = 0;
                int b;
                do {
                    b = encodedPath.charAt(index++) - 63 - 1;
                    result += b << shift;
                    shift += 5;
                } while (b >= 0x1f);
                delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }
}
