// Stand-in for the device's geocoding service (android.location.Geocoder), answering from this machine's world.
package com.velvoro.velvoro;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.server.Store;

/**
 * The device's Geocoder, as a Robolectric shadow that AppTest registers for every test. Its world is
 * the stand-in server's seed (standin.data, default stubs/server/data.json): the "places" (address
 * text "street, town" with lat/lng) and the "cities" (name, centre, radius_km).
 * Coordinates give the known places within PLACE_KM, nearest first, then the city whose radius holds
 * the point; names give the places and cities whose text the name holds, then those with a word
 * starting with each of the name's words, inside the bounds when given. An address carries its text
 * as line 0, its town as locality, and its lat/lng. SDK 35's blocking forms call the listener forms,
 * which answer at once on the calling thread.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    /** How far from a known place a point may lie and still be given that place's address. */
    static final double PLACE_KM = 0.5;

    private static List<JsonObject> sPlaces;
    private static List<JsonObject> sCities;

    @RealObject
    private Geocoder mGeocoder;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults,
                                   Geocoder.GeocodeListener listener) {
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180 || maxResults <= 0) {
            throw new IllegalArgumentException("invalid point or maxResults");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject p : places()) if (km(p, latitude, longitude) <= PLACE_KM) near.add(p);
        near.sort(Comparator.comparingDouble(p -> km(p, latitude, longitude)));
        JsonObject city = null;
        for (JsonObject c : cities()) {
            if (km(c, latitude, longitude) <= c.get("radius_km").getAsDouble()
                    && (city == null || km(c, latitude, longitude) < km(city, latitude, longitude))) city = c;
        }
        if (city != null) near.add(city);
        listener.onGeocode(addresses(near, maxResults));
    }

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                       double lowerLeftLongitude, double upperRightLatitude,
                                       double upperRightLongitude, Geocoder.GeocodeListener listener) {
        if (locationName == null || maxResults <= 0) {
            throw new IllegalArgumentException("invalid locationName or maxResults");
        }
        boolean bounded = lowerLeftLatitude != 0 || lowerLeftLongitude != 0
                || upperRightLatitude != 0 || upperRightLongitude != 0;
        String query = norm(locationName);
        List<JsonObject> whole = new ArrayList<>();
        List<JsonObject> partial = new ArrayList<>();
        List<JsonObject> world = new ArrayList<>(places());
        world.addAll(cities());
        for (JsonObject o : world) {
            double lat = o.get("lat").getAsDouble(), lng = o.get("lng").getAsDouble();
            if (query.isEmpty() || bounded && (lat < lowerLeftLatitude || lat > upperRightLatitude
                    || lng < lowerLeftLongitude || lng > upperRightLongitude)) continue;
            String key = norm(text(o));
            if (query.contains(key)) whole.add(o);
            else if (startsEachWord(key, query)) partial.add(o);
        }
        whole.sort(Comparator.comparingInt((JsonObject o) -> -text(o).length()));
        whole.addAll(partial);
        listener.onGeocode(addresses(whole, maxResults));
    }

    private List<Address> addresses(List<JsonObject> found, int maxResults) {
        Locale locale = ReflectionHelpers.getField(mGeocoder, "mLocale");
        List<Address> out = new ArrayList<>();
        for (JsonObject o : found.subList(0, Math.min(maxResults, found.size()))) {
            String text = text(o);
            Address address = new Address(locale);
            address.setAddressLine(0, text);
            address.setLocality(text.substring(text.lastIndexOf(',') + 1).trim());
            address.setLatitude(o.get("lat").getAsDouble());
            address.setLongitude(o.get("lng").getAsDouble());
            out.add(address);
        }
        return out;
    }

    /** Whether each word of the query starts a word of the key. */
    private static boolean startsEachWord(String key, String query) {
        for (String q : query.split(" ")) {
            boolean found = false;
            for (String k : key.split(" ")) found |= k.startsWith(q);
            if (!found) return false;
        }
        return true;
    }

    private static String text(JsonObject o) {
        return o.has("address") ? o.get("address").getAsString() : o.get("name").getAsString();
    }

    private static double km(JsonObject o, double lat, double lng) {
        return Store.km(lat, lng, o.get("lat").getAsDouble(), o.get("lng").getAsDouble());
    }

    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", " ").replaceAll("\\s+", " ").trim();
    }

    private static List<JsonObject> places() {
        load();
        return sPlaces;
    }

    private static List<JsonObject> cities() {
        load();
        return sCities;
    }

    private static synchronized void load() {
        if (sPlaces != null) return;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("standin.data", "stubs/server/data.json")),
                StandardCharsets.UTF_8)) {
            JsonObject world = JsonParser.parseReader(in).getAsJsonObject();
            sPlaces = new ArrayList<>();
            for (JsonElement e : world.getAsJsonArray("places")) sPlaces.add(e.getAsJsonObject());
            sCities = new ArrayList<>();
            for (JsonElement e : world.getAsJsonArray("cities")) sCities.add(e.getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("no world for the geocoder", e);
        }
    }
}
