/*
 * Supplies device location and addresses as RxJava 1 Observables, built on a
 * ReactiveLocationProvider created from the injected Context. getLocation gives the last known fix
 * and updateLocation a stream of periodic fixes; both first check fine-location permission and
 * fail the stream with a SecurityException if it is missing, and both save every emitted fix to
 * the PreferenceRepository. The address methods chain one of these through getReverseAddress,
 * which geocodes a coordinate to a single Address; getAddress and updateAddress also save that
 * address, while getCurrentAddress does not. getAutocompleteAddress does not use the device
 * position and turns a typed query into plain-text suggestions.
 */
package com.velvoro.velvoro.food.data.source.local;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.velvoro.velvoro.food.data.source.LocationDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Singleton;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;

@Singleton
public class LocationLocalDataSource implements LocationDataSource {

    private final Context mContext;

    private final ReactiveLocationProvider mReactiveLocationProvider;

    private final PreferenceRepository mPreferenceRepository;

    public LocationLocalDataSource(@NonNull Context context, @NonNull PreferenceRepository preferenceRepository) {
        mContext = context;
        // Created once and reused for every request this singleton makes.
        mReactiveLocationProvider = new ReactiveLocationProvider(mContext);
        mPreferenceRepository = preferenceRepository;
    }

    @Override
    public Observable<Location> getLocation() {
        // Only ACCESS_FINE_LOCATION is checked, so coarse permission alone still yields the error.
        // The check runs when the method is called, not on subscription, so a permission granted
        // afterwards needs a new call.
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new SecurityException("缺少获取用户位置的权限"));
        }
        // doOnNext overwrites the saved location with each fix before it reaches the subscriber.
        return mReactiveLocationProvider.getLastKnownLocation()
                .doOnNext(mPreferenceRepository::setLocation);
    }

    @Override
    public Observable<Address> getAddress() {

        // The address is saved only after reverse geocoding succeeds; the location itself was
        // already saved by getLocation.
        return getLocation()
                .flatMap(location -> getReverseAddress(location.getLatitude(), location.getLongitude()))
                .doOnNext(mPreferenceRepository::setAddress);
    }

    @Override
    public Observable<Address> getCurrentAddress() {
        // Same chain as getAddress but the stored address is left untouched; the location is still
        // saved by getLocation.
        return getLocation()
                .flatMap(location -> getReverseAddress(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public Observable<Location> updateLocation() {
        // The request is built before the permission check but is used only if that check passes.
        LocationRequest request = LocationRequest.create()
                .setPriority(104)
                .setInterval(180000); // 3 分钟
        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new SecurityException("缺少获取用户位置的权限"));
        }
        // This keeps emitting fixes at the requested interval until unsubscribed, and each one is
        // saved to preferences.
        return mReactiveLocationProvider.getUpdatedLocation(request)
                .doOnNext(mPreferenceRepository::setLocation);
    }

    @Override
    public Observable<Address> updateAddress() {

        // Every periodic fix triggers a fresh reverse geocode and address save, so one
        // subscription yields a stream of addresses.
        return updateLocation()
                .flatMap(location -> getReverseAddress(location.getLatitude(), location.getLongitude()))
                .doOnNext(mPreferenceRepository::setAddress);
    }

    @Override
    public Observable<Address> getReverseAddress(double latitude, double longitude) {
        // Asks for at most one result with Locale.CANADA; the returned list is flattened and
        // first() emits its head, or fails with NoSuchElementException when the geocoder finds
        // nothing.
        return mReactiveLocationProvider
                .getReverseGeocodeObservable(Locale.CANADA, latitude, longitude, 1)
                .flatMap(Observable::from)
                .first();
    }

    @Override
    public Observable<List<String>> getAutocompleteAddress(String location){

        // Suggestions are biased to the box from latitude 42 to 46 and longitude -83 to -75, with
        // no type filter passed.
        return mReactiveLocationProvider
                .getPlaceAutocompletePredictions(location,
                        new LatLngBounds(new LatLng(42.0, -83.0), new LatLng(46.0, -75.0)),
                        null)
                .map(autocompletePredictions -> {
                    List<String> addresses = new ArrayList<>();
                    for (AutocompletePrediction prediction : autocompletePredictions) {

                        // getFullText(null) returns the text without styling spans, so toString
                        // gives the plain address line.
                        addresses.add(prediction.getFullText(null).toString());
                    }
                    // The prediction buffer is released only after every text has been copied into
                    // the new list; the copy must come first, because predictions are not to be
                    // read once the buffer is released.
                    autocompletePredictions.release();
                    return addresses;
                });
    }
}
