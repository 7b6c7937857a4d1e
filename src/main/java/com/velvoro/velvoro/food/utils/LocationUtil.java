/*
 * Holds one lazily made instance per process, bound to the application context when one exists and
 * otherwise to the given context. showLocation reads the system LocationManager and writes the fix
 * it picks to PreferenceEntity, which later calls fall back on. convertAddress and formatLoaction
 * do not touch that shared state.
 */
package com.velvoro.velvoro.food.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.velvoro.velvoro.food.data.PreferenceEntity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Device location helper. showLocation gives the freshest last known fix from the enabled
 * providers (and keeps it in PreferenceEntity), or the location already kept there when there is
 * none or no permission. convertAddress geocodes typed or picked address text into an Address, null when
 * the geocoder has no match.
 * formatLoaction turns a location into the "lat,lng" text of the LOCATION header, "" for none.
 */
public class LocationUtil {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile LocationUtil sInstance;

    private final Context mContext;
    private final LocationManager mLocationManager;

    private LocationUtil(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The first caller's context decides the instance; contexts passed on later calls are ignored.
     */
    public static LocationUtil getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationUtil.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtil(context);
                }
            }
        }
        return sInstance;
    }

    public Location showLocation() {
        Location best = null;
        if (mLocationManager != null && hasLocationPermission()) {
            try {
                // getProviders(true) lists only enabled providers, and of their last fixes the
                // latest by getTime wins: a GPS fix at time 2000 beats a network fix at 1500.
                for (String provider : mLocationManager.getProviders(true)) {
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                }
            } catch (SecurityException e) {
                // A SecurityException discards any partial result, so the stored location is
                // returned instead.
                best = null;
            }
        }
        if (best != null) {
            PreferenceEntity.setLocation(best);
            return best;
        }
        return PreferenceEntity.getLocation();
    }

    public Address convertAddress(String address) {
        // Blank text, or a device without a geocoder backend, returns null before any Geocoder is
        // built.
        if (address == null || address.trim().isEmpty() || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.CANADA)
                    .getFromLocationName(address.trim(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String formatLoaction(Location location) {
        if (location == null) {
            return "";
        }
        // Locale.US keeps the decimal point a dot, so 43.6532, -79.3832 always gives
        // "43.653200,-79.383200".
        return String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
    }

    /**
     * Either fine or coarse permission is enough.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
