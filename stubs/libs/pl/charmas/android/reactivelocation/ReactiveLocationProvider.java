// Stand-in for ReactiveLocation (pl.charmas.android.reactivelocation), not served in this API; only
// the members the app calls.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.style.CharacterStyle;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Emitter;
import rx.Observable;

/**
 * RxJava 1 access to the device's location services: locations from
 * {@link android.location.LocationManager}, addresses from {@link android.location.Geocoder}.
 * Without the location permission the observables fail with SecurityException.
 */
public class ReactiveLocationProvider {

    private final Context mContext;

    public ReactiveLocationProvider(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Emits the most recent last known location of the enabled providers and completes; emits
     * nothing when there is none.
     */
    @SuppressWarnings("MissingPermission")
    public Observable<Location> getLastKnownLocation() {
        return Observable.defer(() -> {
            LocationManager manager = locationManager();
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }

    /**
     * Emits each location update of the provider that suits the request's priority, at the
     * request's interval and smallest displacement, until unsubscribed.
     */
    @SuppressWarnings("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = locationManager();
            String provider = providerFor(manager, request.getPriority());
            if (provider == null) {
                emitter.onError(new IllegalStateException("No location provider is enabled"));
                return;
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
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
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            manager.requestLocationUpdates(provider, request.getInterval(),
                    request.getSmallestDisplacement(), listener, looper);
            emitter.setCancellation(() -> manager.removeUpdates(listener));
        }, Emitter.BackpressureMode.BUFFER);
    }

    private static String providerFor(LocationManager manager, int priority) {
        Criteria criteria = new Criteria();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
        } else {
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
        }
        if (priority == LocationRequest.PRIORITY_NO_POWER) {
            return manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)
                    ? LocationManager.PASSIVE_PROVIDER : null;
        }
        return manager.getBestProvider(criteria, true);
    }

    /**
     * Emits up to maxResults addresses at this point, in this locale's language, and completes.
     */
    public Observable<List<Address>> getReverseGeocodeObservable(Locale locale, double latitude,
                                                                 double longitude, int maxResults) {
        return Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(mContext, locale)
                    .getFromLocation(latitude, longitude, maxResults);
            return addresses == null ? new ArrayList<Address>() : addresses;
        });
    }

    /**
     * Emits the addresses that the device's Geocoder finds for the query inside the bounds, as
     * predictions whose full text is the address lines joined by ", ". The app passes a null
     * filter; no filter type is stood in.
     */
    public Observable<AutocompletePredictionBuffer> getPlaceAutocompletePredictions(
            String query, LatLngBounds bounds, Object filter) {
        return Observable.fromCallable(() -> {
            List<Address> addresses = new Geocoder(mContext).getFromLocationName(query, 5,
                    bounds.southwest.latitude, bounds.southwest.longitude,
                    bounds.northeast.latitude, bounds.northeast.longitude);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            if (addresses != null) {
                for (Address address : addresses) {
                    predictions.add(new AddressPrediction(address));
                }
            }
            return new AutocompletePredictionBuffer(predictions);
        });
    }

    private static final class AddressPrediction implements AutocompletePrediction {

        private final String mText;

        AddressPrediction(Address address) {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(address.getAddressLine(i));
            }
            mText = text.toString();
        }

        @Override
        public CharSequence getFullText(CharacterStyle matchStyle) {
            return mText;
        }
    }
}
