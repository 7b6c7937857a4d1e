/*
 * Decodes an encoded polyline string into LatLng points: each point is two variable-length signed
 * deltas, latitude then longitude, added to running totals and divided by 1E5.
 */
package com.velvoro.velvoro.food.utils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class RouteDecode {
    public static ArrayList<LatLng> decodePoly(String encoded) {

        ArrayList<LatLng> track = new ArrayList<>();
        int index = 0, lat = 0, lng = 0;

        while (index < encoded.length()) {
            int shift = 0, result = 0;

            while (true) {
                // Each character minus 63 gives a 5-bit chunk, low bits first; a value of 0x20 or
                // more means another chunk follows, and a string that ends mid-value makes charAt
                // throw StringIndexOutOfBoundsException.
                int c = (int) encoded.charAt(index++) - 63;
                result |= (c & 0x1f) << shift;
                shift += 5;
                if (c < 0x20) break;
            }

            // The low bit carries the sign: result 3 gives ~1 = -2, while result 4 gives 2.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            shift = 0;
            result = 0;

            while (true) {
                int c2 = (int) encoded.charAt(index++) - 63;
                result |= (c2 & 0x1f) << shift;
                shift += 5;
                if (c2 < 0x20) break;
            }
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            track.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return track;
    }
}
