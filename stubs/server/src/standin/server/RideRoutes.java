// Part of the stand-in for the Velvoro app's back end (stubs/server): the ride-hailing routes, the
// ride home (banners and the user's recent trips) and the ride map's ads.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * rideshare/home and rideshare/ride_banners. The ride screens' other calls (area/customer_latlng,
 * request_verificode, check_verificode, login, user/detail) are the food app's, in StartRoutes and
 * MemberRoutes.
 */
public final class RideRoutes {
    private RideRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "rideshare/home", RideRoutes::home);
        s.route("GET", "rideshare/ride_banners", RideRoutes::mapBanners);
    }

    /**
     * The ride home of a city (RideShareHomeResponse {banner, history}): the city's live banners of
     * placement "ride", and the logged-in user's trips in that city (seed "ride_trips"), one per
     * destination address, most recent first ([] when anonymous). A city the data doesn't hold is
     * answered with ERR0004.
     */
    static Object home(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        if (st.city(cityId) == null) throw new ApiError(ApiError.FETCH_FAILED);
        JsonObject out = new JsonObject();
        out.add("banner", StartRoutes.banners(st, cityId, "ride", null));
        JsonArray history = new JsonArray();
        if (r.user != null) {
            int cid = r.cid();
            List<JsonObject> trips = new ArrayList<>();
            for (JsonObject t : st.seed("ride_trips")) {
                if (Json.integer(t, "cid", 0) == cid && Json.integer(t, "city_id", 0) == cityId) trips.add(t);
            }
            trips.sort(Comparator.comparing((JsonObject t) -> Json.str(t, "ended_at", "")).reversed());
            Set<String> destinations = new HashSet<>();
            for (JsonObject t : trips) {
                if (destinations.add(Json.str(t, "address", "").trim().toLowerCase(Locale.ROOT))) {
                    history.add(Json.pick(t, "title", "address"));
                }
            }
        }
        out.add("history", history);
        return out;
    }

    /**
     * The ride map's ads (List&lt;BannerEntity&gt;): the live banners of placement "ride_map" for all
     * cities, plus those of the city the device is in (its LOCATION header, "lat,lng"), by sort.
     */
    static Object mapBanners(Request r) {
        double[] at = Store.parseLatLng(r.header("LOCATION"));
        JsonObject city = at == null ? null : r.store.cityAt(at[0], at[1]);
        return StartRoutes.banners(r.store, city == null ? 0 : Json.integer(city, "id", 0), "ride_map", null);
    }
}
