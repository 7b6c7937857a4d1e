// Stand-in for play-services-location's FusedLocationProviderClient (the served class is left out
// of the build; the rest of play-services-location is served): the real client asks the Google
// Play services app, which this machine lacks. This one fuses nothing: it reads the device's own
// LocationManager, where the host puts the device position. Only the members the app calls.
package com.google.android.gms.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    private final Context mContext;
    private final Map<LocationCallback, LocationListener> mListeners = new HashMap<>();

    public FusedLocationProviderClient(Activity activity) {
        mContext = activity.getApplicationContext();
    }

    /**
     * Hands the callback the freshest fix the device already has, then each new fix of the
     * provider that suits the request's priority, on the looper. Without a location permission
     * the task fails with SecurityException and nothing is delivered.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission"));
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            Location first = last;
            new Handler(target).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(first))));
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
        String provider = manager.getBestProvider(criteria, true);
        if (provider != null) {
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            mListeners.put(callback, listener);
            manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, target);
        }
        return Tasks.forResult(null);
    }

    /** Stops the fixes that requestLocationUpdates started for this callback. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = mListeners.remove(callback);
        if (listener != null) {
            ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
