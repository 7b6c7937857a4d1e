// Part of the stand-in for the Velvoro app's back end (stubs/server): the routes of free-shipping
// points, group-order events and express deals, with the shipping fee the express screen asks for.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * organization/list (free-shipping points), group_order/list and group_order (group-order events
 * and their shops), express_order/list, express_order/groups and express (express deals, and the
 * user's order of a deal), cal_shipping_fee.
 *
 * <p>Seed keys: "free_shipping_points" (FreeShippingPointEntity keys), "group_orders"
 * (GroupOrderPointEntity keys; shop_ids is a comma list of shop ids), "express_deals" (id,
 * shop_id, city_id, title, desc, image, detail_url, purchased_url, purchased_tips, type =
 * delivery|pickup, group_name, delivery_setting_ids, discount_code, discount_type =
 * amount|percent, discount_amount, buy_limit, only_new_customer, status 1 = on sale,
 * begin_at/end_at, products [{product_id, qty}] from the shop's menu).
 */
public final class ExpressRoutes {
    private ExpressRoutes() {
    }

    /** Errors shown to the user verbatim (the app's ApiException passes unknown codes through). */
    static final String NO_SUCH_DEAL = "No such express deal";
    static final String DEAL_ENDED = "This deal has ended";
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static void register(StandInServer s) {
        s.route("GET", "organization/list", ExpressRoutes::freeShippingPoints);
        s.route("GET", "group_order/list", ExpressRoutes::groupOrders);
        s.route("GET", "group_order", r -> groupOrder(r.store, group(r.store, r.requiredInt("id")), true));
        s.route("GET", "express_order/list", ExpressRoutes::expressDeals);
        s.route("GET", "express_order/groups", ExpressRoutes::expressGroups);
        s.route("GET", "express", ExpressRoutes::express);
        s.route("POST", "cal_shipping_fee", ExpressRoutes::shippingFee);
    }

    // ---- free-shipping points and group orders ----

    /** The city's free-shipping pick-up points that are live now, by sort, with address_md5. */
    static Object freeShippingPoints(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : StartRoutes.sortedForCity(r.store, "free_shipping_points", r.requiredInt("city_id"))) {
            JsonObject o = Json.pick(p, "id", "delivery_starting_price", "shipping_fee_discount", "lat", "lng", "city_id",
                    "created_at", "updated_at", "type", "address", "contact", "image", "name", "tel");
            o.addProperty("address_md5", md5(Json.str(p, "address", "")));
            out.add(o);
        }
        return out;
    }

    /** The city's enabled group-order events that are live now, by sort. */
    static Object groupOrders(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject g : StartRoutes.sortedForCity(r.store, "group_orders", r.requiredInt("city_id"))) {
            if (Json.integer(g, "enabled", 0) == 1) out.add(groupOrder(r.store, g, false));
        }
        return out;
    }

    static JsonObject group(Store st, int id) {
        for (JsonObject g : st.seed("group_orders")) if (g.get("id").getAsInt() == id) return g;
        throw new ApiError(ApiError.FETCH_FAILED);
    }

    /**
     * An event as GroupOrderPointEntity, or with its shops as GroupOrderResponse: enabled only
     * while switched on and live, shop_count = the listed shop ids that exist, week_at_text from
     * the week days in week_at (1 = Monday), type_text from type (1 weekly, else once).
     */
    static JsonObject groupOrder(Store st, JsonObject g, boolean withShops) {
        JsonObject o = Json.pick(g, "id", "city_id", "title", "desc", "image", "begin_at", "end_at", "week_at", "type",
                "time_desc", "delivery_setting_id", "shop_ids", "created_at", "updated_at");
        o.addProperty("enabled", Json.integer(g, "enabled", 0) == 1 && st.active(g) ? 1 : 0);
        JsonArray shops = new JsonArray();
        for (String id : Json.str(g, "shop_ids", "").split(",")) {
            JsonObject shop = id.trim().matches("\\d+") ? st.shop(Integer.parseInt(id.trim())) : null;
            if (shop != null) shops.add(st.shopJson(shop, null));
        }
        o.addProperty("shop_count", shops.size());
        if (withShops) {
            o.add("shops", shops);
            List<String> days = new ArrayList<>();
            for (String d : Json.str(g, "week_at", "").split(",")) {
                if (d.trim().matches("[1-7]")) days.add(DAYS[Integer.parseInt(d.trim()) - 1]);
            }
            o.addProperty("week_at_text", days.isEmpty() ? "" : "Every " + String.join(", ", days));
            o.addProperty("type_text", Json.integer(g, "type", 0) == 1 ? "Weekly" : "Once");
        }
        return o;
    }

    // ---- express deals ----

    static JsonObject deal(Store st, int id) {
        for (JsonObject d : st.seed("express_deals")) if (d.get("id").getAsInt() == id) return d;
        throw new ApiError(NO_SUCH_DEAL);
    }

    /** On sale now: status 1 and within begin_at/end_at. */
    static boolean onSale(Store st, JsonObject deal) {
        return Json.integer(deal, "status", 0) == 1 && st.active(deal);
    }

    static JsonObject dealShop(Store st, JsonObject deal) {
        JsonObject shop = st.shop(Json.integer(deal, "shop_id", 0));
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        return shop;
    }

    /** The deal's menu product of a product id, or null when the deal doesn't hold it. */
    static JsonObject dealProduct(JsonObject shop, JsonObject deal, int productId) {
        for (JsonObject line : Json.objects(deal, "products")) {
            if (Json.integer(line, "product_id", 0) != productId) continue;
            for (JsonObject p : Store.products(shop)) {
                if (p.get("product_id").getAsInt() == productId) return p;
            }
        }
        return null;
    }

    static int dealQty(JsonObject deal, int productId) {
        for (JsonObject line : Json.objects(deal, "products")) {
            if (Json.integer(line, "product_id", 0) == productId) return Math.max(1, Json.integer(line, "qty", 1));
        }
        return 0;
    }

    /** The menu price of the deal's products times their quantities. */
    static double orgTotal(Store st, JsonObject deal) {
        JsonObject shop = dealShop(st, deal);
        double total = 0;
        for (JsonObject line : Json.objects(deal, "products")) {
            JsonObject p = dealProduct(shop, deal, Json.integer(line, "product_id", 0));
            if (p != null) total += Json.num(p, "price", 0) * Math.max(1, Json.integer(line, "qty", 1));
        }
        return Json.round2(total);
    }

    /** The deal's discount on a total: discount_amount, or that percent of it, at most the total. */
    static double discount(JsonObject deal, double total) {
        double amount = Json.num(deal, "discount_amount", 0);
        return Json.round2(Math.min(total, "percent".equals(Json.str(deal, "discount_type")) ? total * amount / 100 : amount));
    }

    static JsonObject summary(Store st, JsonObject deal) {
        double org = orgTotal(st, deal), off = discount(deal, org);
        JsonObject s = new JsonObject();
        s.addProperty("org_total", org);
        s.addProperty("discount_total", off);
        s.addProperty("grand_total", Json.round2(org - off));
        s.addProperty("discount_type", Json.str(deal, "discount_type", "amount"));
        return s;
    }

    /**
     * A deal as ExpressOrderResponse, without the user's order (status 0, order null). Each of its
     * products is the menu product with the deal's qty, and org_price = its menu price x qty: the
     * screen shows and totals org_price per line.
     */
    static JsonObject dealJson(Store st, JsonObject deal) {
        JsonObject shop = dealShop(st, deal);
        JsonObject o = Json.pick(deal, "id", "title", "desc", "image", "detail_url", "purchased_url", "purchased_tips",
                "type", "group_name", "delivery_setting_ids");
        o.addProperty("discount_code", Json.str(deal, "discount_code", ""));
        o.addProperty("product_description_url", Json.str(deal, "detail_url", ""));
        String end = Json.str(deal, "end_at", "");
        o.addProperty("end_date", end.length() >= 10 ? end.substring(0, 10) : end);
        o.addProperty("expired_desc", end.length() >= 10 ? end.substring(0, 10) : end);
        o.add("summary", summary(st, deal));
        JsonArray products = new JsonArray();
        for (JsonObject line : Json.objects(deal, "products")) {
            JsonObject p = dealProduct(shop, deal, Json.integer(line, "product_id", 0));
            if (p == null) continue;
            int qty = Math.max(1, Json.integer(line, "qty", 1));
            JsonObject c = Json.without(p, "category", "shipping_types");
            c.addProperty("qty", qty);
            c.addProperty("org_price", Json.round2(Json.num(p, "price", 0) * qty));
            products.add(c);
        }
        o.add("products", products);
        o.add("shop", st.shopJson(shop, null));
        o.addProperty("status", 0);
        o.add("order", JsonNull.INSTANCE);
        return o;
    }

    /** The city's deals on sale (ExpressShopEntity, whose "products" is text), by id. */
    static Object expressDeals(Request r) {
        Store st = r.store;
        int cityId = r.requiredInt("city_id");
        JsonArray out = new JsonArray();
        for (JsonObject d : st.seed("express_deals")) {
            if (Json.integer(d, "city_id", 0) != cityId || !onSale(st, d)) continue;
            JsonObject full = dealJson(st, d);
            JsonObject o = Json.pick(d, "id", "city_id", "title", "desc", "image", "detail_url", "discount_type", "begin_at",
                    "end_at", "status", "type", "purchased_url", "purchased_tips", "shop_id");
            JsonObject summary = full.getAsJsonObject("summary");
            o.addProperty("discount_code", Json.str(d, "discount_code", ""));
            o.addProperty("discount_amount", StartRoutes.money(Json.num(d, "discount_amount", 0)));
            o.addProperty("price_org", "$" + StartRoutes.money(summary.get("org_total").getAsDouble()));
            o.addProperty("price_now", "$" + StartRoutes.money(summary.get("grand_total").getAsDouble()));
            o.addProperty("expired_at", Json.str(d, "end_at"));
            o.addProperty("delivery_type", Json.str(d, "type", "pickup"));
            o.addProperty("buy_limit", Json.integer(d, "buy_limit", 1));
            List<String> names = new ArrayList<>();
            for (JsonObject p : Json.objects(full, "products")) names.add(p.get("qty").getAsInt() + " x " + Json.str(p, "product_name"));
            o.addProperty("products", String.join(", ", names));
            o.add("summary", summary);
            o.add("shop", full.get("shop"));
            out.add(o);
        }
        return out;
    }

    /** The deals on sale in the same group (group_name and city) as the given deal, itself included. */
    static Object expressGroups(Request r) {
        Store st = r.store;
        JsonObject deal = deal(st, r.requiredInt("express_id"));
        JsonArray groups = new JsonArray();
        for (JsonObject d : st.seed("express_deals")) {
            if (Json.integer(d, "city_id", 0) == Json.integer(deal, "city_id", 0)
                    && Json.str(d, "group_name", "").equals(Json.str(deal, "group_name", "")) && onSale(st, d)) {
                groups.add(dealJson(st, d));
            }
        }
        JsonObject out = new JsonObject();
        out.add("groups", groups);
        return out;
    }

    /**
     * A deal with the user's order of it: the order named by order_id (the user's own, of this
     * deal), or with order_id 0 the user's latest order of the deal that is not cancelled. status
     * follows that order: 0 none, 1 awaiting payment, 2 placed, -1 cancelled, -10 redeemed. A
     * deal no longer on sale is refused unless the user has an order of it.
     */
    static Object express(Request r) {
        Store st = r.store;
        JsonObject deal = deal(st, r.requiredInt("express_id"));
        int id = deal.get("id").getAsInt(), orderId = r.intParam("order_id", 0);
        JsonObject order = null;
        if (orderId != 0) {
            order = OrderRoutes.own(r, orderId);
            if (Json.integer(order, "express_id", 0) != id) throw new ApiError(ApiError.NOT_YOUR_ORDER);
        } else if (r.user != null) {
            for (JsonObject o : st.ordersOf(r.cid())) {
                if (Json.integer(o, "express_id", 0) == id && !PaymentRoutes.cancelled(o)) order = o;
            }
        }
        if (order == null && !onSale(st, deal)) throw new ApiError(DEAL_ENDED);
        JsonObject out = dealJson(st, deal);
        if (order != null) {
            int status = Json.integer(order, "status", 0);
            out.addProperty("status", status == 1 ? 1 : status == -10 ? -10 : PaymentRoutes.cancelled(order) ? -1 : 2);
            out.add("order", order.deepCopy());
        }
        return out;
    }

    // ---- shipping ----

    /**
     * The delivery fee from the shop (mid) to the geocoded address: the shop's shipping_base_fee
     * (else its city's) for the city's shipping_base_km, plus shipping_increment_fee for each km
     * beyond; with the distance, the subtotal echoed, and when the order would be ready and
     * delivered. ERR0303 for an address that can't be placed, ERR0307 without the city's fee setup.
     */
    static Object shippingFee(Request r) {
        Store st = r.store;
        int mid = r.requiredInt("mid");
        JsonObject shop = st.shop(mid);
        if (shop == null) throw new ApiError(ApiError.SHOP_NOT_FOUND);
        double[] to = st.geocode(r.required("address"));
        if (to == null) throw new ApiError(ApiError.NO_DISTANCE);
        double km = Store.km(Json.num(shop, "lat", 0), Json.num(shop, "lon", 0), to[0], to[1]);
        double fee = fee(st, shop, km);
        LocalDateTime ready = st.now().plusMinutes(Json.integer(shop, "cooking_minutes", 0));
        DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
        JsonObject out = new JsonObject();
        out.addProperty("shipping_fee", StartRoutes.money(fee));
        out.addProperty("org_shipping_fee", fee);
        out.addProperty("distance", Json.round2(km));
        out.addProperty("subtotal", r.doubleParam("subtotal", 0));
        out.addProperty("service_fee", 0);
        out.addProperty("service_fee_desc", "");
        out.addProperty("expectant_ready_at", ready.format(hhmm));
        out.addProperty("expectant_delivered_at", ready.plusMinutes((long) Math.ceil(km * 3)).format(hhmm));
        return out;
    }

    /** The delivery fee of a shop for a distance (see {@link #shippingFee}). */
    static double fee(Store st, JsonObject shop, double km) {
        JsonObject city = st.city(Json.integer(shop, "city_id", 0));
        if (city == null || !Json.has(city, "shipping_base_km") || !Json.has(city, "shipping_increment_fee")) {
            throw new ApiError(ApiError.SHIPPING_CONFIG);
        }
        double base = Json.num(shop, "shipping_base_fee", Json.num(city, "shipping_base_fee", 0));
        return Json.round2(base + Json.num(city, "shipping_increment_fee", 0) * Math.max(0, km - Json.num(city, "shipping_base_km", 0)));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
