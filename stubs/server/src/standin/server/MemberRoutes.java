// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of membership,
// member coupons (sponsor ads and coupon packages) and the credits mall.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Membership (user/detail with the member block, membership_product, place_member_order, whose
 * order the member centre reads back through OrderRoutes' order_detail), member coupons
 * (ads/sponsor, ads/sponsor_detail, coupon_package/redeem_package), the credits mall
 * (credits/products, credits/order/submit, credits/order/history) and app_log.
 *
 * <p>Membership is derived from the user's paid ("payment_status" 20) orders that carry
 * "membership_days" (those of order_type "membership", and checkout orders that bought it): each
 * adds its days from its payment (or from the end of the time already bought).
 * place_member_order only creates the unpaid order; whichever charge endpoint marks it paid
 * makes the member.
 */
public final class MemberRoutes {
    private MemberRoutes() {
    }

    static final int PAID = 20;
    /** A member is offered renewal this many days before the end, and after it. */
    static final int RENEW_DAYS = 7;

    static void register(StandInServer s) {
        s.route("GET", "user/detail", MemberRoutes::userDetail);
        s.route("GET", "membership_product", r -> Json.pick(r.store.data.getAsJsonObject("membership_product"),
                "title", "desc", "price", "org_price", "membership_product_id", "membership_shop_id"));
        s.route("POST", "place_member_order", MemberRoutes::placeMemberOrder);
        s.route("GET", "ads/sponsor", MemberRoutes::sponsors);
        s.route("GET", "ads/sponsor_detail", MemberRoutes::sponsorDetail);
        s.route("POST", "coupon_package/redeem_package", MemberRoutes::redeemPackage);
        s.route("GET", "credits/products", MemberRoutes::giftProducts);
        s.route("POST", "credits/order/submit", MemberRoutes::redeemGift);
        s.route("GET", "credits/order/history", MemberRoutes::redeemedGifts);
        s.route("POST", "app_log", MemberRoutes::appLog);
    }

