// Part of the stand-in for the Velvoro app's back end (stubs/server): the event-shops list, whose
// host the app names outright (PreferenceEntity.EVENT_SERVER_URL points it here).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class EventShopsRoutes {
    private EventShopsRoutes() {
    }

    static void register(StandInServer s) {
        s.route("GET", "market_event/half_price_countdown/list", EventShopsRoutes::halfPriceShops);
    }

    /**
     * The city's shops in the half-price countdown (the flash sale: flash_sale_enabled 1), as
     * List&lt;ShopEntity&gt;, in the recommended order.
     */
    static Object halfPriceShops(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject shop : StartRoutes.sortedShops(r.store, r.requiredInt("city_id"), null, null, "")) {
            if (Json.integer(shop, "flash_sale_enabled", 0) == 1) out.add(r.store.shopJson(shop, null));
        }
        return out;
    }
}
