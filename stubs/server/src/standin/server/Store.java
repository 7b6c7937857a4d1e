// Part of the stand-in for the Velvoro app's back end (stubs/server): seed data and live state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The seed (data.json, kept as read-only Gson trees) plus the mutable in-memory state. Every
 * handler runs under the server's lock, so handlers may read and change the state freely.
 * Later areas add their state here (carts, cards, charges, ...), filled from the seed in the
 * constructor where the seed has some.
 */
public final class Store {
    public static final ZoneId ZONE = ZoneId.of("America/Toronto");
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern LAT_LNG = Pattern.compile("^\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*,\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*$");

    public final Path source;
    /** The seed as loaded; never change it (reset() reloads the file anyway). */
    public final JsonObject data;
    /** The server's clock (shop hours, validity windows, timestamps); tests may fix it. */
    public Clock clock = Clock.system(ZONE);
    final SecureRandom random = new SecureRandom();

    // ---- mutable state ----
    /** Anonymous app sessions: session_id -> {session_id, player_id, created_at}. */
    public final Map<String, JsonObject> appSessions = new LinkedHashMap<>();
    /** Login sessions: cookie token -> cid. */
    public final Map<String, Integer> sessions = new LinkedHashMap<>();
    /** Customers by cid: the seed's users plus those created by check_verificode. */
    public final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    /** Verification codes: phone digits -> {phone, code, expires_at (epoch ms)}. */
    public final Map<String, JsonObject> verificationCodes = new LinkedHashMap<>();
    /** Guest locations: device_token -> {device_token, push_player_id, city_id, cid, lat, lng, updated_at}. */
    public final Map<String, JsonObject> guestLocations = new LinkedHashMap<>();
    /** Push registrations: "target_type:target_id:push_gateway" -> the posted entry + updated_at. */
    public final Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>();
    /** Address book entries: AddressEntity keys (id, cid, name, tel, address, unit, buzz_code) + lat, lng. */
    public final List<JsonObject> addresses = new ArrayList<>();
    /** Orders: OrderEntity keys plus cid, delivered_at, finished_at (seeded from "orders"). */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Coupons owned by users: {id, cid, code, used} (seeded from "user_coupons"). */
    public final List<JsonObject> userCoupons = new ArrayList<>();
    /** Coupon packages claimed: cid -> card_setting_ids. */
    public final Map<Integer, Set<Integer>> packageClaims = new HashMap<>();
    /** Analytics events posted to app_log, each with its city_id and device_id. */
    public final List<JsonObject> appLogs = new ArrayList<>();
    /** Payments opened at the bvcadt gateway: order_no -> {order_no, order_id, amount, state}. */
    public final Map<String, JsonObject> gatewayOrders = new LinkedHashMap<>();
    /** Short links: {shorturl, longurl} (seeded from "short_urls") plus share links {..., source, source_id, cid, link_id}. */
    public final List<JsonObject> shortUrls = new ArrayList<>();
    /** Uploaded avatars: file name -> the uploaded part. */
    public final Map<String, Request.Part> avatars = new LinkedHashMap<>();
    /** Saved payment cards: CardEntity keys (id, customer_id, card_no, expiry_*, zipcode, type, card_token, ...) (seeded from "cards"). */
    public final List<JsonObject> cards = new ArrayList<>();
    /** Card tokens issued by payment/credit_card/get_token: token -> the card, its cid and order_id. */
    public final Map<String, JsonObject> cardTokens = new LinkedHashMap<>();
    /** Checkout carts priced by cart/calculate: "cid:shop_id" -> {cart_id, cid, shop_id, codes, promo, ...}. */
    public final Map<String, JsonObject> carts = new LinkedHashMap<>();
    /** Firebase Remote Config's values: key -> string (seeded from "remote_config"). */
    public final JsonObject remoteConfig;

    private Store(Path source, JsonObject data) {
        this.source = source;
        this.data = data;
        for (JsonObject u : Json.objects(data, "users")) users.put(u.get("cid").getAsInt(), u.deepCopy());
        for (JsonObject a : Json.objects(data, "addresses")) addresses.add(a.deepCopy());
        for (JsonObject o : Json.objects(data, "orders")) orders.add(o.deepCopy());
        for (JsonObject c : Json.objects(data, "user_coupons")) userCoupons.add(c.deepCopy());
        for (JsonObject u : Json.objects(data, "short_urls")) shortUrls.add(u.deepCopy());
        for (JsonObject c : Json.objects(data, "cards")) cards.add(c.deepCopy());
        remoteConfig = data.getAsJsonObject("remote_config").deepCopy();
    }

    public static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(file, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    // ---- seed lookups ----

    /** The objects of a top-level seed array (e.g. "banners"). */
    public List<JsonObject> seed(String key) {
        return Json.objects(data, key);
    }

    public JsonObject brand() {
        return data.getAsJsonObject("brand");
    }

    public int brandId() {
        return brand().get("id").getAsInt();
    }

    /** The cities of a brand. */
    public List<JsonObject> cities(int brandId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : seed("cities")) if (Json.integer(c, "brand_id", 0) == brandId) out.add(c);
        return out;
    }