    /** Appends the posted analytics events (log_data, a JSON array) with their city and device. */
    static Object appLog(Request r) {
        int cityId = r.intParam("city_id", 0);
        try {
            for (JsonElement e : JsonParser.parseString(r.required("log_data")).getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                event.addProperty("city_id", cityId);
                event.addProperty("device_id", r.header("DEVICE-ID"));
                r.store.appLogs.add(event);
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(ApiError.INVALID);
        }
        return new JsonArray();
    }

    // ---- membership ----

    /** The user (UserDetailEntity) with the member block and whether an address is on file. */
    static Object userDetail(Request r) {
        Store st = r.store;
        int cid = r.cid();
        if (r.intParam("cid", cid) != cid) throw new ApiError(ApiError.INVALID);
        JsonObject out = st.userJson(r.user, r.token);
        out.add("member", member(st, cid));
        out.addProperty("isDefualtAddress", st.addressesOf(cid).isEmpty() ? 0 : 1);
        return out;
    }

    /** {member_status 0 never / 1 valid / 2 expired, info {end_day, renew_status}} (MemberEntity). */
    static JsonObject member(Store st, int cid) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : st.ordersOf(cid)) {
            if (Json.integer(o, "membership_days", 0) > 0 && Json.integer(o, "payment_status", 0) == PAID) paid.add(o);
        }
        paid.sort(Comparator.comparing(MemberRoutes::paidAt));
        LocalDateTime end = null;
        for (JsonObject o : paid) {
            LocalDateTime from = paidAt(o);
            if (end != null && end.isAfter(from)) from = end;
            end = from.plusDays(Json.integer(o, "membership_days", 0));
        }
        JsonObject m = new JsonObject();
        if (end == null) {
            m.addProperty("member_status", 0);
            return m;
        }
        LocalDateTime now = st.now();
        m.addProperty("member_status", end.isAfter(now) ? 1 : 2);
        JsonObject info = new JsonObject();
        info.addProperty("end_day", end.toLocalDate().toString());
        info.addProperty("renew_status", end.isAfter(now.plusDays(RENEW_DAYS)) ? 0 : 1);
        m.add("info", info);
        return m;
    }

    private static LocalDateTime paidAt(JsonObject order) {
        return LocalDateTime.parse(Json.str(order, "paid_at", Json.str(order, "order_time")), Store.TIME);
    }

    /** Creates the unpaid membership order for the product on sale (OrderResponse). */
    static Object placeMemberOrder(Request r) {
        Store st = r.store;
        int cid = r.cid();
        JsonObject product = st.data.getAsJsonObject("membership_product");
        if (r.requiredInt("shop_id") != Json.integer(product, "membership_shop_id", 0)) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        if (r.requiredInt("product_id") != Json.integer(product, "membership_product_id", 0)) throw new ApiError(ApiError.ITEM_NOT_FOUND);
        double price = Json.num(product, "price", 0);
        JsonObject item = new JsonObject();
        item.add("product_id", product.get("membership_product_id"));
        item.addProperty("product_name", Json.str(product, "title"));
        item.addProperty("price", price);
        item.addProperty("qty", 1);
        item.addProperty("row_total", price);
        item.add("options", new JsonArray());
        JsonObject order = newOrder(st, cid, "membership", 1, 0);
        order.add("membership_days", product.get("days"));
        order.add("shop_id", product.get("membership_shop_id"));
        order.addProperty("shop_name", Json.str(product, "shop_name"));
        order.addProperty("customer_tel", Json.str(r.user, "phone"));
        order.add("order_items", Json.array(List.of(item)));
        order.addProperty("order_qty", 1);
        order.addProperty("order_subtotal", price);
        order.addProperty("order_tax", 0);
        order.addProperty("order_total", price);
        return orderResponse(order);
    }

    /** A new order of the user in the store, with the next order id and the time now. */
    static JsonObject newOrder(Store st, int cid, String type, int status, int paymentStatus) {
        int id = 880000;
        for (JsonObject o : st.orders) id = Math.max(id, Json.integer(o, "order_id", 0));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id + 1);
        o.addProperty("cid", cid);
        o.addProperty("order_type", type);
        o.addProperty("status", status);
        o.addProperty("payment_status", paymentStatus);
        o.addProperty("order_time", st.nowText());
        o.add("coupon_logs", new JsonArray());
        o.add("logs", new JsonArray());
        st.orders.add(o);
        return o;
    }

    static JsonObject orderResponse(JsonObject order) {
        JsonObject out = new JsonObject();
        out.add("order_id", order.get("order_id"));
        out.addProperty("credits", 0);
        JsonObject ads = new JsonObject();
        ads.addProperty("image_url", "");
        ads.addProperty("ad_url", "");
        out.add("order_ads", ads);
        return out;
    }

    // ---- member coupons: sponsor ads and coupon packages ----

    /** The live sponsor items of a city (city_id 0 = all), by sort. */
    static List<JsonObject> sponsorItems(Store st, int cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(st.data.getAsJsonObject("sponsor_ads"), "items")) {
            int c = Json.integer(o, "city_id", 0);
            if ((c == 0 || c == cityId) && st.active(o)) out.add(o);
        }
        out.sort(Comparator.comparingInt(o -> Json.integer(o, "sort", 0)));
        return out;
    }

    /** AdsSponsorEntity: the page title and the city's items. */
    static Object sponsors(Request r) {
        int cityId = r.requiredInt("city_id");
        JsonArray items = new JsonArray();
        for (JsonObject o : sponsorItems(r.store, cityId)) items.add(sponsorJson(r, o));
        JsonObject out = new JsonObject();
        out.add("title", r.store.data.getAsJsonObject("sponsor_ads").get("title"));
        out.add("items", items);
        return out;
    }

    static Object sponsorDetail(Request r) {
        int cityId = r.requiredInt("city_id"), aid = r.requiredInt("aid");
        for (JsonObject o : sponsorItems(r.store, cityId)) {
            if (Json.integer(o, "aid", 0) == aid) return sponsorJson(r, o);
        }
        throw new ApiError(ApiError.FETCH_FAILED);
    }

    /**
     * AdsSponsorItemEntity: begin_at is the seconds left until claiming opens (0 once open),
     * claim_status 1 while packs are left, customer_claim_status 1 while this user (or a guest)
     * has not claimed it.
     */
    static JsonObject sponsorJson(Request r, JsonObject o) {
        JsonObject out = Json.pick(o, "aid", "title", "content", "desc", "claim_desc", "html_url", "card_setting_id");
        out.addProperty("begin_at", secondsUntilClaim(r.store, o));
        int id = Json.integer(o, "card_setting_id", 0);
        out.addProperty("claim_status", packsLeft(r.store, o) ? 1 : 0);
        out.addProperty("customer_claim_status", r.user != null && claimed(r.store, r.cid(), id) ? 0 : 1);
        return out;
    }

    static long secondsUntilClaim(Store st, JsonObject o) {
        String from = Json.str(o, "claim_from");
        if (from == null) return 0;
        return Math.max(0, Duration.between(st.now(), LocalDateTime.parse(from, Store.TIME)).getSeconds());
    }

    static boolean packsLeft(Store st, JsonObject pack) {
        if (!Json.has(pack, "quantity")) return true;
        int id = Json.integer(pack, "card_setting_id", 0), taken = Json.integer(pack, "claimed", 0);
        for (Set<Integer> ids : st.packageClaims.values()) if (ids.contains(id)) taken++;
        return taken < Json.integer(pack, "quantity", 0);
    }

    static boolean claimed(Store st, int cid, int cardSettingId) {
        return st.packageClaims.getOrDefault(cid, new HashSet<>()).contains(cardSettingId);
    }

    /**
     * Gives the user the coupons of a package (a coupon package or a sponsor item's pack) once,
     * and answers the package (EventPackageEntity) with its message.
     */
    static Object redeemPackage(Request r) {
        Store st = r.store;
        int cid = r.cid();
        int id = r.requiredInt("card_setting_id");
        JsonObject pack = null;
        List<JsonObject> all = new ArrayList<>(st.seed("coupon_packages"));
        all.addAll(Json.objects(st.data.getAsJsonObject("sponsor_ads"), "items"));
        for (JsonObject p : all) if (Json.integer(p, "card_setting_id", 0) == id && st.active(p)) pack = p;
        if (pack == null) throw new ApiError(ApiError.FETCH_FAILED);
        if (claimed(st, cid, id)) throw new ApiError("You have already claimed this pack");
        if (secondsUntilClaim(st, pack) > 0) throw new ApiError("This pack cannot be claimed yet");
        if (!packsLeft(st, pack)) throw new ApiError("All packs have been claimed");
        if (Json.bool(pack, "new_users_only") && !st.ordersOf(cid).isEmpty()) throw new ApiError("This pack is for new customers only");
        int next = 0;
        for (JsonObject c : st.userCoupons) next = Math.max(next, Json.integer(c, "id", 0));
        for (String code : strings(Json.arr(pack, "coupon_codes"))) {
            JsonObject c = new JsonObject();
            c.addProperty("id", ++next);
            c.addProperty("cid", cid);
            c.addProperty("code", code);
            c.addProperty("used", 0);
            c.addProperty("card_setting_id", id);
            c.addProperty("created_at", st.nowText());
            st.userCoupons.add(c);
        }
        st.packageClaims.computeIfAbsent(cid, k -> new HashSet<>()).add(id);
        JsonObject out = Json.pick(pack, "title", "image", "url", "app_resource", "card_setting_id", "show_amount", "message");
        out.addProperty("city_id", Json.integer(pack, "city_id", 0));
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.get(i).getAsString());
        return out;
    }

    // ---- credits mall ----

    /** The credits malls (shops selling gifts for credits) with this id, for the area (city 0 = all). */
    static List<JsonObject> malls(Store st, int mid, int areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.seed("credit_malls")) {
            int c = Json.integer(m, "city_id", 0);
            if (Json.integer(m, "mid", 0) == mid && (c == 0 || areaId == 0 || c == areaId)) out.add(m);
        }
        if (out.isEmpty()) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        return out;
    }

    /** The gift catalogue: [ProductCategoryEntity{category, products}]. */
    static Object giftProducts(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : malls(r.store, r.requiredInt("mid"), r.intParam("area_id", 0))) {
            for (JsonObject cat : Json.objects(m, "menu")) out.add(cat.deepCopy());
        }
        return out;
    }

    /**
     * Redeems one gift: the price in credits (from the catalogue, times qty) must not exceed the
     * user's credit, which is lowered by it; the redemption is an order of type "redeem" with
     * status -10 and a pick-up code.
     */
    static Object redeemGift(Request r) {
        Store st = r.store;
        int cid = r.cid();
        JsonObject mall = malls(st, r.requiredInt("shop_id"), 0).get(0);
        JsonObject item, contact;
        try {
            item = JsonParser.parseString(r.required("item")).getAsJsonObject();
            contact = JsonParser.parseString(r.required("contact")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(ApiError.INVALID);
        }
        JsonObject product = null;
        for (JsonObject p : Store.products(mall)) {
            if (Json.integer(p, "product_id", -1) == Json.integer(item, "product_id", 0)) product = p;
        }
        if (product == null) throw new ApiError(ApiError.ITEM_NOT_FOUND);
        int qty = Math.max(1, Json.integer(item, "qty", 1));
        double cost = Json.num(product, "price", 0) * qty, credit = Json.num(r.user, "credit", 0);
        if (credit < cost) throw new ApiError("Not enough credits for this gift");
        double left = credit - cost;
        if (left == Math.rint(left)) r.user.addProperty("credit", (long) left);
        else r.user.addProperty("credit", Json.round2(left));

        JsonObject line = Json.pick(product, "product_id", "product_name", "product_desc", "product_image", "price");
        line.addProperty("qty", qty);
        line.addProperty("row_total", cost);
        line.add("options", new JsonArray());
        JsonObject order = newOrder(st, cid, "redeem", -10, PAID);
        String code = st.digits(8);
        order.addProperty("payment_type", "credits");
        order.add("shop_id", mall.get("mid"));
        order.add("shop_name", mall.get("name"));
        order.addProperty("customer_name", Json.str(contact, "name"));
        order.addProperty("customer_tel", Json.str(contact, "tel"));
        order.addProperty("customer_addr", Json.str(contact, "addr"));
        order.add("order_items", Json.array(List.of(line)));
        order.addProperty("order_qty", qty);
        order.addProperty("order_subtotal", cost);
        order.addProperty("order_total", cost);
        order.addProperty("redeem_code", code);
        JsonObject redeem = new JsonObject();
        redeem.addProperty("qrcode_url", "https://img.velvoro.example/redeem/" + code + ".png");
        redeem.addProperty("expire_date", st.now().plusDays(30).toLocalDate().toString());
        order.add("redeem_info", redeem);
        return orderResponse(order);
    }

    /** The user's redemptions, newest first, as GiftEntity. */
    static Object redeemedGifts(Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : r.store.ordersOf(r.cid())) if ("redeem".equals(Json.str(o, "order_type"))) mine.add(o);
        mine.sort(Comparator.comparingInt((JsonObject o) -> Json.integer(o, "order_id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : mine) {
            JsonObject line = Json.objects(o, "order_items").get(0);
            JsonObject g = Json.pick(line, "product_id", "product_name", "product_image", "product_desc");
            g.addProperty("product_code", Json.str(o, "redeem_code"));
            g.addProperty("qr_code", Json.str(Json.obj(o, "redeem_info"), "qrcode_url"));
            g.addProperty("customer_name", Json.str(o, "customer_name"));
            g.addProperty("customer_tel", Json.str(o, "customer_tel"));
            g.addProperty("customer_address", Json.str(o, "customer_addr"));
            g.addProperty("redeem_status", Json.integer(o, "status", 0) == -10 ? 0 : 1);
            String time = Json.str(o, "order_time");
            g.addProperty("created_at", (int) LocalDateTime.parse(time, Store.TIME).atZone(Store.ZONE).toEpochSecond());
            g.addProperty("time", time);
            g.add("price", line.get("row_total"));
            out.add(g);
        }
        return out;
    }
}
