// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of the start path,
// from the launcher (splash, city, silent re-login) to the home tab (banners, cards, shops, feeds).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Splash (global_settings, getting_app_session, ping, area, login/check, push registration),
 * phone login (request_verificode, check_verificode, logout), city choice (area/customer_latlng,
 * guests/update, user/addrbook/list) and the home tab (home/v2, home, home/discover,
 * coupon_package/get_available_package, ads/universal_banners, city_shop_list, shops,
 * productlist/recommend, review_order/check_last_order).
 */
public final class StartRoutes {
    private StartRoutes() {
    }

    static final String SHOP_LINK = "http://www.app-host.example/shop?id=";

    static void register(StandInServer s) {
        s.route("GET", "global_settings", StartRoutes::globalSettings);
        s.route("GET", "getting_app_session", StartRoutes::appSession);
        s.route("GET", "ping", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", r.store.nowText());
            return o;
        });
        s.route("GET", "area", StartRoutes::areas);
        s.route("GET", "area/customer_latlng", StartRoutes::customerLatLng);
        s.route("POST", "guests/update", StartRoutes::guestUpdate);
        s.route("POST", "login", StartRoutes::login);
        s.route("GET", "check", r -> {
            JsonObject o = new JsonObject();
            o.add("customer", r.store.userJson(r.requireUser(), r.token));
            return o;
        });
        s.route("GET", "request_verificode", StartRoutes::requestCode);
        s.route("POST", "check_verificode", StartRoutes::checkCode);
        s.route("POST", "logout", r -> {
            r.requireUser();
            r.store.sessions.remove(r.token);
            return new JsonArray();
        });
        s.route("POST", "user/notification/register/v2", StartRoutes::registerPush);
        s.route("GET", "user/addrbook/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : r.store.addressesOf(r.cid())) out.add(Json.pick(a, "cid", "id", "address", "name", "tel", "unit", "buzz_code"));
            return out;
        });
        s.route("GET", "home/v2", r -> home(r, r.requiredInt("city_id"), r.param("shipping_type", "delivery"), Store.point(r, "lat", "lon")));
        s.route("GET", "home", r -> home(r, r.requiredInt("city_id"), null, null));
        s.route("GET", "home/discover", StartRoutes::discover);
        s.route("GET", "coupon_package/get_available_package", StartRoutes::availablePackage);
        s.route("GET", "ads/universal_banners", r -> banners(r.store, r.requiredInt("city_id"), r.param("type"), null));
        s.route("GET", "city_shop_list", StartRoutes::cityShopList);
        s.route("GET", "shops", StartRoutes::shops);
        s.route("GET", "productlist/recommend", StartRoutes::recommendedProducts);
        s.route("GET", "review_order/check_last_order", StartRoutes::lastOrderToReview);
    }

    // ---- splash ----

    /** The brand and segment ids plus the city's settings ("settings" overlaid by "city_settings"). */
    static Object globalSettings(Request r) {
        Store st = r.store;
        int cityId = r.intParam("city_id", 0);
        JsonObject set = st.settings(cityId);
        JsonObject seg = st.brand().getAsJsonObject("segments");
        JsonObject out = new JsonObject();
        out.addProperty("brand_id", st.brandId());
        for (String k : new String[]{"food", "fruit", "market", "vip"}) out.add("segment_id_" + k, seg.get(k));
        for (String k : new String[]{"digital_wallet_enabled", "delivery_reward_payment", "first_discount", "payment_fee_desc",
                "payment_fees", "guide_url", "guide_img", "message", "actions", "rating_tags", "event"}) {
            out.add(k, set.has(k) ? set.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        // The first-order discount is offered only to someone who has not ordered yet.
        JsonObject fd = Json.obj(out, "first_discount");
        if (fd != null && r.user != null && !st.ordersOf(r.cid()).isEmpty()) fd.addProperty("enabled", 0);
        return out;
    }

    /** A new anonymous session id, remembered with the push player id it was asked for. */
    static Object appSession(Request r) {
        Store st = r.store;
        String id = st.token(16);
        JsonObject rec = new JsonObject();
        rec.addProperty("session_id", id);
        rec.addProperty("player_id", r.param("onesignal_player_id"));
        rec.addProperty("created_at", st.nowText());
        st.appSessions.put(id, rec);
        JsonObject out = new JsonObject();
        out.addProperty("session_id", id);
        return out;
    }

    /** The brand's cities as AreaEntity (whose key really is "shipping_base_km:"). */
    static Object areas(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.cities(r.requiredInt("brand_id"))) {
            JsonObject a = Json.pick(c, "id", "name", "thumb", "brand_id", "shipping_base_fee", "shipping_increment_fee");
            a.add("shipping_base_km:", c.get("shipping_base_km"));
            out.add(a);
        }
        return out;
    }

    /**
     * Geocodes an address and names the city serving it: city_id 0 when the address is unknown,
     * outside every city's radius, or (with shop_latlng "lat,lng") beyond the delivery range of
     * that shop (its delivery_km, else settings.delivery_radius_km). ds_id is accepted and unused.
     */
    static Object customerLatLng(Request r) {
        Store st = r.store;
        double[] p = st.geocode(r.required("address"));
        JsonObject out = new JsonObject();
        JsonObject city = p == null ? null : st.cityAt(p[0], p[1]);
        String shopLatLng = r.param("shop_latlng");
        if (city != null && shopLatLng != null && !shopLatLng.trim().isEmpty()) {
            double[] shopPoint = Store.parseLatLng(shopLatLng);
            if (shopPoint == null) throw new ApiError(ApiError.INVALID);
            double range = Json.num(st.settings(Json.integer(city, "id", 0)), "delivery_radius_km", 25);
            for (JsonObject shop : st.seed("shops")) {
                if (Store.km(shopPoint[0], shopPoint[1], Json.num(shop, "lat", 0), Json.num(shop, "lon", 0)) < 0.2) {
                    range = Json.num(shop, "delivery_km", range);
                    break;
                }
            }
            if (Store.km(shopPoint[0], shopPoint[1], p[0], p[1]) > range) city = null;
        }
        out.addProperty("city_id", city == null ? 0 : Json.integer(city, "id", 0));
        out.addProperty("customer_latlng", p == null ? "" : coord(p[0]) + "," + coord(p[1]));
        out.addProperty("memo", city == null ? "" : Json.str(city, "name"));
        return out;
    }

    /** Upserts the device's city and location (GuestUpdateEntity is empty, so the answer is {}). */
    static Object guestUpdate(Request r) {
        Store st = r.store;
        String device = r.required("device_token");
        int cityId = r.intParam("city_id", 0);
        if (cityId != 0 && st.city(cityId) == null) throw new ApiError(ApiError.INVALID);
        JsonObject rec = new JsonObject();
        rec.addProperty("device_token", device);
        rec.addProperty("push_player_id", r.param("push_player_id"));
        rec.addProperty("city_id", cityId);
        rec.addProperty("cid", r.intParam("cid", 0));
        rec.addProperty("session_cid", r.user == null ? 0 : r.cid());
        rec.addProperty("lat", r.doubleParam("lat", 0));
        rec.addProperty("lng", r.doubleParam("lng", 0));
        rec.addProperty("updated_at", st.nowText());
        st.guestLocations.put(device, rec);
        return new JsonObject();
    }

    // ---- login ----

    /**
     * Phone + password (issued by check_verificode, or the seed's). Always sends a token cookie
     * (the app needs a Set-Cookie with ";" to read even an error): a new random session on
     * success, an emptied one on failure.
     */
    static Object login(Request r) {
        Store st = r.store;
        String username = r.param("username"), password = r.param("password");
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            r.addHeader("Set-Cookie", "token=; Path=/; HttpOnly; Max-Age=0");
            throw new ApiError(ApiError.MISSING_LOGIN);
        }
        JsonObject user = st.userByPhone(username);
        if (user == null) {
            for (JsonObject u : st.users.values()) if (username.trim().equals(Json.str(u, "username"))) user = u;
        }
        if (user == null || !password.equals(Json.str(user, "password"))) {
            r.addHeader("Set-Cookie", "token=; Path=/; HttpOnly; Max-Age=0");
            throw new ApiError(ApiError.BAD_LOGIN);
        }
        if (Json.bool(user, "blacklisted")) {
            r.addHeader("Set-Cookie", "token=; Path=/; HttpOnly; Max-Age=0");
            throw new ApiError(ApiError.BLACKLISTED);
        }
        String token = st.newSession(user.get("cid").getAsInt());
        user.addProperty("last_login_at", st.nowText());
        r.addHeader("Set-Cookie", "token=" + token + "; Path=/; HttpOnly");
        return st.userJson(user, token);
    }

    /** Stores a random 4-digit code for the phone for 10 minutes (no SMS is sent). */
    static Object requestCode(Request r) {
        Store st = r.store;
        String phone = r.required("phone_num");
        String key = Store.phoneKey(phone);
        if (key.length() < 7 || key.length() > 15) throw new ApiError(ApiError.INVALID);
        JsonObject rec = new JsonObject();
        rec.addProperty("phone", phone);
        rec.addProperty("code", st.digits(4));
        rec.addProperty("expires_at", st.clock.millis() + 10 * 60 * 1000L);
        st.verificationCodes.put(key, rec);
        return new JsonArray();
    }

    /**
     * Checks the code (once), creates the customer if the phone is new, and issues a fresh random
     * password, answered as UserAccessEntity {phone_num, password}; the app then calls login.
     */
    static Object checkCode(Request r) {
        Store st = r.store;
        String phone = r.required("phone_num"), code = r.required("code");
        String key = Store.phoneKey(phone);
        JsonObject rec = st.verificationCodes.get(key);
        if (rec == null || st.clock.millis() > rec.get("expires_at").getAsLong() || !code.equals(Json.str(rec, "code"))) {
            throw new ApiError(ApiError.INVALID);
        }
        st.verificationCodes.remove(key);
        JsonObject user = st.userByPhone(phone);
        if (user == null) {
            user = UserRoutes.newUser(st, key, "", "");
        }
        String password = st.token(8);
        user.addProperty("password", password);
        JsonObject out = new JsonObject();
        out.addProperty("phone_num", Json.str(user, "phone"));
        out.addProperty("password", password);
        return out;
    }

    /**
     * Upserts push registrations from the form field "json", a JSON array of
     * {target_id, target_type, status: active|mute, push_token, push_gateway}. Needs no session
     * (the app mutes after logout), but a logged-in caller may only register itself.
     */
    static Object registerPush(Request r) {
        Store st = r.store;
        JsonArray entries;
        try {
            JsonElement e = JsonParser.parseString(r.required("json"));
            if (!e.isJsonArray()) throw new ApiError(ApiError.INVALID);
            entries = e.getAsJsonArray();
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw new ApiError(ApiError.INVALID);
        }
        List<JsonObject> valid = new ArrayList<>();
        for (JsonElement e : entries) {
            if (!e.isJsonObject()) throw new ApiError(ApiError.INVALID);
            JsonObject o = e.getAsJsonObject();
            String status = Json.str(o, "status", "");
            if (!Json.has(o, "target_id") || Json.str(o, "target_type", "").isEmpty()
                    || Json.str(o, "push_gateway", "").isEmpty() || !Arrays.asList("active", "mute").contains(status)) {
                throw new ApiError(ApiError.INVALID);
            }
            if (r.user != null && "customer".equals(Json.str(o, "target_type")) && Json.integer(o, "target_id", 0) != r.cid()) {
                throw new ApiError(ApiError.INVALID);
            }
            valid.add(o);
        }
        for (JsonObject o : valid) {
            JsonObject rec = o.deepCopy();
            rec.addProperty("updated_at", st.nowText());
            st.pushRegistrations.put(Json.str(o, "target_type") + ":" + Json.str(o, "target_id") + ":" + Json.str(o, "push_gateway"), rec);
        }
        return new JsonArray();
    }

    // ---- home ----

    /**
     * The home aggregate (BannerResponse) of a city: menu, banners (placement "home"), card
     * groups (static items, or "items_from":"nearby_shops" built from the city's shops), the
     * categories its shops carry, recommend_shops {list, history}, and the city's settings for
     * launch_event_url / capsule_ads / home_banner. Shops are those offering the shipping type
     * (null = any), sorted by distance from the point when given, else by recommendation. A city the
     * data doesn't hold is answered with ERR0004.
     */
    static Object home(Request r, int cityId, String shippingType, double[] point) {
        Store st = r.store;
        JsonObject set = st.settings(cityId);
        if (st.city(cityId) == null) throw new ApiError(ApiError.FETCH_FAILED);
        List<JsonObject> shops = sortedShops(st, cityId, shippingType, point, "");

        JsonObject out = new JsonObject();
        JsonArray menu = new JsonArray();
        for (JsonObject m : sortedForCity(st, "menus", cityId)) menu.add(Json.pick(m, "name", "icon", "image", "event_url", "action"));
        out.add("menu", menu);
        out.add("banners", banners(st, cityId, "home", shippingType));
        out.add("card_groups", cardGroups(st, cityId, shippingType, shops, point));
        out.add("ads", JsonNull.INSTANCE);

        JsonObject recommend = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject shop : shops) list.add(st.shopJson(shop, point));
        recommend.add("list", list);
        recommend.add("history", history(r, cityId, point));
        out.add("recommend_shops", recommend);

        Set<Integer> carried = new HashSet<>();
        for (JsonObject shop : shops) for (JsonElement t : Json.arr(shop, "types")) carried.add(t.getAsInt());
        JsonArray categories = new JsonArray();
        for (JsonObject c : st.seed("categories")) {
            if (carried.contains(c.get("id").getAsInt())) categories.add(Json.pick(c, "id", "name", "image"));
        }
        out.add("categories", categories);
        out.addProperty("launch_event_url", Json.str(set, "launch_event_url", ""));
        out.add("capsule_ads", Json.has(set, "capsule_ads") ? set.get("capsule_ads").deepCopy() : JsonNull.INSTANCE);
        out.add("home_banner", Json.has(set, "home_banner") ? set.get("home_banner").deepCopy() : JsonNull.INSTANCE);
        return out;
    }

    /**
     * Banners of a city (city_id 0 = every city) for a placement ("home", "shop", "category",
     * "supermarket", "life", "discover"; null = any) and shipping type (a banner without one fits
     * all), live now, by "sort"; as BannerEntity.
     */
    static JsonArray banners(Store st, int cityId, String placement, String shippingType) {
        JsonArray out = new JsonArray();
        for (JsonObject b : sortedForCity(st, "banners", cityId)) {
            if (placement != null && !placement.equals(Json.str(b, "placement"))) continue;
            String bt = Json.str(b, "shipping_type");
            if (shippingType != null && bt != null && !bt.equals(shippingType)) continue;
            out.add(Json.pick(b, "title", "url", "content", "image", "share_image", "shop_id", "desc"));
        }
        return out;
    }

    /** Seed items of a city or of all cities (city_id 0) that are live now, ordered by "sort". */
    static List<JsonObject> sortedForCity(Store st, String key, int cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.seed(key)) {
            int c = Json.integer(o, "city_id", 0);
            if ((c == 0 || c == cityId) && st.active(o)) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> Json.integer(o, "sort", 0)));
        return out;
    }

    static JsonArray cardGroups(Store st, int cityId, String shippingType, List<JsonObject> shops, double[] point) {
        JsonArray out = new JsonArray();
        for (JsonObject g : sortedForCity(st, "card_groups", cityId)) {
            String gt = Json.str(g, "shipping_type");
            if (shippingType != null && gt != null && !gt.equals(shippingType)) continue;
            JsonArray items = new JsonArray();
            if ("nearby_shops".equals(Json.str(g, "items_from"))) {
                int limit = Json.integer(g, "limit", 6);
                for (JsonObject shop : shops) {
                    if (items.size() >= limit) break;
                    items.add(shopCard(st, shop, point));
                }
            } else {
                for (JsonObject i : Json.objects(g, "items")) {
                    items.add(Json.pick(i, "title", "subtitle", "image_url", "event_url", "open", "label1", "label2", "label3", "tags"));
                }
            }
            if (items.size() == 0) continue;
            JsonObject o = Json.pick(g, "title", "subtitle", "style", "begin_at", "end_at");
            o.addProperty("city_id", cityId);
            o.add("items", items);
            out.add(o);
        }
        return out;
    }

    /** A shop as a home card (BannerCardEntity) linking to its shop page. */
    static JsonObject shopCard(Store st, JsonObject shop, double[] point) {
        JsonObject s = st.shopJson(shop, point);
        JsonObject card = new JsonObject();
        card.addProperty("title", Json.str(s, "name"));
        card.addProperty("subtitle", Json.str(s, "biz_circle_name"));
        card.addProperty("image_url", Json.str(s, "thumb"));
        card.addProperty("event_url", SHOP_LINK + s.get("mid").getAsInt());
        card.addProperty("open", Json.integer(s, "open", 0));
        double km = Json.num(s, "distance", 0);
        card.addProperty("label1", km > 0 ? String.format(Locale.ROOT, "%.1f km", km) : Json.integer(s, "cooking_minutes", 0) + " min");
        card.addProperty("label2", money(Json.num(s, "shipping_base_fee", 0)) + " delivery");
        card.addProperty("label3", String.format(Locale.ROOT, "%.1f", Json.num(s, "shop_rating", 0)));
        card.add("tags", s.has("tags") ? s.get("tags") : new JsonArray());
        return card;
    }

    /** The city's shops the logged-in user ordered from, most recent first ([] when anonymous). */
    static JsonArray history(Request r, int cityId, double[] point) {
        JsonArray out = new JsonArray();
        if (r.user == null) return out;
        for (int mid : r.store.orderedShopIds(r.cid())) {
            JsonObject shop = r.store.shop(mid);
            if (shop != null && Json.integer(shop, "city_id", 0) == cityId) out.add(r.store.shopJson(shop, point));
        }
        return out;
    }

    /**
     * A city's shops offering the shipping type, ordered by sort: "distance" (needs the point),
     * "sales", "new" (created_at), or else recommended (is_choice, rating, id). With no sort but
     * a point, nearest first.
     */
    static List<JsonObject> sortedShops(Store st, int cityId, String shippingType, double[] point, String sort) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.shopsOfCity(cityId)) if (Store.offers(s, shippingType)) out.add(s);
        Comparator<JsonObject> recommended = Comparator.comparingInt((JsonObject s) -> -Json.integer(s, "is_choice", 0))
                .thenComparingDouble(s -> -Json.num(s, "shop_rating", 0))
                .thenComparingInt(s -> s.get("mid").getAsInt());
        Comparator<JsonObject> byDistance = Comparator.comparingDouble(
                s -> Store.km(point[0], point[1], Json.num(s, "lat", 0), Json.num(s, "lon", 0)));
        String key = sort == null ? "" : sort;
        if (key.equals("distance") || (key.isEmpty() && point != null)) {
            out.sort(point != null ? byDistance.thenComparing(recommended) : recommended);
        } else if (key.equals("sales")) {
            out.sort(Comparator.comparingInt((JsonObject s) -> -Json.integer(s, "sales", 0)).thenComparing(recommended));
        } else if (key.equals("new")) {
            out.sort(Comparator.comparing((JsonObject s) -> Json.str(s, "created_at", "")).reversed().thenComparing(recommended));
        } else {
            out.sort(recommended);
        }
        return out;
    }

    /**
     * The home shop list (ShopListResponse): the city's shops offering shipping_type, filtered by
     * segment_id, is_choice, type (a category id or ShopTypes number in the shop's "types") and
     * org_id (0 = any), sorted as {@link #sortedShops}, paged by offset/limit (without a limit:
     * all, as the shop map asks).
     */
    static Object shops(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        double[] point = Store.point(r, "lat", "lon");
        int segment = r.intParam("segment_id", 0), choice = r.intParam("is_choice", 0), type = r.intParam("type", 0), org = r.intParam("org_id", 0);
        int offset = Math.max(0, r.intParam("offset", 0)), limit = r.intParam("limit", Integer.MAX_VALUE);
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject s : sortedShops(st, cityId, r.param("shipping_type"), point, r.param("sort"))) {
            if (segment != 0 && Json.integer(s, "segment_id", 0) != segment) continue;
            if (choice == 1 && Json.integer(s, "is_choice", 0) != 1) continue;
            if (type != 0 && !Json.containsInt(s, "types", type)) continue;
            if (org != 0 && !Json.containsInt(s, "org_ids", org)) continue;
            matching.add(s);
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < matching.size() && list.size() < limit; i++) list.add(st.shopJson(matching.get(i), point));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("history", history(r, cityId, point));
        return out;
    }

    /**
     * Products across the city's shops (ProductListRecommendResponse {list}, each with its shop)
     * offered for shipping_type and in stock. strategy_id: "also_like" (default, best sellers),
     * "new" (newest ids), "discount" (on sale, biggest saving). sort "distance" orders by the
     * shop's distance from lat/lon. Paged by offset/limit.
     */
    static Object recommendedProducts(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        double[] point = Store.point(r, "lat", "lon");
        String shipping = r.param("shipping_type"), strategy = r.param("strategy_id", "also_like");
        List<JsonObject[]> items = new ArrayList<>(); // {shop, product}
        for (JsonObject shop : st.shopsOfCity(cityId)) {
            if (!Store.offers(shop, shipping)) continue;
            for (JsonObject p : Store.products(shop)) {
                if (!Store.offers(p, shipping) || Json.integer(p, "stock", -1) == 0) continue;
                if (strategy.equals("discount") && Json.num(p, "org_price", 0) <= Json.num(p, "price", 0)) continue;
                items.add(new JsonObject[]{shop, p});
            }
        }
        Comparator<JsonObject[]> order;
        if (strategy.equals("new")) order = Comparator.comparingInt(x -> -x[1].get("product_id").getAsInt());
        else if (strategy.equals("discount")) order = Comparator.comparingDouble(x -> -(Json.num(x[1], "org_price", 0) - Json.num(x[1], "price", 0)));
        else order = Comparator.comparingInt(x -> -Json.integer(x[1], "sales_volume", 0));
        order = order.thenComparingInt(x -> x[1].get("product_id").getAsInt());
        if ("distance".equals(r.param("sort")) && point != null) {
            order = Comparator.<JsonObject[]>comparingDouble(x -> Store.km(point[0], point[1], Json.num(x[0], "lat", 0), Json.num(x[0], "lon", 0))).thenComparing(order);
        }
        items.sort(order);
        int offset = Math.max(0, r.intParam("offset", 0)), limit = r.intParam("limit", 25);
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && list.size() < limit; i++) list.add(st.productJson(items.get(i)[0], items.get(i)[1], point));
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** The city's shops for the shop picker (CityShopListResponse {list:[CityShopEntity]}). */
    static Object cityShopList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : r.store.shopsOfCity(r.requiredInt("city_id"))) {
            String name = Json.str(s, "name", "");
            JsonObject o = new JsonObject();
            o.addProperty("shop_id", s.get("mid").getAsInt());
            o.addProperty("name", name);
            o.addProperty("full_name", Json.has(s, "biz_circle_name") ? name + " (" + Json.str(s, "biz_circle_name") + ")" : name);
            o.addProperty("pinyin", Json.str(s, "pinyin", name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /**
     * The discover feed (DiscoverResponse {banners, cards}) of a city, 10 cards a page (page from
     * 0; banners of placement "discover" on page 0 only). ftype filters by fvalues (comma list):
     * "shop" = shop ids, "category" = category ids in the shop's types, "tag" = product tag text;
     * anything else = all. Cards are the products in stock, best sellers first.
     */
    static Object discover(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id"), page = Math.max(0, r.intParam("page", 0));
        String ftype = r.param("ftype", "");
        List<String> values = new ArrayList<>();
        for (String v : r.param("fvalues", "").split(",")) if (!v.trim().isEmpty()) values.add(v.trim());
        List<JsonObject[]> items = new ArrayList<>();
        for (JsonObject shop : st.shopsOfCity(cityId)) {
            if (ftype.equals("shop") && !values.isEmpty() && !values.contains(shop.get("mid").getAsString())) continue;
            if (ftype.equals("category") && !values.isEmpty() && values.stream().noneMatch(v -> v.matches("\\d+") && Json.containsInt(shop, "types", Integer.parseInt(v)))) continue;
            for (JsonObject p : Store.products(shop)) {
                if (Json.integer(p, "stock", -1) == 0) continue;
                if (ftype.equals("tag") && !values.isEmpty()) {
                    boolean tagged = false;
                    for (JsonObject t : Json.objects(p, "tags")) if (values.contains(Json.str(t, "tag", ""))) tagged = true;
                    if (!tagged) continue;
                }
                items.add(new JsonObject[]{shop, p});
            }
        }
        items.sort(Comparator.<JsonObject[]>comparingInt(x -> -Json.integer(x[1], "sales_volume", 0)).thenComparingInt(x -> x[1].get("product_id").getAsInt()));
        JsonArray cards = new JsonArray();
        for (int i = page * 10; i < items.size() && cards.size() < 10; i++) {
            JsonObject shop = items.get(i)[0], p = items.get(i)[1];
            double price = Json.num(p, "price", 0), org = Json.num(p, "org_price", 0);
            JsonObject c = new JsonObject();
            c.addProperty("name", Json.str(p, "product_name"));
            c.addProperty("image", Json.str(p, "product_image"));
            c.addProperty("label1", Json.str(p, "category"));
            c.addProperty("label2", Json.integer(p, "sales_volume", 0) + " sold");
            c.addProperty("now_price", money(price));
            c.addProperty("org_price", org > price ? money(org) : "");
            c.addProperty("event_url", SHOP_LINK + shop.get("mid").getAsInt() + "&product=" + p.get("product_id").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("shop_name", Json.str(shop, "name"));
            info.addProperty("label", Json.str(shop, "biz_circle_name"));
            info.addProperty("icon", Json.str(shop, "thumb_small"));
            c.add("shop_info", info);
            cards.add(c);
        }
        JsonObject out = new JsonObject();
        out.add("banners", page == 0 ? banners(st, cityId, "discover", null) : new JsonArray());
        out.add("cards", cards);
        return out;
    }

    /**
     * The coupon package offered now in the city (EventPackageEntity): the first live package of
     * the city (or of all cities) not yet claimed by the user and, when new_users_only, only for
     * someone without orders. ERR0004 when there is none.
     */
    static Object availablePackage(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        Integer cid = r.user == null ? null : r.cid();
        for (JsonObject p : sortedForCity(st, "coupon_packages", cityId)) {
            int id = Json.integer(p, "card_setting_id", 0);
            if (cid != null && st.packageClaims.getOrDefault(cid, new HashSet<>()).contains(id)) continue;
            if (cid != null && Json.bool(p, "new_users_only") && !st.ordersOf(cid).isEmpty()) continue;
            JsonObject out = Json.pick(p, "title", "image", "url", "app_resource", "card_setting_id", "show_amount", "message");
            out.addProperty("city_id", cityId);
            return out;
        }
        throw new ApiError(ApiError.FETCH_FAILED);
    }

    /**
     * The user's most recent finished (status 20) delivered order whose driver service can still
     * be reviewed (GetAvailableOrderResponse); {} when there is none, which the home screen skips.
     */
    static Object lastOrderToReview(Request r) {
        List<JsonObject> mine = r.store.ordersOf(r.cid());
        mine.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "finished_at", "")).reversed());
        for (JsonObject o : mine) {
            JsonObject service = Json.obj(Json.obj(o, "rating"), "service");
            boolean reviewable = service != null ? Json.integer(service, "can_review", 0) == 1 : Json.integer(o, "is_rating", 1) == 0;
            if (Json.integer(o, "status", 0) != 20 || !reviewable || Json.obj(o, "driver") == null) continue;
            JsonObject out = new JsonObject();
            out.addProperty("order_id", Json.str(o, "order_id"));
            for (String k : new String[]{"order_time", "delivered_at", "finished_at", "payment_type", "shop_name", "shop_thumb"}) {
                out.addProperty(k, Json.str(o, k));
            }
            out.addProperty("grand_total", money(Json.num(o, "order_total", 0)));
            out.addProperty("shipping_amount", money(Json.num(o, "shipping_fee", 0)));
            out.addProperty("tips_amount", Json.num(o, "tips_amount", 0));
            out.add("driver_info", o.getAsJsonObject("driver").deepCopy());
            out.addProperty("shop_id", Json.str(o, "shop_id"));
            return out;
        }
        return new JsonObject();
    }

    // ---- formatting ----

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String coord(double v) {
        return BigDecimal.valueOf(v).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