    public JsonObject city(int id) {
        for (JsonObject c : seed("cities")) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    /** The brand's city whose centre is nearest, or null if there is none. */
    public JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject c : cities(brandId())) {
            double d = km(lat, lng, Json.num(c, "lat", 0), Json.num(c, "lng", 0));
            if (d < bestKm) {
                bestKm = d;
                best = c;
            }
        }
        return best;
    }

    /** The nearest city if the point lies within its radius_km, else null (not served). */
    public JsonObject cityAt(double lat, double lng) {
        JsonObject c = nearestCity(lat, lng);
        if (c == null) return null;
        double radius = Json.num(c, "radius_km", Json.num(data.getAsJsonObject("settings"), "delivery_radius_km", 25));
        return km(lat, lng, Json.num(c, "lat", 0), Json.num(c, "lng", 0)) <= radius ? c : null;
    }

    public JsonObject shop(int mid) {
        for (JsonObject s : seed("shops")) if (s.get("mid").getAsInt() == mid) return s;
        return null;
    }

    public List<JsonObject> shopsOfCity(int cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : seed("shops")) if (Json.integer(s, "city_id", 0) == cityId) out.add(s);
        return out;
    }

    /** The settings for a city: "settings" overlaid (per top-level key) by "city_settings"[id]. */
    public JsonObject settings(int cityId) {
        JsonObject out = data.getAsJsonObject("settings").deepCopy();
        JsonObject over = Json.obj(Json.obj(data, "city_settings"), String.valueOf(cityId));
        if (over != null) for (Map.Entry<String, JsonElement> e : over.entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
        return out;
    }

    /** Whether a shop or product offers a shipping type; no "shipping_types" list means all. */
    public static boolean offers(JsonObject o, String shippingType) {
        if (shippingType == null || shippingType.isEmpty() || !o.has("shipping_types")) return true;
        return Json.containsStr(o, "shipping_types", shippingType);
    }

    /** Whether an item with begin_at/end_at ("yyyy-MM-dd HH:mm:ss", either optional) is live now. */
    public boolean active(JsonObject o) {
        String now = now().format(TIME);
        String begin = Json.str(o, "begin_at"), end = Json.str(o, "end_at");
        return (begin == null || begin.compareTo(now) <= 0) && (end == null || end.compareTo(now) >= 0);
    }

    // ---- users and sessions ----

    /** Digits only, so "+1 (416) 555-0100" and "4165550100" name the same phone when 10 digits follow the 1. */
    public static String phoneKey(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    public JsonObject userByPhone(String phone) {
        String key = phoneKey(phone);
        for (JsonObject u : users.values()) if (phoneKey(Json.str(u, "phone", "")).equals(key)) return u;
        return null;
    }

    public JsonObject sessionUser(String token) {
        Integer cid = token == null ? null : sessions.get(token);
        return cid == null ? null : users.get(cid);
    }

    /** Starts a login session for a user and returns its random token. */
    public String newSession(int cid) {
        String token = token(24);
        sessions.put(token, cid);
        return token;
    }

    public int nextCid() {
        int max = 1000;
        for (int cid : users.keySet()) max = Math.max(max, cid);
        return max + 1;
    }

    public List<JsonObject> ordersOf(int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (Json.integer(o, "cid", 0) == cid) out.add(o);
        return out;
    }

    public List<JsonObject> addressesOf(int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses) if (Json.integer(a, "cid", 0) == cid) out.add(a);
        return out;
    }

    /** Shop ids the user ordered from, most recent order first. */
    public List<Integer> orderedShopIds(int cid) {
        List<JsonObject> mine = ordersOf(cid);
        mine.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "order_time", "")).reversed());
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject o : mine) ids.add(Json.integer(o, "shop_id", 0));
        return new ArrayList<>(ids);
    }

    /** A user as the app's UserEntity reads it (never the password). */
    public JsonObject userJson(JsonObject user, String token) {
        int cid = user.get("cid").getAsInt();
        JsonObject u = Json.pick(user, "cid", "invite_code", "username", "name", "phone", "email_verified",
                "email", "credit", "avatar", "created_at");
        u.addProperty("token", token);
        List<JsonObject> addr = addressesOf(cid);
        JsonObject first = addr.isEmpty() ? new JsonObject() : addr.get(0);
        u.addProperty("address", Json.str(first, "address"));
        u.addProperty("address_unit", Json.str(first, "unit"));
        u.addProperty("address_buzz", Json.str(first, "buzz_code"));
        int coupons = 0;
        for (JsonObject c : userCoupons) if (Json.integer(c, "cid", 0) == cid && Json.integer(c, "used", 0) == 0) coupons++;
        u.addProperty("coupons_count", coupons);
        u.addProperty("order_count", ordersOf(cid).size());
        return u;
    }

    // ---- shops and products as the app reads them ----

    /** Whether a shop is open now, from its "open_at"/"close_at" ("HH:mm", close may be "24:00"). */
    public boolean isOpen(JsonObject shop) {
        if (Json.integer(shop, "closed", 0) == 1) return false;
        int open = minutes(Json.str(shop, "open_at", "00:00")), close = minutes(Json.str(shop, "close_at", "24:00"));
        LocalTime t = now().toLocalTime();
        int m = t.getHour() * 60 + t.getMinute();
        return open <= close ? m >= open && m < close : m >= open || m < close;
    }

    /**
     * A shop as ShopEntity reads it: the seed entry without its menu and hour keys, plus derived
     * brand_id, city (name), hours, today_open_time, open, and distance (km) from the point, when
     * one is given (lat/lng both non-zero), else 0; and the pre-order days (preorder_setting.days).
     */
    public JsonObject shopJson(JsonObject shop, double[] from) {
        JsonObject s = Json.without(shop, "menu", "open_at", "close_at");
        if (!s.has("brand_id")) s.addProperty("brand_id", brandId());
        JsonObject city = city(Json.integer(shop, "city_id", 0));
        s.addProperty("city", city == null ? null : Json.str(city, "name"));
        String openAt = Json.str(shop, "open_at", "00:00"), closeAt = Json.str(shop, "close_at", "24:00");
        s.addProperty("hours", openAt + "-" + closeAt);
        s.addProperty("today_open_time", openAt.equals("00:00") && closeAt.equals("24:00") ? "open 24 hours"
                : "available from " + clock12(openAt) + " to " + clock12(closeAt));
        s.addProperty("open", isOpen(shop) ? 1 : 0);
        s.addProperty("distance", from == null ? 0 : Json.round2(km(from[0], from[1], Json.num(shop, "lat", 0), Json.num(shop, "lon", 0))));
        JsonObject preorder = Json.obj(s, "preorder_setting");
        if (preorder != null) {
            // The days a pre-order can be for: today and the ahead_days after it.
            JsonArray days = new JsonArray();
            for (int i = 0; i <= Json.integer(preorder, "ahead_days", 0); i++) {
                JsonObject day = new JsonObject();
                day.addProperty("day", now().toLocalDate().plusDays(i).toString());
                day.addProperty("dayOfWeek", now().toLocalDate().plusDays(i).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                days.add(day);
            }
            preorder.add("days", days);
        }
        return s;
    }

    /** The products of a shop's menu, each with its category name under "category". */
    public static List<JsonObject> products(JsonObject shop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : Json.objects(shop, "menu")) {
            for (JsonObject p : Json.objects(cat, "products")) {
                JsonObject c = p.deepCopy();
                c.addProperty("category", Json.str(cat, "category"));
                out.add(c);
            }
        }
        return out;
    }

    /** A product as ProductEntity reads it, with its shop (ShopEntity) under "shop". */
    public JsonObject productJson(JsonObject shop, JsonObject product, double[] from) {
        JsonObject p = Json.without(product, "category");
        p.add("shop", shopJson(shop, from));
        return p;
    }

    // ---- geography ----

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** A point from two parameters, or null when either is missing or both are 0 ("unknown"). */
    public static double[] point(Request req, String latKey, String lngKey) {
        double lat = req.doubleParam(latKey, 0), lng = req.doubleParam(lngKey, 0);
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    /** Parses "lat,lng" text, or null when it is not that. */
    public static double[] parseLatLng(String text) {
        Matcher m = text == null ? null : LAT_LNG.matcher(text);
        return m != null && m.matches() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    /**
     * Geocodes address text to {lat, lng}, or null: "lat,lng" text; else a known place of the
     * seed's "places" or a saved address whose text the input contains; else the centre of a
     * city whose name the input contains.
     */
    public double[] geocode(String address) {
        if (address == null || address.trim().isEmpty()) return null;
        double[] given = parseLatLng(address);
        if (given != null) return given;
        String text = norm(address);
        List<JsonObject> known = new ArrayList<>(seed("places"));
        for (JsonObject a : addresses) if (a.has("lat")) known.add(a);
        known.sort(Comparator.comparingInt((JsonObject p) -> -Json.str(p, "address", "").length()));
        for (JsonObject p : known) {
            String key = norm(Json.str(p, "address", ""));
            if (!key.isEmpty() && text.contains(key)) return new double[]{Json.num(p, "lat", 0), Json.num(p, "lng", 0)};
        }
        for (JsonObject c : seed("cities")) {
            if (text.contains(norm(Json.str(c, "name", "")))) return new double[]{Json.num(c, "lat", 0), Json.num(c, "lng", 0)};
        }
        return null;
    }

    private static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", " ").replaceAll("\\s+", " ").trim();
    }

    // ---- time and randomness ----

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public String nowText() {
        return now().format(TIME);
    }

    /** A random hex string of the given number of bytes. */
    public String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A random string of n decimal digits. */
    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static String clock12(String hhmm) {
        int m = minutes(hhmm) % (24 * 60), h = m / 60;
        return String.format("%02d:%02d %s", h % 12 == 0 ? 12 : h % 12, m % 60, h < 12 ? "AM" : "PM");
    }
}
