// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of the browsing
// screens (shop lists, segments, custom shop lists, search, hot keywords, ordered shops).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * shoplist/v2 (the filtered, sorted and paged list of ShopsActivity and SegmentShopsActivity, and
 * the whole city for the shop map), shoplist/ids, search, recommend_keywords and shops/history.
 * The home tab's lists are in {@link StartRoutes}.
 */
public final class BrowseRoutes {
    private BrowseRoutes() {
    }

    static void register(StandInServer s) {
        // Same list as the home tab's "shops", without a shipping type: both forms of the app's call.
        s.route("GET", "shoplist/v2", StartRoutes::shops);
        s.route("GET", "shoplist/ids", BrowseRoutes::shopsByIds);
        s.route("GET", "search", BrowseRoutes::search);
        s.route("GET", "recommend_keywords", BrowseRoutes::recommendKeywords);
        s.route("GET", "shops/history", BrowseRoutes::orderedShops);
    }

    /** The shops of a comma list of ids (List&lt;ShopEntity&gt;), in the list's order; unknown ids are skipped. */
    static Object shopsByIds(Request r) {
        JsonArray out = new JsonArray();
        for (String id : r.required("shop_ids").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (!id.trim().matches("\\d+")) throw new ApiError(ApiError.INVALID);
            JsonObject shop = r.store.shop(Integer.parseInt(id.trim()));
            if (shop != null) out.add(r.store.shopJson(shop, null));
        }
        return out;
    }

    /**
     * Shops of the city (only those of shop_ids when given) whose name, pinyin or business area
     * holds the keyword, or with products whose name holds it (ShopListResponse {list, history};
     * each shop carries its matching products under "products"). Shops matched by name come
     * first, then by the number of matching products, then recommended; sort "distance" with
     * lat/lon orders by distance instead. Paged by offset/limit (100).
     */
    static Object search(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        String keyword = r.required("keyword").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) throw new ApiError(ApiError.MISSING_PARAM);
        double[] point = Store.point(r, "lat", "lon");
        List<String> ids = new ArrayList<>();
        for (String id : r.param("shop_ids", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());

        List<JsonObject[]> found = new ArrayList<>(); // {shop, {"name_match": 0|1, "products": [...]}}
        for (JsonObject shop : StartRoutes.sortedShops(st, cityId, null, point, r.param("sort"))) {
            if (!ids.isEmpty() && !ids.contains(shop.get("mid").getAsString())) continue;
            boolean byName = false;
            for (String key : new String[]{"name", "pinyin", "biz_circle_name"}) {
                if (Json.str(shop, key, "").toLowerCase(Locale.ROOT).contains(keyword)) byName = true;
            }
            JsonArray products = new JsonArray();
            for (JsonObject p : Store.products(shop)) {
                if (Json.str(p, "product_name", "").toLowerCase(Locale.ROOT).contains(keyword)) products.add(Json.without(p, "category"));
            }
            if (!byName && products.size() == 0) continue;
            JsonObject match = new JsonObject();
            match.addProperty("name_match", byName ? 1 : 0);
            match.add("products", products);
            found.add(new JsonObject[]{shop, match});
        }
        if (!"distance".equals(r.param("sort")) || point == null) {
            // A stable sort keeps the recommended order among equals.
            found.sort(Comparator.<JsonObject[]>comparingInt(x -> -Json.integer(x[1], "name_match", 0))
                    .thenComparingInt(x -> -x[1].getAsJsonArray("products").size()));
        }
        int offset = Math.max(0, r.intParam("offset", 0)), limit = r.intParam("limit", 100);
        JsonArray list = new JsonArray();
        for (int i = offset; i < found.size() && list.size() < limit; i++) {
            JsonObject s = st.shopJson(found.get(i)[0], point);
            s.add("products", found.get(i)[1].get("products"));
            list.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("history", StartRoutes.history(r, cityId, point));
        return out;
    }

    /** The city's hot search words (RecommendKeyWordEntity {keyword, event_url}), live now, by "sort". */
    static Object recommendKeywords(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject k : StartRoutes.sortedForCity(r.store, "recommend_keywords", r.requiredInt("city_id"))) {
            out.add(Json.pick(k, "keyword", "event_url"));
        }
        return out;
    }

    /** The shops the logged-in user ordered from, most recent order first (List&lt;ShopEntity&gt;). */
    static Object orderedShops(Request r) {
        r.requireUser();
        JsonArray out = new JsonArray();
        for (int mid : r.store.orderedShopIds(r.cid())) {
            JsonObject shop = r.store.shop(mid);
            if (shop != null) out.add(r.store.shopJson(shop, null));
        }
        return out;
    }
}
