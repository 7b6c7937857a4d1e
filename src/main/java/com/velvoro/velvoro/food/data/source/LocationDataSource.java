/*
 * Declares location and address reads, explicit updates, autocomplete suggestions for a query
 * string and reverse lookup of a latitude/longitude pair into an Address, each returned as an
 * RxJava Observable.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;
import android.location.Location;

import java.util.List;

import rx.Observable;

public interface LocationDataSource {

    Observable<Location> getLocation();

    Observable<Address> getAddress();

    Observable<Address> getCurrentAddress();

    Observable<Location> updateLocation();

    Observable<Address> updateAddress();

    Observable<List<String>> getAutocompleteAddress(String s);

    Observable<Address> getReverseAddress(double lat, double lng);
}
